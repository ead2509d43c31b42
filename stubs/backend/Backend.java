/*
 * Stand-in for the app's backend servers, which can't be had: the REST server behind the app's
 * placeholder hosts (backend.example, billing.example, invites.example, settings.example,
 * clicks.example, api.example) and the backends of the withdraw, invite and offerwall libraries.
 * Written from the app's callers only. An HTTP server on a loopback port with in-memory state.
 *
 * Wire contract: every API call is a POST (a GET with query parameters is read the same way) whose
 * body is a JSON map (a JSON string holding a map, or a form body, is read too). The path's last
 * segment names the call, so any base-URL prefix works. The answer is {code, message, data}; the
 * HTTP status equals `code` (200 on success; 400 wrong input; 401 an unverified withdrawal or a bad
 * offerwall session auth; 404 an unknown record; 444 an unknown user on the session paths, which
 * makes the app relaunch).
 * Paging (getUserNotificationsEstablished): `page` (from 1) and `limit` (default 20).
 * updateTaskFocusTime takes an optional `seconds`: the seconds focused since the widget's last report.
 * Library paths: the withdraw calls are named as WithdrawRepository's functions (getUserInfo, sendCode,
 * codeVerify, withdrawAmount, getWithdrawOption, getMyWithdrawHistory, ...); the invite library's
 * config is getReferralConfig {userId, packageName}; the offerwall set-up is startOfferwallSession
 * {sessionId (the user id), sessionAuth (as LibInitializer builds it)}, which answers the offers too, and
 * completeOffer {userId, offerId} credits one. The ad SDK's server: getAdLimit {userId} and
 * rewardForNextAd {userId} (the 3-cent reward). They carry `userId` in the body or in a `userId` header.
 * Test hooks (never called by the app): shared, reset, subscribe, requireVersion, advanceClock,
 * verificationCode, notificationTokenOf, sessionOf, feedbackMessages, purchaseReports, coinBalance,
 * giveCoins, earn, referrerOf.
 * Also served: GET sounds/NAME.wav (a short generated tone), images/NAME.png (a generated solid
 * square), photos/USERID (an uploaded profile photo), invite/CODE (records a referral-link visit),
 * pages/NAME (the plain pages the config links to: terms, privacy, facebook, instagram).
 *
 * Run alone: java -cp target/test-classes:GSON_JAR backend.Backend [port]  (0 = any free port).
 * In process: Backend b = Backend.start(0); b.baseUrl(); ... b.stop(); or Backend.shared() for one per run.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

public final class Backend {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String IN_PROGRESS = "in_progress", COMPLETED = "completed", PENDING = "pending";
    static final ZoneId ZONE = ZoneId.systemDefault();

    /** A wrong request: answered with this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String id, deviceId, sessionId, name = "", username = "", email = "", photo = "", country = "";
        String externalUserID = "", externalAuthToken = "", loginType = "", referralCode, referredFromUser,
                pairedUserId, pairedApp;
        String notificationToken, language, earnDay = "", verificationCode;
        long coins, earnedToday, lastAdAt, codeVerifiedAt, createdAt;
        int adsToday, appsInstalled, bonusProgress, photoVersion;
        boolean trialUsed, bonusCodeUsed;
        byte[] photoBytes;
        Sub sub;
        final List<long[]> earnings = new ArrayList<>();           // {time, coins}
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> templates = new ArrayList<>();
        final Set<String> usedCodes = new HashSet<>();
        final Set<String> offersDone = new HashSet<>();
    }

    static final class Sub {
        Map<String, Object> pkg;
        boolean trial, canceled, byTest;
        long startedAt, expiresAt;
        String orderId, token;
    }

    /** A focus task or a sleep cycle. */
    static final class Session {
        String id, userId, name, categoryId, image, color, startColor, endColor, taskType, status = PENDING,
                endDateText;
        boolean sleep, saveAsTemplate, endUntold;
        long durationSec, focusedMs, runningSince = -1, createdAt, updatedAt, earned, musicSec, musicDoneSec;
        final List<long[]> spans = new ArrayList<>();
        List<Object> sounds = new ArrayList<>();

        void sync(long now) {
            if (runningSince < 0) return;
            long left = durationSec * 1000 - focusedMs, run = now - runningSince;
            if (run >= left) {
                spans.add(new long[]{runningSince, runningSince + Math.max(0, left)});
                focusedMs += Math.max(0, left);
                runningSince = -1;
            }
        }
        long focusedSec(long now) {
            sync(now);
            return (focusedMs + (runningSince >= 0 ? now - runningSince : 0)) / 1000;
        }
        void pause(long now) {
            sync(now);
            if (runningSince >= 0) {
                spans.add(new long[]{runningSince, now});
                focusedMs += now - runningSince;
                runningSince = -1;
            }
        }
        List<long[]> spansAt(long now) {
            sync(now);
            List<long[]> all = new ArrayList<>(spans);
            if (runningSince >= 0) all.add(new long[]{runningSince, now});
            return all;
        }
        boolean active() { return IN_PROGRESS.equals(status); }
    }

    final Map<String, Object> data;
    final Map<String, Object> settings;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, String> adIdUsernames = new HashMap<>();
    final Map<String, Object[]> linkVisits = new HashMap<>();   // ip -> {code, time}
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> purchaseReports = new ArrayList<>();
    final List<Map<String, Object>> adClicks = new ArrayList<>();
    final AtomicLong counter = new AtomicLong(new Random().nextInt(1 << 20));
    volatile long clockOffset;
    private HttpServer server;

    private Backend(Map<String, Object> data) {
        this.data = data;
        this.settings = map(data.get("settings"));
    }

    // ---------------------------------------------------------------- start, stop, test hooks

    public static Backend start(int port) {
        Backend b = new Backend(loadData());
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) { throw new IllegalStateException(e); }
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        return b;
    }

    private static Backend shared;

    /** One server for a whole test run (the app reads its base URL once): started on first use. */
    public static synchronized Backend shared() {
        if (shared == null) shared = start(0);
        return shared;
    }

    /** Test only: forgets every user, session and record, the clock offset and the settings changed. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        adIdUsernames.clear();
        linkVisits.clear();
        feedback.clear();
        purchaseReports.clear();
        adClicks.clear();
        clockOffset = 0;
        settings.putAll(map(loadData().get("settings")));
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/";
    }

    public void stop() { server.stop(0); }

    /** Test only: gives the user a paid subscription of the tier ("1".."4"), as Play would confirm it. */
    public synchronized void subscribe(String userId, String tier) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        Sub s = new Sub();
        s.pkg = pkg(tier, null);
        s.byTest = true;
        s.startedAt = now();
        s.expiresAt = now() + 30L * 86400_000L;
        s.orderId = "GPA." + oid().substring(8);
        u.sub = s;
    }

    /** Test only: the app version the update check asks for (latest) and requires (minimum). */
    public synchronized void requireVersion(String latest, String minimum) {
        settings.put("latestVersion", latest);
        settings.put("minimumVersion", minimum);
    }

    /** Test only: requests to this endpoint get no answer (the connection closes), as when the network drops. */
    public volatile String unanswered;

    /** Test only: moves the server's clock forward, so focus and sleep time pass. */
    public void advanceClock(long seconds) { clockOffset += seconds * 1000; }

    /** Test only: the verification code that was "mailed" to the user. */
    public synchronized String verificationCode(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.verificationCode;
    }

    /** Test only: the push token the user's device sent last. */
    public synchronized String notificationTokenOf(String userId) { return users.get(userId).notificationToken; }

    /** Test only: the session the user's last login opened. */
    public synchronized String sessionOf(String userId) { return users.get(userId).sessionId; }

    /** Test only: the user who referred the user, or null. */
    public synchronized String referrerOf(String userId) { return users.get(userId).referredFromUser; }

    public synchronized List<Map<String, Object>> feedbackMessages() { return new ArrayList<>(feedback); }

    public synchronized List<Map<String, Object>> purchaseReports() { return new ArrayList<>(purchaseReports); }

    public synchronized long coinBalance(String userId) {
        User u = users.get(userId);
        return u == null ? 0 : u.coins;
    }

    /** Test only: adds coins to the user's balance, outside the daily earning limit. */
    public synchronized void giveCoins(String userId, long coins) {
        credit(users.get(userId), coins, "Coins added", false);
    }

    /** Test only: the user earns coins today, within the daily earning limit. */
    public synchronized void earn(String userId, long coins) {
        credit(users.get(userId), coins, "Coins earned");
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    static Map<String, Object> loadData() {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("backend.data");
        if (prop != null) candidates.add(new File(prop));
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile())
            candidates.add(new File(d, "stubs/backend/data.json"));
        try {
            File classes = new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = classes; d != null; d = d.getParentFile())
                candidates.add(new File(d, "stubs/backend/data.json"));
        } catch (Exception ignored) { }
        for (File f : candidates) {
            if (f.isFile()) {
                try { return map(GSON.fromJson(Files.readString(f.toPath()), Object.class)); }
                catch (IOException e) { throw new IllegalStateException(e); }
            }
        }
        throw new IllegalStateException("stubs/backend/data.json not found (set -Dbackend.data)");
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            String name = parts.length == 0 ? "" : parts[parts.length - 1];
            if (name.equals(unanswered)) { ex.close(); return; }
            String folder = parts.length > 1 ? parts[parts.length - 2] : "";
            if ("GET".equals(ex.getRequestMethod()) && asset(ex, folder, name)) return;
            Map<String, Object> p = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            byte[] raw = ex.getRequestBody().readAllBytes();
            Object data;
            int code = 200;
            String message = "Success";
            try {
                if (query != null) p.putAll(form(query));
                try { p.putAll(body(new String(raw, StandardCharsets.UTF_8))); }
                catch (com.google.gson.JsonParseException e) {
                    throw new ApiError(400, "The request body is not valid JSON");
                }
                synchronized (this) { data = handle(name, p, ex); }
            } catch (ApiError e) {
                data = null;
                code = e.code;
                message = e.getMessage();
            }
            Map<String, Object> env = obj("code", code, "message", message);
            if (data != null) env.put("data", data);
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json",
                    ("{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static Map<String, Object> body(String text) {
        String t = text.trim();
        if (t.isEmpty()) return Map.of();
        if (t.startsWith("{") || t.startsWith("\"")) {
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return body(e.getAsString());
            if (e.isJsonObject()) return map(GSON.fromJson(e, Object.class));
            throw new ApiError(400, "Request body must be a JSON object");
        }
        return form(t);
    }

    static Map<String, Object> form(String s) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private boolean asset(HttpExchange ex, String folder, String name) throws IOException {
        switch (folder) {
            case "sounds":
                send(ex, 200, "audio/wav", wav(name));
                return true;
            case "images":
                send(ex, 200, "image/png", png(name));
                return true;
            case "pages":
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + name + "</h1></body></html>").getBytes());
                return true;
            case "photos": {
                User u;
                synchronized (this) { u = users.get(name); }
                if (u == null || u.photoBytes == null) send(ex, 404, "text/plain", "no photo".getBytes());
                else send(ex, 200, "image/png", u.photoBytes);
                return true;
            }
            case "invite": {
                synchronized (this) {
                    linkVisits.put(ex.getRemoteAddress().getAddress().getHostAddress(), new Object[]{name, now()});
                }
                send(ex, 200, "text/plain", "ok".getBytes());
                return true;
            }
            default: return false;
        }
    }

    /** One second of a quiet tone, 8 kHz 16-bit mono; the pitch comes from the name. */
    static byte[] wav(String name) {
        int rate = 8000, n = rate;
        double hz = 200 + Math.abs(name.hashCode() % 400);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int dataLen = n * 2;
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + dataLen, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes());
        le(out, dataLen, 4);
        for (int i = 0; i < n; i++) le(out, (int) (3000 * Math.sin(2 * Math.PI * hz * i / rate)), 2);
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    /** A 32x32 square in one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- request helpers

    long now() { return System.currentTimeMillis() + clockOffset; }

    String oid() { return String.format("%08x%016x", now() / 1000, counter.incrementAndGet() * 7919 + 0x5f3759df00L); }

    static String str(Map<String, Object> p, String k) {
        Object v = p.get(k);
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v))
            return String.valueOf(((Double) v).longValue());
        return String.valueOf(v).trim();
    }

    static String need(Map<String, Object> p, String k) {
        String v = str(p, k);
        if (v.isEmpty() || v.equals("null")) throw new ApiError(400, k + " is required");
        return v;
    }

    static long num(Map<String, Object> p, String k, long def) {
        String v = str(p, k);
        if (v.isEmpty() || v.equals("null")) return def;
        try { return Math.round(Double.parseDouble(v)); }
        catch (NumberFormatException e) { throw new ApiError(400, k + " must be a number"); }
    }

    static long needNum(Map<String, Object> p, String k) {
        need(p, k);
        return num(p, k, 0);
    }

    static boolean bool(Map<String, Object> p, String k) { return Boolean.parseBoolean(str(p, k)); }

    double set(String k) { return ((Number) settings.get(k)).doubleValue(); }

    /** The caller's user: userId from the body, else a userId header (the libraries' clients). */
    User user(Map<String, Object> p, HttpExchange ex, int unknownCode) {
        String id = str(p, "userId");
        if ((id.isEmpty() || id.equals("null")) && ex != null && ex.getRequestHeaders().getFirst("userId") != null)
            id = ex.getRequestHeaders().getFirst("userId");
        if (id.isEmpty() || id.equals("null")) throw new ApiError(unknownCode == 444 ? 444 : 400, "userId is required");
        User u = users.get(id);
        if (u == null) throw new ApiError(unknownCode, "User not found");
        rollDay(u);
        return u;
    }

    void rollDay(User u) {
        String today = LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZONE).toString();
        if (!today.equals(u.earnDay)) {
            u.earnDay = today;
            u.earnedToday = 0;
            u.adsToday = 0;
        }
    }

    /** A JSON object from key-value pairs; null values are left out, as Gson leaves them out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return (List<Object>) o; }

    /** A deep copy of a data-file entry, with its relative asset paths made absolute. */
    Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            map(o).forEach((k, v) -> m.put(k, copy(v)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : list(o)) l.add(copy(v));
            return l;
        }
        if (o instanceof String && (((String) o).startsWith("images/") || ((String) o).startsWith("sounds/")))
            return baseUrl() + o;
        return o;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String money(double usd) { return String.format(Locale.US, "%.4f", usd); }

    // ---------------------------------------------------------------- money rules

    double usd(long coins) { return coins / (set("coinsForCentExchangeRate") * 100.0); }

    boolean subscribed(User u) { return u.sub != null && !subExpired(u.sub); }

    boolean subExpired(Sub s) { return now() > s.expiresAt; }

    double multiplier(User u) { return subscribed(u) ? ((Number) u.sub.pkg.get("multiplayer")).doubleValue() : 1.0; }

    long limitLeft(User u) {
        return subscribed(u) ? Long.MAX_VALUE : Math.max(0, (long) set("dailyEarningLimitCoins") - u.earnedToday);
    }

    boolean limitReached(User u) { return limitLeft(u) == 0; }

    /** Adds earned coins (capped by the daily limit for non-subscribers); returns what was added. */
    long credit(User u, long coins, String title) { return credit(u, coins, title, true); }

    /** Gifts (referral, bonus code) are outside the daily earning limit. */
    long credit(User u, long coins, String title, boolean earned) {
        rollDay(u);
        long c = Math.max(0, earned ? Math.min(coins, limitLeft(u)) : coins);
        if (c == 0) return 0;
        u.coins += c;
        if (earned) u.earnedToday += c;
        u.earnings.add(new long[]{now(), c});
        notify(u, title, c + " coins were added to your balance.", c);
        return c;
    }

    long coinsFor(Session s, long seconds, double multiplier) {
        return (long) Math.floor(seconds / 60.0 * set(s.sleep ? "sleepCoinsPerMinute" : "focusCoinsPerMinute")
                * multiplier);
    }

    Map<String, Object> estimate(User u, Session s, long durationSec, long focusedSec, String name) {
        Session probe = s != null ? s : new Session();
        double nextMult = subscribed(u) ? multiplier(u)
                : ((Number) pkg("1", null).get("multiplayer")).doubleValue();
        long expected = coinsFor(probe, durationSec, multiplier(u)),
                earned = coinsFor(probe, focusedSec, multiplier(u));
        long expectedSub = coinsFor(probe, durationSec, nextMult), earnedSub = coinsFor(probe, focusedSec, nextMult);
        return obj("Description", "Estimated earning for " + (durationSec / 60) + " minutes",
                "expectedCredits", expected, "expectedEarningInUSD", money(usd(expected)),
                "expectedBigRewardEarningInUSD", money(usd(expected) * set("bigRewardMultiplier")),
                "expectedEarningInUserCurrency", money(usd(expected)), "imageURL", baseUrl() + "images/coin.png",
                "title", "Estimated earning", "taskName", name, "earnCredits", earned,
                "earnCreditsInUSD", money(usd(earned)), "expectedEarningInUSDPremium", money(usd(expectedSub)),
                "expectedEarningInUserCurrencyPremium", money(usd(expectedSub)), "earnCreditsPremium", earnedSub,
                "earnCreditsInUSDPremium", money(usd(earnedSub)));
    }

    // ---------------------------------------------------------------- JSON views

    Map<String, Object> userJson(User u) {
        rollDay(u);
        int needed = ((Number) map(data.get("userConfig")).get("downloadsNeededForCyclicAds")).intValue();
        return obj("_id", u.id, "id", u.id, "deviceId", u.deviceId, "name", u.name, "username", u.username,
                "email", u.email,
                "photo", u.photo, "country", u.country, "externalUserID", u.externalUserID, "loginType", u.loginType,
                "coinBalance", u.coins, "userBalance", usd(u.coins), "userBalanceDouble", usd(u.coins),
                "cashOutPercent", Math.min(100.0, usd(u.coins) / set("minWithdrawAmount") * 100.0),
                "earnedCoins", u.earnedToday, "dailyEarningLimitReached", limitReached(u),
                "subscribedTier", subscribed(u) ? memberJson(u, u.sub.pkg) : null, "shouldShowCycleAds", false,
                "currentAppInstalled", u.appsInstalled, "isAccountValidated", u.appsInstalled >= needed,
                "needToMakeSocialLogin", false, "maxTryForAds", 20, "maxAdLoadAttempts", 80,
                "bonusRewardProgress", u.bonusProgress, "referralCode", u.referralCode,
                "referredFromUser", u.referredFromUser, "createdDate", iso(u.createdAt));
    }

    Map<String, Object> userConfig() {
        Map<String, Object> m = map(copy(data.get("userConfig")));
        m.put("serverTimestamp", now());
        m.put("serverTimezone", (long) TimeZone.getDefault().getOffset(now()) / 60000);
        m.put("coinsForCentExchangeRate", (long) set("coinsForCentExchangeRate"));
        m.put("minWithdrawAmount", set("minWithdrawAmount"));
        m.put("facebookPageLink", baseUrl() + "pages/facebook");
        m.put("instagramPageLink", baseUrl() + "pages/instagram");
        m.put("velveraEmailId", "support@rewards.example");
        m.put("termsAndConditionUrl", baseUrl() + "pages/terms");
        m.put("privacyPolicyUrl", baseUrl() + "pages/privacy");
        return m;
    }

    Map<String, Object> sessionInfo(User u) {
        return obj("user", userJson(u), "userConfig", userConfig(), "sessionId", u.sessionId);
    }

    Map<String, Object> taskJson(Session t, boolean withUser) {
        long now = now(), focused = t.focusedSec(now);
        User u = users.get(t.userId);
        Map<String, Object> m = obj("_id", t.id, "userId", t.userId, "taskName", t.name, "taskCategoryId", t.categoryId,
                "taskImage", t.image, "taskColor", t.color, "taskStartColor", t.startColor, "taskEndColor", t.endColor,
                "taskDefaultColor", t.color, "taskType", t.taskType, "taskDurationInSec", t.durationSec,
                "focusedTimeInSec", focused,
                "todaysFocusedTimeInSec", secondsOn(t.spansAt(now),
                        LocalDate.ofInstant(Instant.ofEpochMilli(now), ZONE)),
                "isTaskCompleted", focused >= t.durationSec,
                "isPaused", t.active() && t.runningSince < 0 && focused < t.durationSec, "status", t.status,
                "createdDate", iso(t.createdAt), "lastUpdatedDate", iso(t.updatedAt),
                "expireDate", iso(t.createdAt + 86400_000L),
                "estimatedWinningData", estimate(u, t, t.durationSec, focused, t.name));
        if (withUser) m.put("userDict", userJson(u));
        m.put("__v", 0);
        return m;
    }

    Map<String, Object> sleepJson(Session s) {
        long now = now(), focused = s.focusedSec(now);
        User u = users.get(s.userId);
        return obj("_id", s.id, "userId", s.userId, "sleepSoundList", s.sounds,
                "endMusicDurationInSec", s.musicSec, "musicFocusedTimeInSec", s.musicDoneSec,
                "isMusicTimeEnd", s.musicDoneSec >= s.musicSec, "endSleepCycleDate", s.endDateText,
                "startSleepCycleDate", iso(s.createdAt), "sleepCycleDurationInSec", s.durationSec,
                "focusedTimeInSec", focused, "isPaused", s.active() && s.runningSince < 0 && focused < s.durationSec,
                "isCompleted", COMPLETED.equals(s.status), "status", s.status, "earnedCoins", s.earned,
                "createdDate", iso(s.createdAt), "lastUpdatedDate", iso(s.updatedAt),
                "expireDate", iso(s.createdAt + s.durationSec * 1000 + 86400_000L),
                "estimatedWinningData", estimate(u, s, s.durationSec, focused, "Sleep"), "__v", 0);
    }

    Map<String, Object> active(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        Session t = activeOf(u, false), s = activeOf(u, true);
        // A goal whose time is up ends (completed, coins credited); a goal that ended is answered once more, with the
        // user's balances, so that the app shows its end.
        if (t != null && t.focusedSec(now()) >= t.durationSec) end(u, t, "Goal reward");
        for (Session e : sessions.values()) if (t == null && !e.sleep && e.userId.equals(u.id) && e.endUntold) t = e;
        if (t != null) m.put("activeUserTask", taskJson(t, !t.active()));
        if (t != null) t.endUntold = false;
        if (s != null) m.put("activeSleepCycle", sleepJson(s));
        return m;
    }

    Session activeOf(User u, boolean sleep) {
        for (Session s : sessions.values()) if (s.userId.equals(u.id) && s.sleep == sleep && s.active()) return s;
        return null;
    }

    Map<String, Object> pkg(String tier, String subId) {
        for (Object o : list(data.get("subscriptions"))) {
            Map<String, Object> p = map(o);
            if (p.get("tier").equals(tier) || p.get("id").equals(subId)) return p;
        }
        throw new ApiError(400, "Unknown subscription " + (subId != null && !subId.isEmpty() ? subId : tier));
    }

    Map<String, Object> memberJson(User u, Map<String, Object> p) {
        Map<String, Object> m = map(copy(p));
        Sub s = u == null ? null : u.sub;
        boolean mine = s != null && s.pkg.get("id").equals(p.get("id"));
        boolean expired = mine && subExpired(s);
        m.put("hasSubscribed", mine && !expired);
        m.put("isTrialApplicable", mine && !expired ? s.trial : u == null || !u.trialUsed);
        m.put("isFree", false);
        if (mine) {
            m.put("purchaseDate", iso(s.startedAt));
            m.put("expireDate", iso(s.expiresAt));
            if (s.orderId != null) m.put("orderId", s.orderId);
            if (s.token != null) m.put("token", s.token);
            m.put("acknowledge", true);
            m.put("isCanceled", s.canceled || expired);
            m.put("isExpired", expired);
            if (expired) m.put("cancelReason", s.trial ? "Free trial has ended" : "Subscription has expired");
            m.put("expireSubscription", s.expiresAt);
            if (s.trial) m.put("expireFreeTrial", s.expiresAt);
            m.put("hasFreeTrialExpired", s.trial && expired);
            m.put("autoRenewing", !s.trial && !s.canceled);
            m.put("remainingSubscriptionPeriod", (int) Math.max(0, (s.expiresAt - now()) / 86400_000L));
        } else {
            m.put("hasFreeTrialExpired", u != null && u.trialUsed);
        }
        return m;
    }

    void notify(User u, String title, String message, long coins) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("_id", oid());
        n.put("id", n.get("_id"));
        n.put("userId", u.id);
        n.put("title", title);
        n.put("message", message);
        n.put("image", baseUrl() + "images/notification.png");
        n.put("coins", coins);
        n.put("createdDate", iso(now()));
        n.put("date", now());
        u.notifications.add(0, n);
    }

    User newUser(String deviceId) {
        User u = new User();
        u.id = oid();
        u.deviceId = deviceId;
        u.createdAt = now();
        u.referralCode = Long.toString(counter.incrementAndGet() * 104729 + 36L * 36 * 36 * 36 * 36, 36)
                .toUpperCase(Locale.US);
        users.put(u.id, u);
        notify(u, "Welcome", "Start a focus session to earn your first coins.", 0);
        return u;
    }

    // ---------------------------------------------------------------- the calls

    Object handle(String name, Map<String, Object> p, HttpExchange ex) {
        long now = now();
        switch (name) {
            // ---- start-up, account
            case "checkVersionEstablished": {
                String v = str(p, "version");
                if (v.isEmpty() && ex.getRequestHeaders().getFirst("version") != null)
                    v = ex.getRequestHeaders().getFirst("version");
                if (v.isEmpty()) throw new ApiError(400, "version is required");
                return obj("version", v, "latestVersion", settings.get("latestVersion"),
                        "hasUpdate", compareVersions(v, (String) settings.get("latestVersion")) < 0,
                        "isForceUpdate", compareVersions(v, (String) settings.get("minimumVersion")) < 0, "date", now);
            }
            case "loginEstablished": {
                String deviceId = need(p, "deviceId");
                User u = null;
                String claimed = str(p, "userId");
                if (!claimed.isEmpty() && users.containsKey(claimed) && deviceId.equals(users.get(claimed).deviceId))
                    u = users.get(claimed);
                if (u == null) for (User x : users.values()) if (deviceId.equals(x.deviceId)) {
                    u = x;
                    break;
                }
                if (u == null) u = newUser(deviceId);
                u.sessionId = UUID.randomUUID().toString().replace("-", "");
                return sessionInfo(u);
            }
            case "registerForNotificationEstablished": case "saveNotificationToken": {
                String token = need(p, "notificationToken");
                String deviceId = str(p, "deviceId");
                boolean found = false;
                for (User x : users.values()) if (x.deviceId.equals(deviceId) || x.id.equals(str(p, "userId"))) {
                    x.notificationToken = token;
                    x.language = str(p, "language");
                    found = true;
                }
                if (!found) throw new ApiError(404, "Device not registered");
                return null;
            }
            case "populateUser": {
                User u = user(p, ex, 404);
                profile(u, p, true);
                return sessionInfo(u);
            }
            case "changeUserFieldEstablished": {
                User u = user(p, ex, 404);
                profile(u, p, false);
                return userJson(u);
            }
            case "uploadUserPhotoEstablished": {
                User u = user(p, ex, 404);
                String photo = need(p, "photo").replaceAll("\\s", "").replaceFirst("^data:[^,]*,", "");
                try { u.photoBytes = Base64.getDecoder().decode(photo); }
                catch (IllegalArgumentException e) { throw new ApiError(400, "photo must be Base64"); }
                u.photo = baseUrl() + "photos/" + u.id + "?v=" + (++u.photoVersion);
                return userJson(u);
            }
            case "uploadUserPhotoWithUrl": {
                User u = user(p, ex, 404);
                String url = need(p, "photoUrl");
                if (!url.startsWith("http")) throw new ApiError(400, "photoUrl must be a URL");
                u.photo = url;
                return userJson(u);
            }
            case "uuli": {
                User u = user(p, ex, 404);
                String ext = need(p, "externalId");
                need(p, "externalValidationToken");
                for (User x : users.values()) {
                    if (x != u && ext.equals(x.externalUserID)) {
                        if (!bool(p, "forceAssociate"))
                            throw new ApiError(400, "This account is linked to another user");
                        x.deviceId = u.deviceId;   // the account moves to this device
                        u.deviceId = u.deviceId + ":replaced";
                        x.sessionId = u.sessionId;
                        return userJson(x);
                    }
                }
                u.externalUserID = ext;
                u.externalAuthToken = str(p, "externalValidationToken");
                u.loginType = bool(p, "isGoogleLogin") ? "google" : "facebook";
                return userJson(u);
            }
            case "hideLogin": {
                User u = user(p, ex, 404);
                need(p, "packageName");
                if (u.externalUserID.isEmpty()) u.externalUserID = "hidden:" + u.id;
                u.loginType = "hidden";
                return Map.of("code", 200, "message", "Logged in");
            }
            case "getUsernameByAdId": {
                String adId = need(p, "advertisementId");
                String username = adIdUsernames.get(adId);
                if (username == null) throw new ApiError(404, "No user for this advertisement id");
                return Map.of("username", username);
            }
            case "getUser": return userJson(user(p, ex, 404));
            case "getInfoUser": {
                User u = user(p, ex, 404);
                Map<String, Object> m = userJson(u);
                m.put("userId", u.id);
                m.put("todayEarnedCoins", u.earnedToday);
                m.put("subscription", u.sub == null ? null : memberJson(u, u.sub.pkg));
                return m;
            }
            case "sendMessageEstablished": {
                String email = need(p, "email"), message = need(p, "message");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    throw new ApiError(400, "Please enter a valid e-mail");
                Map<String, Object> f = new LinkedHashMap<>(p);
                f.put("name", str(p, "name"));
                f.put("message", message);
                f.put("createdDate", iso(now));
                feedback.add(f);
                return Map.of("code", 200, "message", "Thanks, your message was sent");
            }
            case "getUserNotificationsEstablished": {
                User u = user(p, ex, 404);
                int page = (int) Math.max(1, num(p, "page", 1)), limit = (int) Math.max(1, num(p, "limit", 20));
                int from = Math.min(u.notifications.size(), (page - 1) * limit);
                return new ArrayList<>(u.notifications.subList(from, Math.min(u.notifications.size(), from + limit)));
            }
            // ---- referral, pairing, invite library
            case "getReferralParams": {
                String code = str(p, "code");
                if (code.isEmpty()) {
                    Object[] visit = linkVisits.get(ex.getRemoteAddress().getAddress().getHostAddress());
                    if (visit == null || now - (long) visit[1] > 86400_000L)
                        throw new ApiError(404, "No referral found");
                    code = (String) visit[0];
                }
                User ref = null;
                for (User x : users.values()) if (x.referralCode.equalsIgnoreCase(code) || x.id.equals(code)) ref = x;
                if (ref == null) throw new ApiError(404, "Referral code not found");
                Map<String, Object> params = obj("userId", ref.id, "referralId", ref.id,
                        "pairingId", ref.pairedUserId == null ? "" : ref.pairedUserId,
                        "appName", "com.velvera.focusapp");
                Map<String, Object> m = obj("_id", ref.referralCode, "referralId", ref.id);
                m.put("appName", "com.velvera.focusapp");
                m.put("params", params);
                m.put("ipAddress", ex.getRemoteAddress().getAddress().getHostAddress());
                m.put("expireDate", iso(now + 86400_000L));
                return m;
            }
            case "setMyReferralEstablished": {
                User u = user(p, ex, 404);
                String from = need(p, "referredFromUser");
                User ref = users.get(from);
                if (ref == null) throw new ApiError(404, "Referring user not found");
                if (ref == u) throw new ApiError(400, "You can't refer yourself");
                if (u.referredFromUser != null) throw new ApiError(400, "Referral already set");
                u.referredFromUser = ref.id;
                long c = (long) set("referralRewardCoins");
                credit(u, c, "Referral reward", false);
                credit(ref, c, "A friend joined with your link", false);
                return userJson(u);
            }
            case "pairUsersBetweenApps": {
                User u = user(p, ex, 404);
                String old = need(p, "oldUserId");
                if (old.equals(u.id)) throw new ApiError(400, "Can't pair a user with itself");
                u.pairedUserId = old;
                u.pairedApp = str(p, "appName").isEmpty() ? "com.velvera.focusapp" : str(p, "appName");
                return sessionInfo(u);
            }
            case "saveReferralLinkEstablished": {
                User u = user(p, ex, 404);
                return Map.of("referralCode", u.referralCode, "link", baseUrl() + "invite/" + u.referralCode);
            }
            case "getReferralConfig": {
                User u = user(p, ex, 404);
                need(p, "packageName");
                Map<String, Object> m = map(copy(data.get("invite")));
                m.put("referralCode", u.referralCode);
                m.put("referralLink", baseUrl() + "invite/" + u.referralCode);
                m.put("rewardCoins", (long) set("referralRewardCoins"));
                int friends = 0;
                for (User x : users.values()) if (u.id.equals(x.referredFromUser)) friends++;
                m.put("invitedFriends", friends);
                return m;
            }
            // ---- offerwall library set-up
            case "startOfferwallSession": case "verifySession": {
                String userId = need(p, "sessionId"), auth = need(p, "sessionAuth");
                User u = users.get(userId);
                if (u == null) throw new ApiError(404, "User not found");
                String expected = (u.sessionId == null ? "" : shift(u.sessionId.substring(3, 8), 4))
                        + shift(u.id.substring(5, 11), 5);
                if (!expected.equals(auth)) throw new ApiError(401, "Session auth does not match");
                return obj("userId", u.id, "sessionEstablished", true, "coinBalance", u.coins,
                        "hotOffers", copy(data.get("offers")));
            }
            case "completeOffer": {
                User u = user(p, ex, 404);
                String id = need(p, "offerId");
                Map<String, Object> offer = null;
                for (Object o : list(data.get("offers"))) if (map(o).get("id").equals(id)) offer = map(o);
                if (offer == null) throw new ApiError(404, "Offer not found");
                if (!u.offersDone.add(id)) throw new ApiError(400, "Offer already completed");
                credit(u, ((Number) offer.get("credits")).longValue(), "Offer completed", false);
                return obj("credits", u.coins, "userBalance", usd(u.coins), "userBalanceDouble", usd(u.coins));
            }
            // ---- focus tasks
            case "getTaskCategoryList": {
                User u = user(p, ex, 444);
                List<Object> out = new ArrayList<>();
                for (Object c : list(data.get("taskCategories"))) {
                    Map<String, Object> m = map(copy(c));
                    m.put("saveAsTemplate", false);
                    m.put("createdDate", iso(u.createdAt));
                    m.put("__v", 0);
                    out.add(m);
                }
                out.addAll(u.templates);
                return out;
            }
            case "getUserTaskList": {
                User u = user(p, ex, 444);
                List<Object> out = new ArrayList<>();
                List<Session> mine = new ArrayList<>();
                for (Session s : sessions.values()) if (!s.sleep && s.userId.equals(u.id)) mine.add(s);
                Collections.reverse(mine);
                for (Session s : mine) out.add(taskJson(s, false));
                return out;
            }
            case "getEstimatedEarning": {
                User u = user(p, ex, 444);
                long d = needNum(p, "taskDurationInSec");
                if (d <= 0) throw new ApiError(400, "taskDurationInSec must be positive");
                return estimate(u, null, d, 0, str(p, "taskName"));
            }
            case "createUserTask": {
                User u = user(p, ex, 444);
                Session t = new Session();
                String catId = str(p, "taskCategoryId");
                if (!catId.isEmpty()) {
                    Map<String, Object> cat = category(u, catId);
                    t.name = (String) cat.get("title");
                    t.categoryId = catId;
                    t.image = (String) copy(cat.get("image"));
                    t.color = (String) cat.get("color");
                    t.durationSec = ((Number) cat.get("taskDurationInSec")).longValue();
                    t.taskType = (String) cat.get("categoryType");
                } else {
                    t.name = need(p, "taskTitle");
                    t.durationSec = needNum(p, "taskDurationInSec");
                    t.image = baseUrl() + map(data.get("userConfig")).get("customTaskImageURL");
                    t.color = "#6C63FF";
                    t.taskType = "custom";
                    t.saveAsTemplate = bool(p, "saveAsTemplate");
                }
                if (t.durationSec < 60) throw new ApiError(400, "A goal must last at least one minute");
                t.startColor = t.color;
                t.endColor = t.color;
                t.id = oid();
                t.userId = u.id;
                t.createdAt = t.updatedAt = now;
                sessions.put(t.id, t);
                if (t.saveAsTemplate) {
                    Map<String, Object> tpl = obj("_id", oid(), "title", t.name, "image", t.image,
                            "taskDurationInSec", t.durationSec, "categoryType", "custom", "color", t.color,
                            "description", "Saved goal", "saveAsTemplate", true, "createdDate", iso(now), "__v", 0);
                    u.templates.add(tpl);
                }
                return taskJson(t, false);
            }
            case "startSession": {
                User u = user(p, ex, 444);
                Session t = session(u, need(p, "userTaskId"), false);
                if (COMPLETED.equals(t.status)) throw new ApiError(400, "This goal is already completed");
                Session other = activeOf(u, false);
                if (other != null && other != t) throw new ApiError(400, "Another goal is running");
                if (activeOf(u, true) != null) throw new ApiError(400, "A sleep cycle is running");
                if (limitReached(u)) throw new ApiError(400, "Daily earning limit reached");
                t.status = IN_PROGRESS;
                if (t.runningSince < 0 && t.focusedSec(now) < t.durationSec) t.runningSince = now;
                t.updatedAt = now;
                return taskJson(t, false);
            }
            case "pauseResumeCurrentSession": {
                User u = user(p, ex, 444);
                String type = need(p, "updateType");
                if (!type.equals("pause") && !type.equals("resume"))
                    throw new ApiError(400, "updateType must be pause or resume");
                String tid = str(p, "userTaskId"), sid = str(p, "userSleepCycleId");
                if (tid.isEmpty() && sid.isEmpty())
                    throw new ApiError(400, "userTaskId or userSleepCycleId is required");
                Session s = session(u, tid.isEmpty() ? sid : tid, tid.isEmpty());
                if (!s.active()) throw new ApiError(400, "This session is not running");
                if (type.equals("pause")) s.pause(now);
                else {
                    if (limitReached(u)) throw new ApiError(400, "Daily earning limit reached");
                    if (s.runningSince < 0 && s.focusedSec(now) < s.durationSec) s.runningSince = now;
                }
                s.updatedAt = now;
                return active(u);
            }
            case "updateTaskFocusTime": {
                User u = user(p, ex, 444);
                Session t = session(u, need(p, "userTaskId"), false);
                long secs = num(p, "seconds", -1);
                t.sync(now);
                if (secs >= 0 && t.active() && t.runningSince >= 0) {
                    // The widget reports the seconds focused since its last report; they replace the clock's count
                    // for that stretch.
                    long add = Math.min(secs * 1000, t.durationSec * 1000 - t.focusedMs);
                    t.spans.add(new long[]{now - add, now});
                    t.focusedMs += add;
                    t.runningSince = t.focusedMs >= t.durationSec * 1000 ? -1 : now;
                }
                t.updatedAt = now;
                return taskJson(t, false);
            }
            case "endUserTask": {
                User u = user(p, ex, 444);
                Session t = session(u, need(p, "userTaskId"), false);
                if (COMPLETED.equals(t.status)) throw new ApiError(400, "This goal has already ended");
                end(u, t, "Goal reward");
                return taskJson(t, true);
            }
            case "getActiveUserTask": return active(user(p, ex, 444));
            case "weeklyGraphStatics": return weekly(user(p, ex, 444));
            case "getGivenWeekStatics":
                return givenWeek(user(p, ex, 444), need(p, "monthYear"), (int) needNum(p, "weekNumber"));
            // ---- sleep
            case "getCategoryBasedSleepSoundList": {
                user(p, ex, 444);
                List<Object> out = new ArrayList<>();
                for (Object c : list(data.get("sleepCategories"))) {
                    Map<String, Object> m = map(copy(c));
                    for (Object s : list(m.get("sleepSoundList"))) map(s).put("sleepSoundCategoryId", m.get("_id"));
                    out.add(m);
                }
                return out;
            }
            case "createSleepCycle": {
                User u = user(p, ex, 444);
                String ids = need(p, "sleepSoundIds");
                long music = needNum(p, "endMusicDurationInSec");
                String endText = need(p, "endSleepCycleDate");
                if (music <= 0 || music > set("maxSleepMusicSeconds"))
                    throw new ApiError(400, "endMusicDurationInSec must be between 1 and "
                            + (long) set("maxSleepMusicSeconds"));
                long end = parseDate(endText);
                if (end <= now) throw new ApiError(400, "endSleepCycleDate must be in the future");
                if (activeOf(u, true) != null || activeOf(u, false) != null)
                    throw new ApiError(400, "Another session is running");
                if (limitReached(u)) throw new ApiError(400, "Daily earning limit reached");
                Session s = new Session();
                s.sleep = true;
                s.id = oid();
                s.userId = u.id;
                s.name = "Sleep";
                for (String id : ids.split(",")) s.sounds.add(sound(id.trim()));
                s.musicSec = music;
                s.endDateText = endText;
                s.durationSec = (end - now) / 1000;
                s.status = IN_PROGRESS;
                s.createdAt = s.updatedAt = s.runningSince = now;
                sessions.put(s.id, s);
                return sleepJson(s);
            }
            case "updateSleepCycle": {
                User u = user(p, ex, 444);
                Session s = session(u, need(p, "userSleepCycleId"), true);
                long music = needNum(p, "endMusicDurationInSec");
                // 0 (the music screen's report that the music timer ran out) ends the music now
                if (music < 0 || music > set("maxSleepMusicSeconds"))
                    throw new ApiError(400, "endMusicDurationInSec must be between 0 and "
                            + (long) set("maxSleepMusicSeconds"));
                if (!s.active()) throw new ApiError(400, "This sleep cycle has ended");
                s.musicSec = music;
                s.musicDoneSec = 0;
                s.updatedAt = now;
                return sleepJson(s);
            }
            case "saveSleepMusicDuration": {
                User u = user(p, ex, 444);
                long secs = needNum(p, "seconds");
                if (secs < 0) throw new ApiError(400, "seconds must not be negative");
                Session s = activeOf(u, true);
                if (s == null) throw new ApiError(404, "No active sleep cycle");
                s.musicDoneSec = Math.min(s.musicSec, s.musicDoneSec + secs);
                s.updatedAt = now;
                return sleepJson(s);
            }
            case "endUserSleepCycle": {
                User u = user(p, ex, 444);
                Session s = session(u, need(p, "userSleepCycleId"), true);
                if (COMPLETED.equals(s.status)) throw new ApiError(400, "This sleep cycle has already ended");
                end(u, s, "Sleep reward");
                Map<String, Object> m = sleepJson(s);
                m.put("userDict", userJson(u));
                return m;
            }
            case "getActiveUserSleepCycle": {
                Session s = activeOf(user(p, ex, 444), true);
                if (s == null) throw new ApiError(404, "No active sleep cycle");
                return sleepJson(s);
            }
            // ---- ads and rewards
            case "canWatchVideo": {
                User u = user(p, ex, 404);
                String type = adType(p);
                long wait = Math.max(0, u.lastAdAt + (long) set("adCooldownMs") - now);
                return obj("isAbleToWatch", !limitReached(u) && u.adsToday < set("maxAdsPerDay") && wait == 0,
                        "isInterstitial", type.equals("interstitial"),
                        "timerForVideo1", wait > 0 ? wait : (long) set("adCooldownMs"));
            }
            case "getPresentReward": case "watchVideoForChance": {
                User u = user(p, ex, 404);
                String type = adType(p);
                if (u.adsToday >= set("maxAdsPerDay")) throw new ApiError(400, "No more ad rewards today");
                if (limitReached(u)) throw new ApiError(400, "Daily earning limit reached");
                long c = credit(u,
                        (long) set(type.equals("interstitial") ? "interstitialRewardCoins" : "rewardedRewardCoins"),
                        "Ad reward");
                u.adsToday++;
                u.lastAdAt = now;
                u.bonusProgress++;
                return earnCoins(u, c);
            }
            case "claimAdditionalReward": {
                User u = user(p, ex, 404);
                if (u.bonusProgress < ((Number) map(data.get("userConfig")).get("numberOfAdsForReward")).intValue())
                    throw new ApiError(400, "Watch more ads to unlock the bonus");
                u.bonusProgress = 0;
                return earnCoins(u, credit(u, (long) set("bonusRewardCoins"), "Bonus reward"));
            }
            case "getTimeReward": {
                User u = user(p, ex, 404);
                if (activeOf(u, false) == null && activeOf(u, true) == null)
                    throw new ApiError(400, "No session is running");
                return earnCoins(u, credit(u, (long) set("timeRewardCoins"), "Time reward"));
            }
            case "getCycleAdsReward": case "getCycleAdsRewardForce": {
                User u = user(p, ex, 404);
                String type = need(p, "sessionType");
                boolean sleep = type.equals("userSleepCycleFocusedTime");
                if (!sleep && !type.equals("userGoalFocusedTime")) throw new ApiError(400, "Unknown sessionType");
                if (activeOf(u, sleep) == null) throw new ApiError(400, "No session is running");
                long c = credit(u, (long) set("cyclicAdRewardCoins"), "Cycle ad reward");
                Map<String, Object> m = userJson(u);
                m.put("earnedCredits", c);
                m.put("isForced", name.endsWith("Force"));
                return m;
            }
            case "newAppIsDownloadedCycleAds": {
                User u = user(p, ex, 404);
                u.appsInstalled++;
                credit(u, (long) set("appInstallRewardCoins"), "App install reward");
                return userJson(u);
            }
            // ---- ad SDK's server: the daily ad limit (earnings or ads) and the 3-cent reward
            case "getAdLimit": return adLimit(user(p, ex, 404));
            case "rewardForNextAd": {
                User u = user(p, ex, 404);
                Map<String, Object> limit = adLimit(u);
                if (Boolean.TRUE.equals(limit.get("adLimitReached"))) return limit;
                u.adsToday++;
                credit(u, Math.round(3 * set("coinsForCentExchangeRate")), "3-cent reward");
                Map<String, Object> m = userJson(u);
                m.put("earnedCredits", u.earnedToday);
                return m;
            }
            case "userClickOnAd": case "saveClickPosition": {
                User u = user(p, ex, 404);
                Map<String, Object> c = new LinkedHashMap<>(p);
                c.put("createdDate", iso(now));
                adClicks.add(c);
                return userJson(u);
            }
            case "saveInstalledApps": {
                User u = user(p, ex, 404);
                return userJson(u);
            }
            // ---- subscriptions
            case "getSubscriptions": {
                User u = users.get(str(p, "userId"));
                List<Object> subs = new ArrayList<>();
                for (Object o : list(data.get("subscriptions"))) subs.add(memberJson(u, map(o)));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("subscriptions", subs);
                if (u != null && u.sub != null) m.put("currentSubscription", memberJson(u, u.sub.pkg));
                return m;
            }
            case "checkSubscription": {
                User u = user(p, ex, 404);
                // A user who never subscribed has no subscription to answer with.
                return u.sub == null ? null : memberJson(u, u.sub.pkg);
            }
            case "buySubscriptionForUser": {
                User u = user(p, ex, 404);
                String subId = need(p, "subId"), token = need(p, "token");
                Map<String, Object> pk = pkg(str(p, "tier"), subId);
                Map<String, Object> report = new LinkedHashMap<>(p);
                report.put("createdDate", iso(now));
                purchaseReports.add(report);
                // Play's confirmation can't be had here: only a purchase a test confirmed (subscribe) is acknowledged.
                if (u.sub == null || !u.sub.byTest || !u.sub.pkg.get("id").equals(pk.get("id"))) {
                    Map<String, Object> m = memberJson(u, pk);
                    m.put("acknowledge", false);
                    m.put("acknowledgeError", "The purchase could not be verified");
                    return m;
                }
                u.sub.token = token;
                return memberJson(u, u.sub.pkg);
            }
            case "activatefreeTrial": {
                User u = user(p, ex, 404);
                if (u.trialUsed) throw new ApiError(400, "The free trial was already used");
                if (subscribed(u)) throw new ApiError(400, "You already have a subscription");
                String subId = str(p, "subId");
                Sub s = new Sub();
                s.pkg = pkg(subId.isEmpty() ? "1" : null, subId);
                s.trial = true;
                s.startedAt = now;
                s.expiresAt = now + (long) set("freeTrialDays") * 86400_000L;
                u.sub = s;
                u.trialUsed = true;
                notify(u, "Free trial started",
                        "Enjoy " + s.pkg.get("name") + " for " + (long) set("freeTrialDays") + " days.", 0);
                return memberJson(u, s.pkg);
            }
            // ---- withdraw library
            case "getUserInfo": {
                User u = user(p, ex, 404);
                Map<String, Object> m = userJson(u);
                m.put("userId", u.id);
                m.put("minWithdrawAmount", set("minWithdrawAmount"));
                return m;
            }
            case "getWithdrawConfig": case "getWithdrawInfo": {
                User u = user(p, ex, 404);
                Map<String, Object> m = name.equals("getWithdrawConfig") ? map(copy(data.get("withdrawConfig")))
                        : new LinkedHashMap<>();
                m.put("minWithdrawAmount", set("minWithdrawAmount"));
                m.put("coinsForCentExchangeRate", (long) set("coinsForCentExchangeRate"));
                m.put("coinBalance", u.coins);
                m.put("userBalance", usd(u.coins));
                m.put("canWithdraw", usd(u.coins) >= set("minWithdrawAmount"));
                m.put("withdrawOptions", copy(data.get("withdrawOptions")));
                return m;
            }
            case "getWithdrawOption": {
                user(p, ex, 404);
                return copy(data.get("withdrawOptions"));
            }
            case "sendCode": {
                User u = user(p, ex, 404);
                u.verificationCode = String.format("%06d", new Random().nextInt(1_000_000));
                u.codeVerifiedAt = 0;
                return null;
            }
            case "codeVerify": {
                User u = user(p, ex, 404);
                String code = need(p, "verificationCode");
                boolean ok = code.equals(u.verificationCode);
                if (ok) {
                    u.codeVerifiedAt = now;
                    u.verificationCode = null;
                }
                return Map.of("isVerified", ok);
            }
            case "withdrawAmount": {
                User u = user(p, ex, 404);
                String type = need(p, "type"), email = need(p, "cryptoEmail");
                long cents = needNum(p, "moneyRequestedInCoins");
                Map<String, Object> opt = null;
                for (Object o : list(data.get("withdrawOptions"))) if (map(o).get("type").equals(type)) opt = map(o);
                if (opt == null) throw new ApiError(400, "Unknown withdraw type");
                if (Boolean.TRUE.equals(opt.get("isSecondaryFieldNeeded"))) need(p, "secondaryField");
                if (Boolean.TRUE.equals(opt.get("isEmail")) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    throw new ApiError(400, "Please enter a valid e-mail");
                double amount = cents / 100.0,
                        min = Math.max(set("minWithdrawAmount"), ((Number) opt.get("minWithdrawAmount")).doubleValue());
                if (amount < min)
                    throw new ApiError(400, String.format(Locale.US, "The minimum withdrawal is %.2f USD", min));
                long coins = Math.round(cents * set("coinsForCentExchangeRate"));
                if (coins > u.coins) throw new ApiError(400, "Not enough balance");
                // A valid request waits for the mailed code (sendCode, codeVerify) and is then sent again.
                if (u.codeVerifiedAt == 0 || now - u.codeVerifiedAt > 600_000L)
                    throw new ApiError(401, "Please verify the code first");
                u.coins -= coins;
                u.codeVerifiedAt = 0;
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("_id", oid());
                w.put("id", w.get("_id"));
                w.put("type", type);
                w.put("email", email);
                if (!str(p, "secondaryField").isEmpty()) w.put("secondaryField", str(p, "secondaryField"));
                w.put("amount", amount);
                w.put("coins", coins);
                w.put("status", "pending");
                w.put("isSent", false);
                w.put("isFailed", false);
                w.put("isShared", false);
                w.put("createdDate", iso(now));
                w.put("createdAt", iso(now));
                w.put("image", baseUrl() + "images/proof_" + w.get("_id") + ".png");
                u.withdrawals.add(0, w);
                notify(u, "Withdrawal requested", String.format(Locale.US, "%.2f USD to %s", amount, email), -coins);
                Map<String, Object> m = new LinkedHashMap<>(w);
                m.put("user", userJson(u));
                return m;
            }
            case "getMyWithdrawHistory": return new ArrayList<>(user(p, ex, 404).withdrawals);
            case "getProofOfPayments": {
                List<Object> out = new ArrayList<>();
                for (User x : users.values())
                    for (Map<String, Object> w : x.withdrawals)
                        if (Boolean.TRUE.equals(w.get("isSent"))) out.add(w);
                return out;
            }
            case "getRewardFromBonusCode": {
                User u = user(p, ex, 404);
                String code = need(p, "code").toUpperCase(Locale.US);
                Object coins = map(data.get("bonusCodes")).get(code);
                if (coins == null) throw new ApiError(404, "Invalid code");
                if (!u.usedCodes.add(code)) throw new ApiError(400, "Code already used");
                long c = credit(u, ((Number) coins).longValue(), "Bonus code reward", false);
                Map<String, Object> m = userJson(u);
                m.put("earnedCredits", c);
                m.put("credits", c);
                return m;
            }
            case "getShareTemplates": case "generateImageToSharePayment": case "generateImageToSharePaymentWithId":
            case "userShareWithDraw": case "userCancelToShareWithdraw": case "getRewardFromShareWithCode": {
                User u = user(p, ex, 404);
                Map<String, Object> w = null;
                String wid = str(p, "withdrawId").isEmpty() ? str(p, "id") : str(p, "withdrawId");
                for (Map<String, Object> x : u.withdrawals) if (wid.isEmpty() || x.get("_id").equals(wid)) {
                    w = x;
                    break;
                }
                Map<String, Object> t = obj("_id", "tpl_share", "id", "tpl_share", "title", "I got paid",
                        "image", baseUrl() + "images/share.png");
                if (name.equals("getShareTemplates")) return List.of(t);
                if (w == null) throw new ApiError(404, "No withdrawal to share");
                if (name.equals("userShareWithDraw")) w.put("isShared", true);
                if (name.equals("getRewardFromShareWithCode")) {
                    if (!Boolean.TRUE.equals(w.get("isShared"))) throw new ApiError(400, "Share the withdrawal first");
                    Map<String, Object> m = userJson(u);
                    m.put("earnedCredits", credit(u, (long) set("bonusRewardCoins"), "Share reward"));
                    return m;
                }
                t.put("withdrawId", w.get("_id"));
                t.put("text", String.format(Locale.US, "I withdrew %.2f USD with Focus", (Double) w.get("amount")));
                return t;
            }
            default:
                throw new ApiError(404, "Unknown path " + name);
        }
    }

    // ---------------------------------------------------------------- call helpers

    void profile(User u, Map<String, Object> p, boolean first) {
        String nm = need(p, "name");
        if (nm.length() > 40) throw new ApiError(400, "name is too long");
        u.name = nm;
        u.username = str(p, "username").isEmpty() ? nm : str(p, "username");
        if (!str(p, "country").isEmpty()) u.country = str(p, "country");
        if (!str(p, "email").isEmpty()) u.email = str(p, "email");
        if (first && !str(p, "photo").isEmpty()) u.photo = str(p, "photo");
    }

    Map<String, Object> adLimit(User u) {
        boolean reached = limitReached(u) || u.adsToday >= set("maxAdsPerDay");
        return obj("adLimitReached", reached, "earningConfig", reached ? copy(data.get("earningLimit")) : null);
    }

    static String adType(Map<String, Object> p) {
        String type = need(p, "type");
        if (!type.equals("interstitial") && !type.equals("rewarded"))
            throw new ApiError(400, "type must be interstitial or rewarded");
        return type;
    }

    Map<String, Object> earnCoins(User u, long earned) {
        return obj("credits", u.coins, "earnCredits", earned, "coinBalance", u.coins,
                "userBalance", usd(u.coins), "userBalanceDouble", usd(u.coins),
                "cashOutPercent", Math.min(100.0, usd(u.coins) / set("minWithdrawAmount") * 100.0));
    }

    Session session(User u, String id, boolean sleep) {
        Session s = sessions.get(id);
        if (s == null || !s.userId.equals(u.id) || s.sleep != sleep)
            throw new ApiError(404, (sleep ? "Sleep cycle" : "Goal") + " not found");
        return s;
    }

    void end(User u, Session s, String title) {
        long now = now();
        s.pause(now);
        s.status = COMPLETED;
        s.endUntold = true;
        s.updatedAt = now;
        s.earned = credit(u, coinsFor(s, s.focusedMs / 1000, multiplier(u)), title);
    }

    Map<String, Object> category(User u, String id) {
        for (Object c : list(data.get("taskCategories"))) if (map(c).get("_id").equals(id)) return map(c);
        for (Map<String, Object> t : u.templates) if (t.get("_id").equals(id)) return t;
        throw new ApiError(404, "Category not found");
    }

    Object sound(String id) {
        for (Object c : list(data.get("sleepCategories")))
            for (Object s : list(map(c).get("sleepSoundList")))
                if (map(s).get("_id").equals(id)) {
                    Map<String, Object> m = map(copy(s));
                    m.put("sleepSoundCategoryId", map(c).get("_id"));
                    return m;
                }
        throw new ApiError(404, "Sleep sound not found");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? intOf(x[i]) : 0, i < y.length ? intOf(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static int intOf(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); }
        catch (NumberFormatException e) { return 0; }
    }

    static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy hh:mm a",
        "dd/MM/yyyy hh:mm a", "yyyy-MM-dd hh:mm a", "MM/dd/yyyy HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy"};

    static long parseDate(String s) {
        if (s.matches("\\d{12,}")) return Long.parseLong(s);
        for (String f : DATE_FORMATS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.US);
            fmt.setLenient(false);
            if (f.endsWith("'Z'")) fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = fmt.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d.getTime();
        }
        throw new ApiError(400, "endSleepCycleDate is not a date");
    }

    static String shift(String s, int step) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append((char) (c + step));
        return b.toString();
    }

    // ---------------------------------------------------------------- statistics

    /** Seconds of the spans that fall on each day. */
    static Map<LocalDate, Long> perDay(List<long[]> spans) {
        Map<LocalDate, Long> m = new HashMap<>();
        for (long[] sp : spans) {
            long a = sp[0];
            while (a < sp[1]) {
                LocalDate day = LocalDate.ofInstant(Instant.ofEpochMilli(a), ZONE);
                long next = day.plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
                long b = Math.min(next, sp[1]);
                m.merge(day, (b - a) / 1000, Long::sum);
                a = b;
            }
        }
        return m;
    }

    static long secondsOn(List<long[]> spans, LocalDate day) { return perDay(spans).getOrDefault(day, 0L); }

    List<long[]> spansOf(User u, Boolean sleep, Session only) {
        List<long[]> all = new ArrayList<>();
        for (Session s : sessions.values())
            if (s.userId.equals(u.id) && (sleep == null || s.sleep == sleep) && (only == null || s == only))
                all.addAll(s.spansAt(now()));
        return all;
    }

    static String dayName(LocalDate d) { return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US); }

    static LocalDate sunday(LocalDate d) { return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)); }

    static String percent(long cur, long prev) {
        if (prev == 0) return cur == 0 ? "0" : "100";
        return String.format(Locale.US, "%.0f", (cur - prev) * 100.0 / prev);
    }

    /** Seconds per day of the week starting on sunday. */
    Map<String, Object> timeWeek(List<long[]> spans, LocalDate sunday, long prevTotal) {
        Map<LocalDate, Long> days = perDay(spans);
        List<Object> week = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = sunday.plusDays(i);
            long s = days.getOrDefault(d, 0L);
            total += s;
            week.add(dayEntry(d, s));
        }
        return graph(week, total, percent(total, prevTotal));
    }

    Map<String, Object> dayEntry(LocalDate d, long seconds) {
        return obj("dayName", dayName(d), "seconds", seconds,
                "taskStartColor", "#6C63FF", "taskEndColor", "#21AF8D", "taskDefaultColor", "#6C63FF");
    }

    static Map<String, Object> graph(List<Object> week, long total, String pct) {
        return obj("lastWeekPercentage", pct, "totalSeconds", total, "weekData", week);
    }

    long weekTotal(List<long[]> spans, LocalDate sunday) {
        Map<LocalDate, Long> days = perDay(spans);
        long t = 0;
        for (int i = 0; i < 7; i++) t += days.getOrDefault(sunday.plusDays(i), 0L);
        return t;
    }

    Map<String, Object> pair(List<long[]> spans, LocalDate sunday) {
        LocalDate prev = sunday.minusDays(7);
        return obj("currentWeekData", timeWeek(spans, sunday, weekTotal(spans, prev)),
                "previousWeekData", timeWeek(spans, prev, weekTotal(spans, prev.minusDays(7))));
    }

    /** Per goal: its focused seconds within the week. */
    Map<String, Object> goals(User u, LocalDate sunday, boolean withMoney) {
        List<Object> week = new ArrayList<>();
        long total = 0;
        for (Session s : sessions.values()) {
            if (!s.userId.equals(u.id) || s.sleep) continue;
            long secs = weekTotal(s.spansAt(now()), sunday);
            if (secs == 0) continue;
            total += secs;
            Map<String, Object> m = obj("_id", s.id, "taskName", s.name, "taskImage", s.image, "taskType", s.taskType,
                    "status", s.status, "taskDurationInSec", s.durationSec, "totalFocusedTime", secs, "seconds", secs,
                    "taskStartColor", s.startColor, "taskEndColor", s.endColor, "taskDefaultColor", s.color);
            if (withMoney) {
                long coins = coinsFor(s, secs, 1.0);
                m.put("amountInCoins", String.valueOf(coins));
                m.put("amountInUSD", money(usd(coins)));
                m.put("amountInUserCurrency", money(usd(coins)));
            }
            week.add(m);
        }
        return graph(week, total, "0");
    }

    Map<String, Object> weekly(User u) {
        LocalDate sunday = sunday(LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZONE));
        Map<String, Object> m = obj("focusTimeAnalytics", pair(spansOf(u, false, null), sunday),
                "sleepTimeAnalytics", pair(spansOf(u, true, null), sunday));
        Map<String, Object> pie = obj("currentWeekData", goals(u, sunday, false),
                "previousWeekData", goals(u, sunday.minusDays(7), false));
        m.put("weeklyFocusedTimePieChartStatics", pie);
        return m;
    }

    /** Coins credited per day of the week starting on sunday. */
    Map<String, Object> earningWeek(User u, LocalDate sunday, String pct) {
        Map<LocalDate, Long> days = new HashMap<>();
        for (long[] e : u.earnings) days.merge(LocalDate.ofInstant(Instant.ofEpochMilli(e[0]), ZONE), e[1], Long::sum);
        List<Object> week = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = sunday.plusDays(i);
            long coins = days.getOrDefault(d, 0L);
            total += coins;
            Map<String, Object> m = dayEntry(d, 0);
            m.put("amountInCoins", String.valueOf(coins));
            m.put("amountInUSD", money(usd(coins)));
            m.put("amountInUserCurrency", money(usd(coins)));
            week.add(m);
        }
        return graph(week, total, pct);
    }

    Map<String, Object> givenWeek(User u, String monthYear, int weekNumber) {
        String[] ym = monthYear.split("-");
        LocalDate first;
        try { first = LocalDate.of(Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim()), 1); }
        catch (RuntimeException e) { throw new ApiError(400, "monthYear must be year-month"); }
        if (weekNumber < 1 || weekNumber > 6) throw new ApiError(400, "weekNumber must be 1 to 6");
        // Weeks of the month end on Saturday: week 1 holds the 1st, week n starts n-1 Sundays later.
        LocalDate sunday = sunday(first).plusDays(7L * (weekNumber - 1));
        if (sunday.isAfter(first.plusMonths(1).minusDays(1)))
            throw new ApiError(400, "This month has no week " + weekNumber);
        List<long[]> sleep = spansOf(u, true, null);
        Map<String, Object> m = new LinkedHashMap<>();
        // Bed time: seconds after midnight at which each day's first sleep cycle began (after 24 h for early hours).
        List<Object> bed = new ArrayList<>();
        long bedSum = 0, bedDays = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = sunday.plusDays(i);
            long best = 0;
            for (Session s : sessions.values()) {
                if (!s.sleep || !s.userId.equals(u.id) || s.spans.isEmpty() && s.runningSince < 0) continue;
                long start = s.createdAt;
                java.time.ZonedDateTime z = Instant.ofEpochMilli(start).atZone(ZONE);
                LocalDate night = z.getHour() < 12 ? z.toLocalDate().minusDays(1) : z.toLocalDate();
                if (!night.equals(d)) continue;
                long secs = z.toLocalTime().toSecondOfDay() + (z.getHour() < 12 ? 86400 : 0);
                if (best == 0 || secs < best) best = secs;
            }
            Map<String, Object> entry = dayEntry(d, best);
            if (best > 0) {
                bedSum += best;
                bedDays++;
                // The chart reads a bed time as its clock time under "time".
                entry.put("time", String.format(Locale.US, "%tT", java.time.LocalTime.ofSecondOfDay(best % 86400)));
            }
            bed.add(entry);
        }
        m.put("bedTimeStatics", graph(bed, bedDays == 0 ? 0 : bedSum / bedDays, "0"));
        Map<String, Object> sleepWeek = timeWeek(sleep, sunday, weekTotal(sleep, sunday.minusDays(7)));
        long sleepDays = 0;
        for (Object o : list(sleepWeek.get("weekData")))
            if (((Number) map(o).get("seconds")).longValue() > 0) sleepDays++;
        sleepWeek.put("totalSeconds",
                sleepDays == 0 ? 0 : ((Number) sleepWeek.get("totalSeconds")).longValue() / sleepDays);
        m.put("sleepCycleStatics", sleepWeek);
        m.put("goalStaticsPieChart", goals(u, sunday, true));
        long cur = 0, prev = 0;
        for (long[] e : u.earnings) {
            LocalDate d = LocalDate.ofInstant(Instant.ofEpochMilli(e[0]), ZONE);
            if (!d.isBefore(sunday) && d.isBefore(sunday.plusDays(7))) cur += e[1];
            if (!d.isBefore(sunday.minusDays(7)) && d.isBefore(sunday)) prev += e[1];
        }
        m.put("earningStatics", earningWeek(u, sunday, percent(cur, prev)));
        m.put("yourEarningStatics",
                List.of(earningWeek(u, sunday, percent(cur, prev)), earningWeek(u, sunday.minusDays(7), "0")));
        return m;
    }
}
