// Run by Maven (exec-maven-plugin, generate-sources):
//   java tools/AndroidRes.java BASEDIR TARGETDIR AAR_LIST_FILE ANDROID_ALL_JAR LEFT_OUT_FILE
// AAR_LIST_FILE is written by dependency:build-classpath (includeTypes=aar): every AAR of the graph.
// LEFT_OUT_FILE lists the source files (paths from BASEDIR, one a line, '#' comments; a path ending
// in '/' leaves out a folder) that do not compile yet; "none" compiles every file.
// Does the part of the Android Gradle plugin's job that a Robolectric test needs:
//  0. src/main/java and stubs/ (less stubs/backend, which only the tests use), less the left-out
//     files -> TARGETDIR/app-src, the source root that kotlinc and javac compile;
//  1. each AAR's classes.jar (and libs/*.jar) -> TARGETDIR/classes (so kotlinc, javac, surefire see them);
//  2. each AAR's res/ -> TARGETDIR/aar-res/N/res, rewritten into what Debian's aapt (Android 10) reads;
//  3. aapt over app res + AAR res -> TARGETDIR/app.ap_ (resources.arsc, compiled XML, manifest) and R.txt;
//  4. R.java for the app package (every symbol) and for each AAR package (the symbols of its R.txt)
//     -> TARGETDIR/generated-sources/r;
//  5. TARGETDIR/test-classes/com/android/tools/test_config.properties, which Robolectric reads.
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  static Set<String> frameworkAttrs;                                  // android:attr names aapt knows (API 29)
  static final Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();  // styleable -> newer android attrs

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
    List<Path> aars = Arrays.stream(Files.readString(Paths.get(args[2])).trim().split(File.pathSeparator))
        .filter(s -> !s.isEmpty()).map(Paths::get).collect(Collectors.toList());
    Path androidAll = Paths.get(args[3]);
    copySources(base, target.resolve("app-src"), args.length > 4 ? args[4] : "none");
    if (!Files.exists(Paths.get(FRAMEWORK_RES)) || !onPath("aapt")) {
      run(List.of("bash", base.resolve("tools/ensure-tools.sh").toString()), null);
    }
    frameworkAttrs = new HashSet<>();
    Matcher fa = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\S+):")
        .matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), target.resolve("framework-res.txt")));
    while (fa.find()) frameworkAttrs.add(fa.group(1));

    Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
    deleteTree(aarRes);
    deleteTree(gen);
    Files.createDirectories(classes);

    // Pass 1: classes, packages, R.txt, res files; collect AAPT2 <macro>s from every AAR.
    Map<String, String> macros = new HashMap<>();
    Map<String, List<String>> libSymbols = new TreeMap<>();  // AAR package -> its R.txt lines
    List<Path> resDirs = new ArrayList<>();
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path res = aarRes.resolve(name).resolve("res");
      String pkg = null;
      List<String> rtxt = List.of();
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(zip.getInputStream(e), classes);
          } else if (n.equals("AndroidManifest.xml")) {
            Matcher m = PKG.matcher(read(zip.getInputStream(e)));
            if (m.find()) pkg = m.group(1);
          } else if (n.equals("R.txt")) {
            rtxt = read(zip.getInputStream(e)).lines().filter(l -> !l.isBlank()).collect(Collectors.toList());
          } else if (n.startsWith("res/") && !e.isDirectory() && !newerThanAapt(n)) {
            Path out = res.resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
            if (n.startsWith("res/values") && n.endsWith(".xml")) {
              Matcher m = macroDef.matcher(Files.readString(out));
              while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
          }
        }
      }
      if (pkg != null && !rtxt.isEmpty()) libSymbols.merge(pkg, rtxt, (a, b) -> a.size() >= b.size() ? a : b);
      if (Files.isDirectory(res)) resDirs.add(res);
    }
    // Pass 2: rewrite what aapt (v1) rejects.
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String x = Files.readString(f);
          String y = fixXml(x, macros, f.getParent().getFileName().toString().startsWith("values"));
          if (!x.equals(y)) Files.writeString(f, y);
        }
      }
    }
    // aapt: app res first (the first -S wins), then the AARs in Maven's dependency order.
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path scratch = target.resolve("aapt-out");
    deleteTree(scratch);
    Files.createDirectories(scratch);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK_RES,
        "-J", scratch.toString(), "--output-text-symbols", scratch.toString(),
        "-F", target.resolve("app.ap_").toString(), "-S", appRes(base, target).toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    run(cmd, null);

    // R classes from aapt's R.txt, with the dropped newer framework attrs put back into their styleables.
    Symbols all = Symbols.parse(Files.readAllLines(scratch.resolve("R.txt")));
    // navigation graphs went in as xml resources (see appRes); R.navigation names the same ids
    for (String g : NAV_GRAPHS) all.ints.computeIfAbsent("navigation", k -> new TreeMap<>()).put(g, all.ints.get("xml").get(g));
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      Class<?> attr = cl.loadClass("android.R$attr");
      for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet())
        for (String a : e.getValue()) all.addToStyleable(e.getKey(), "android_" + a, attr.getField(a).getInt(null));
    }
    Matcher m = PKG.matcher(Files.readString(manifest));
    m.find();
    String appPkg = m.group(1);
    writeR(gen, appPkg, all, null);
    // the stand-ins of the maker's separate libraries (stubs/) keep their resources in the app's res/
    for (String lib : LIB_PACKAGES) writeR(gen, lib, all, null);
    int missing = 0;
    for (Map.Entry<String, List<String>> e : libSymbols.entrySet())
      if (!e.getKey().equals(appPkg)) missing += writeR(gen, e.getKey(), all, Symbols.parse(e.getValue()));
    droppedStyleableAttrs.forEach((k, v) -> v.forEach(a -> DROPPED.add("styleable " + k + " android:" + a + " (kept in R)")));
    Files.write(target.resolve("aapt-dropped.txt"), DROPPED);
    Files.write(target.resolve("r-missing.txt"), MISSING);
    if (missing > 0) System.out.println("AndroidRes: " + missing + " symbols of AAR R.txt files have no resource here "
        + "(API 30+ only, or stale), set to 0: target/r-missing.txt; dropped for aapt: target/aapt-dropped.txt");

    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_resource_apk=" + target.resolve("app.ap_") + "\n"
        + "android_merged_manifest=" + manifest + "\n"
        + "android_custom_package=" + appPkg + "\n");
  }

  static final List<String> LIB_PACKAGES =
      List.of("com.velvera.withdrawfunds", "com.velvera.invitefriends", "com.monetizationlib.data");

  // aapt (v1) knows no res/navigation folder: the app's res is copied with each navigation graph
  // moved to res/xml (NavInflater reads a graph through Resources.getXml either way).
  static final List<String> NAV_GRAPHS = new ArrayList<>();
  static Path appRes(Path base, Path target) throws IOException {
    Path src = base.resolve("src/main/res"), out = target.resolve("app-res");
    deleteTree(out);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (rel.startsWith("navigation/")) {
          NAV_GRAPHS.add(rel.substring(11).replaceFirst("\\.xml$", ""));
          rel = "xml/" + rel.substring(11);
        }
        Path dest = out.resolve(rel);
        Files.createDirectories(dest.getParent());
        Files.copy(f, dest);
      }
    }
    return out;
  }

  // ---- sources -------------------------------------------------------------------------------------
  static void copySources(Path base, Path out, String leftOutFile) throws IOException {
    Set<String> leftOut = new HashSet<>();
    if (!leftOutFile.equals("none") && Files.exists(Paths.get(leftOutFile)))
      for (String l : Files.readAllLines(Paths.get(leftOutFile))) {
        l = l.replaceFirst("#.*", "").trim();
        if (!l.isEmpty()) leftOut.add(l);
      }
    deleteTree(out);
    for (String root : List.of("src/main/java", "stubs")) {
      Path r = base.resolve(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
          if (rel.startsWith("stubs/backend/") || leftOut.contains(rel)
              || leftOut.stream().anyMatch(d -> d.endsWith("/") && rel.startsWith(d))) continue;
          Path dest = out.resolve(r.relativize(f).toString());
          Files.createDirectories(dest.getParent());
          Files.copy(f, dest);
        }
      }
    }
  }

  // ---- resource rewriting ------------------------------------------------------------------------
  static String fixXml(String x, Map<String, String> macros, boolean values) {
    if (values) {
      x = x.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");          // AAPT2 macros
      x = x.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>");                  // <id name=.../>
      x = x.replaceAll("<dimen(\\s[^>]*)>([^<]*%)</dimen>", "<item type=\"dimen\"$1>$2</item>");  // 30% dimen
      // <attr format="dimension" name="android:translationX"/> in a styleable: aapt (v1) takes it as a
      // redefinition of the framework attr. And framework attrs newer than API 29 are unknown to it:
      // drop them here, main() puts them back into the R classes.
      x = replace(x, "(?s)<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", d -> {
        String body = replace(d.group(2), "<attr\\b[^>]*name=\"android:([^\"]+)\"[^>]*/>", a -> {
          if (frameworkAttrs.contains(a.group(1))) return a.group().replaceAll("\\s+format=\"[^\"]*\"", "");
          droppedStyleableAttrs.computeIfAbsent(d.group(1), k -> new TreeSet<>()).add(a.group(1));
          return "";
        });
        return "<declare-styleable name=\"" + d.group(1) + "\">" + body + "</declare-styleable>";
      });
      x = replace(x, "(?s)<item\\s+name=\"android:([^\"]+)\"[^>]*>.*?</item>",          // style items
          i -> { if (frameworkAttrs.contains(i.group(1))) return i.group(); DROPPED.add("style item android:" + i.group(1)); return ""; });
    } else {
      x = x.replace("\"@id/", "\"@+id/");  // AAPT2 takes forward @id/ references; aapt (v1) needs @+id/
    }
    for (int i = 0; i < 5 && x.contains("@macro/"); i++)
      x = replace(x, "@macro/([A-Za-z0-9_.]+)", r -> macros.getOrDefault(r.group(1), r.group()));
    return x;
  }

  // Debian's aapt compiles against the API 29 framework-res.apk; a folder for API 30+ (values-v31,
  // color-v31, ...) names framework resources it lacks (android:lStar, system_neutral1_*). Drop such
  // folders; Robolectric (SDK 35) then resolves those resources to their lower-API variant.
  static boolean newerThanAapt(String entry) {
    Matcher m = Pattern.compile("-v(\\d+)(?:-|/)").matcher(entry.substring(4, entry.indexOf('/', 4) + 1));
    return m.find() && Integer.parseInt(m.group(1)) > 29;
  }

  // ---- R classes ------------------------------------------------------------------------------------
  static final class Symbols {
    final Map<String, Map<String, String>> ints = new TreeMap<>();  // type -> name -> value
    final Map<String, List<Integer>> arrays = new TreeMap<>();       // styleable -> attr ids
    final Map<String, Map<String, Integer>> indexes = new TreeMap<>(); // styleable -> suffix -> index

    static Symbols parse(List<String> lines) {
      Symbols s = new Symbols();
      String lastArray = null;
      for (String l : lines) {
        String[] p = l.trim().split("\\s+", 4);
        if (p.length < 4) continue;
        if (p[0].equals("int[]")) {
          lastArray = p[2];
          s.arrays.put(p[2], Arrays.stream(p[3].replaceAll("[{}\\s]", "").split(","))
              .filter(v -> !v.isEmpty()).map(v -> Integer.decode(v)).collect(Collectors.toList()));
          s.indexes.put(p[2], new LinkedHashMap<>());
        } else if (p[1].equals("styleable")) {
          String owner = lastArray != null && p[2].startsWith(lastArray + "_") ? lastArray : null;
          if (owner == null) continue;
          s.indexes.get(owner).put(p[2].substring(owner.length() + 1), Integer.decode(p[3]));
        } else {
          s.ints.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[3]);
        }
      }
      return s;
    }

    void addToStyleable(String styleable, String suffix, int id) {
      List<Integer> ids = arrays.get(styleable);
      if (ids == null || indexes.get(styleable).containsKey(suffix)) return;
      List<Map.Entry<String, Integer>> byIndex = new ArrayList<>();
      indexes.get(styleable).forEach((k, v) -> byIndex.add(Map.entry(k, ids.get(v))));
      byIndex.add(Map.entry(suffix, id));
      byIndex.sort(Comparator.comparingLong(e -> e.getValue() & 0xffffffffL));
      ids.clear();
      indexes.get(styleable).clear();
      for (int i = 0; i < byIndex.size(); i++) {
        ids.add(byIndex.get(i).getValue());
        indexes.get(styleable).put(byIndex.get(i).getKey(), i);
      }
    }
  }

  // Writes PKG.R with every symbol of `all`, or (for a library) only those `wanted` names; returns the
  // number of wanted symbols that `all` lacks (written as 0).
  static final List<String> MISSING = new ArrayList<>();
  static final Set<String> DROPPED = new TreeSet<>();
  static int writeR(Path gen, String pkg, Symbols all, Symbols wanted) throws IOException {
    int[] missing = {0};
    StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    Set<String> types = new TreeSet<>(all.ints.keySet());
    if (wanted != null) { types = new TreeSet<>(wanted.ints.keySet()); }
    types.add("styleable");
    for (String type : types) {
      StringBuilder t = new StringBuilder();
      if (type.equals("styleable")) {
        Symbols src = wanted != null ? wanted : all;
        for (String s : src.arrays.keySet()) {
          if (!all.arrays.containsKey(s)) { missing[0]++; MISSING.add(pkg + " styleable " + s); continue; }
          t.append("    public static final int[] ").append(s).append(" = {")
              .append(all.arrays.get(s).stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(",")))
              .append("};\n");
          for (String suffix : (wanted != null ? wanted : all).indexes.get(s).keySet()) {
            Integer idx = all.indexes.get(s).get(suffix);
            if (idx == null) { missing[0]++; MISSING.add(pkg + " styleable " + s + "_" + suffix); idx = 0; }
            t.append("    public static final int ").append(s).append('_').append(suffix).append(" = ").append(idx).append(";\n");
          }
        }
      } else {
        Map<String, String> values = all.ints.getOrDefault(type, Map.of());
        for (String n : (wanted != null ? wanted.ints.get(type).keySet() : values.keySet())) {
          String v = values.get(n);
          if (v == null) { missing[0]++; MISSING.add(pkg + " " + type + " " + n); v = "0"; }
          t.append("    public static final int ").append(n).append(" = ").append(v).append(";\n");
        }
      }
      if (t.length() > 0) b.append("  public static final class ").append(type).append(" {\n").append(t).append("  }\n");
    }
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.append("}\n"));
    return missing[0];
  }

  // ---- small helpers --------------------------------------------------------------------------------
  static String replace(String s, String regex, java.util.function.Function<MatchResult, String> f) {
    return Pattern.compile(regex).matcher(s).replaceAll(r -> Matcher.quoteReplacement(f.apply(r)));
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      // keep META-INF/*.kotlin_module: kotlinc finds top-level functions (viewModels, viewModelScope) through it
      if (e.isDirectory() || e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
      Path out = dest.resolve(e.getName());
      Files.createDirectories(out.getParent());
      Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String read(InputStream in) throws IOException {
    try (in) { return new String(in.readAllBytes(), "UTF-8"); }
  }

  static boolean onPath(String tool) {
    return Arrays.stream(System.getenv("PATH").split(":")).anyMatch(d -> Files.isExecutable(Paths.get(d, tool)));
  }

  // Runs cmd; output to `capture` (and returned) or to this process's stdout/stderr.
  static String run(List<String> cmd, Path capture) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd);
    if (capture != null) pb.redirectErrorStream(true).redirectOutput(capture.toFile()); else pb.inheritIO();
    Process p = pb.start();
    if (p.waitFor() != 0) throw new RuntimeException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    return capture != null ? Files.readString(capture) : "";
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
