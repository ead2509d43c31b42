/*
 * Reads and writes app state in the PrefsStore preferences under fixed string keys: flags and
 * counters as plain values, and model objects (user, task, sleep cycle, configs, earning estimate)
 * as Gson JSON. The user is also cached in currentUser, so getUser parses the stored JSON only
 * while that cache is empty. The partial updaters load through getUser, change the cached user and
 * write the whole object back with saveUser. Session clearing goes through
 * PrefsStore.clearSessionData and clearUser, which remove stored keys.
 */
package app.prefs

import app.model.CyclicAdsResponse
import com.velvera.focusapp.shared.extension.toJson
import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserConfig
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.utility.AppUtils
import com.google.gson.Gson

object AppSettings {
    /**
     * In-memory copy of the stored user; saveUser and clearUser keep it in step with the
     * user_details key, while clearAll removes that key but leaves this copy.
     */
    private var currentUser: User? = null

    // Callers reach the settings as AppSettings.instance / getInstance() and read the stored
    // values as properties; each property reads through the getter below.
    val instance: AppSettings @JvmName("instance") get() = this
    fun getInstance(): AppSettings = this
    val user: User? @JvmName("user") get() = getUser()
    val userConfig: UserConfig? @JvmName("userConfig") get() = getUserConfig()
    val appConfig: AppConfig? @JvmName("appConfig") get() = getAppConfig()
    val task: TaskModel? @JvmName("task") get() = getTask()
    val sleepCycle: SleepCycle? @JvmName("sleepCycle") get() = getSleepCycle()
    val sessionId: String? @JvmName("sessionId") get() = getSessionId()
    val lastSleepCycleId: String? @JvmName("lastSleepCycleId") get() = getLastSleepCycleId()
    val earningEstimate: EstimatedEarningModel? @JvmName("earningEstimate") get() = getEarningEstimate()
    val isNotificationOn: Boolean get() = getIsNotificationOn()
    val shouldShowCycleAds: Boolean @JvmName("shouldShowCycleAds") get() = getShouldShowCycleAds()
    val cycleAdsPause: Boolean @JvmName("cycleAdsPause") get() = getCycleAdsPause()
    val subscriptionPromoDialogShow: Int @JvmName("subscriptionPromoDialogShow") get() = getSubscriptionPromoDialogShow()
    val subscriptionExpireDialogShow: Int @JvmName("subscriptionExpireDialogShow") get() = getSubscriptionExpireDialogShow()

    /**
     * Removes only the keys listed in PrefsStore.clearSessionData; is_first_login and
     * app_installed_double_reward then read their default true again, and currentUser is not
     * cleared.
     */
    fun clearAll() {
        PrefsStore.getInstance().clearSessionData()
    }

    fun saveShouldShowCycleAds(value: Boolean) {
        PrefsStore.getInstance().putBoolean("shouldShowCycleAds", value)
    }

    /**
     * Reads the copy that saveUser writes from user.shouldShowCycleAds; it is false before any
     * user is saved.
     */
    fun getShouldShowCycleAds(): Boolean {
        return PrefsStore.getInstance().getBool("shouldShowCycleAds")
    }

    /**
     * For a null user the flag copy is skipped, so the flag keeps its last value; the null is
     * still cached and written, and Gson writes it as the text null, which getUser parses back to
     * null.
     */
    fun saveUser(user: User?) {
        if (user != null) {
            saveShouldShowCycleAds(user.shouldShowCycleAds)
        }
        currentUser = user
        user?.notifyChange()
        PrefsStore.getInstance().putString("user_details", Gson().toJson(user))
    }

    /**
     * Parses only while the cache is empty; if the stored JSON yields null, the cache stays null
     * and the next call reads preferences again. A parse exception is not caught here and reaches
     * the caller.
     */
    fun getUser(): User? {
        if (currentUser == null) {
            val jsonCache: String? = PrefsStore.getInstance().getString("user_details")
            currentUser = Gson().fromJson<User>(jsonCache, User::class.java)
        }
        return currentUser
    }

    fun saveAppSessionCount(count: Int) { PrefsStore.getInstance().putInt("app_session_count", count) }
    fun getAppSessionCount(): Int = PrefsStore.getInstance().getInt("app_session_count", 0)
    fun saveIsFirstLogin(firstLogin: Boolean) { PrefsStore.getInstance().putBoolean("is_first_login", firstLogin) }
    /**
     * Treated as a first login until a value is saved, and again after clearAll removes the key.
     */
    fun isFirstLogin(): Boolean = PrefsStore.getInstance().getBoolean("is_first_login", true)
    fun saveIsLogin(isLogin: Boolean) { PrefsStore.getInstance().putBoolean("is_login", isLogin) }
    fun saveCycleAdsPause(pause: Boolean) { PrefsStore.getInstance().putBoolean("cycle_ads_pause", pause) }
    fun getCycleAdsPause(): Boolean = PrefsStore.getInstance().getBoolean("cycle_ads_pause", false)
    fun saveCycleAdsPauseToViewSub(pause: Boolean) { PrefsStore.getInstance().putBoolean("cycle_ads_pause_to_view_sub", pause) }
    fun getCycleAdsPauseToViewSub(): Boolean = PrefsStore.getInstance().getBoolean("cycle_ads_pause_to_view_sub", false)
    fun saveIsNotificationOn(value: Boolean) { PrefsStore.getInstance().putBoolean("is_notification_on", value) }
    /**
     * Notifications count as on until saveIsNotificationOn stores false.
     */
    fun getIsNotificationOn(): Boolean = PrefsStore.getInstance().getBoolean("is_notification_on", true)
    fun saveWasFeedbackShown(shown: Boolean) { PrefsStore.getInstance().putBoolean("was_feedback_shown", shown) }
    fun getWasFeedbackShown(): Boolean = PrefsStore.getInstance().getBoolean("was_feedback_shown", false)
    fun saveShowOverlayTransparent(show: Boolean) { PrefsStore.getInstance().putBoolean("show_overlay_transparent", show) }
    fun getShowOverlayTransparent(): Boolean = PrefsStore.getInstance().getBoolean("show_overlay_transparent", false)

    /**
     * Loads the cache through getUser() first, then works on currentUser. Only the four balance
     * fields are copied. A null argument still re-saves the cache unchanged.
     */
    fun updateUserBalances(user: User?) {
        getUser()
        if (user != null) {
            currentUser?.cashOutPercent = user.cashOutPercent
            currentUser?.coinBalance = user.coinBalance
            currentUser?.userBalance = user.userBalance
            currentUser?.userBalanceDouble = user.userBalanceDouble
        }
        saveUser(currentUser)
    }

    /**
     * Works like updateUserBalances, but copies only currentAppInstalled.
     */
    fun updateCurrentAppInstalled(user: User?) {
        getUser()
        if (user != null) {
            currentUser?.currentAppInstalled = user.currentAppInstalled
        }
        saveUser(currentUser)
    }

    /**
     * With no cached or stored user the assignment is skipped, and saveUser(null) writes null
     * back.
     */
    fun resetCurrentAppInstalled() {
        getUser()
        currentUser?.currentAppInstalled = 0
        saveUser(currentUser)
    }

    /**
     * A null id is ignored, so the previously stored session id stays in place.
     */
    fun saveSessionId(sessionId: String?) {
        sessionId ?: return
        PrefsStore.getInstance().putString("session_id", sessionId)
    }

    fun getSessionId(): String? {
        return PrefsStore.getInstance().getString("session_id")
    }

    fun saveSubscriptionExpireDialogShow(value: Int) {
        PrefsStore.getInstance().putInt("subscription_expire_dialog_show", value)
    }

    fun getSubscriptionExpireDialogShow(): Int {
        return PrefsStore.getInstance().getInt("subscription_expire_dialog_show", 0)
    }

    fun saveSubscriptionExpireDialogNeedShow(value: Boolean) {
        PrefsStore.getInstance().putBoolean("subscription_expire_dialog_need_show", value)
    }

    fun getSubscriptionExpireDialogNeedShow(): Boolean {
        return PrefsStore.getInstance().getBoolean("subscription_expire_dialog_need_show", false)
    }

    fun saveSubscriptionPromoDialogShow(value: Int) {
        PrefsStore.getInstance().putInt("subscription_promo_dialog_show", value)
    }

    fun getSubscriptionPromoDialogShow(): Int {
        return PrefsStore.getInstance().getInt("subscription_promo_dialog_show", 0)
    }

    fun saveDailyEarningLimitForSession(value: Boolean) {
        PrefsStore.getInstance().putBoolean("daily_earning_limit_for_session", value)
    }

    fun getDailyEarningLimitForSession(): Boolean {
        return PrefsStore.getInstance().getBoolean("daily_earning_limit_for_session", false)
    }

    /**
     * SharedPreferences treats putString with null as removing the key, so saving null clears the
     * last sleep cycle id.
     */
    fun saveLastSleepCycleId(value: String?) {
        PrefsStore.getInstance().putString("last_sleep_cycle_id", value)
    }

    fun getLastSleepCycleId(): String? {
        return PrefsStore.getInstance().getString("last_sleep_cycle_id")
    }

    fun saveEarningEstimate(earningEstimate: EstimatedEarningModel?) {
        AppUtils.logError("EARNING DATA ---> ", earningEstimate.toJson())
        PrefsStore.getInstance().putString("earning_estimate", Gson().toJson(earningEstimate))
    }

    fun getEarningEstimate(): EstimatedEarningModel? {
        val json: String? = PrefsStore.getInstance().getString("earning_estimate")
        val estimate = Gson().fromJson<EstimatedEarningModel>(json, EstimatedEarningModel::class.java)
        return estimate
    }

    fun saveTask(task: TaskModel?) {
        PrefsStore.getInstance().putString("task_details", Gson().toJson(task))
    }

    fun getTask(): TaskModel? {
        // Unlike getUser, getEarningEstimate and the config getters, this getter catches a JSON
        // parse exception, prints it and returns null.
        return try {
            val json: String? = PrefsStore.getInstance().getString("task_details")
            val task = Gson().fromJson<TaskModel>(json, TaskModel::class.java)
            task
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveSleepCycle(sleepCycle: SleepCycle?) {
        PrefsStore.getInstance().putString("sleep_cycle_details", Gson().toJson(sleepCycle))
    }

    fun getSleepCycle(): SleepCycle? {
        // Catches parse exceptions and returns null in the same way as getTask.
        return try {
            val json: String? = PrefsStore.getInstance().getString("sleep_cycle_details")
            val sleepCycle = Gson().fromJson<SleepCycle>(json, SleepCycle::class.java)
            sleepCycle
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveCyclicEarning(cyclicEarning: CyclicAdsResponse?) {
        PrefsStore.getInstance().putString("cyclic_earning", Gson().toJson(cyclicEarning))
    }

    fun saveUserConfig(userConfig: UserConfig?) {
        PrefsStore.getInstance().putString("user_config", Gson().toJson(userConfig))
    }

    fun getUserConfig(): UserConfig? {
        val json: String? = PrefsStore.getInstance().getString("user_config")
        val config: UserConfig? = Gson().fromJson(json, UserConfig::class.java)
        return config
    }

    /**
     * Removes the stored user and the cache together, so the next getUser has no stored JSON to
     * parse.
     */
    fun clearUser() {
        PrefsStore.getInstance().clearUserDetails()
        currentUser = null
    }

    /**
     * A null config is not written, so the last stored config survives.
     */
    fun saveAppConfig(appConfig: AppConfig?) {
        if (appConfig != null) {
            PrefsStore.getInstance().putString("app_config", Gson().toJson(appConfig))
        }
    }

    fun getAppConfig(): AppConfig? {
        val json: String? = PrefsStore.getInstance().getString("app_config")
        val config: AppConfig? = Gson().fromJson(json, AppConfig::class.java)
        return config
    }

    fun saveAppInstalledDoubleReward(rewarded: Boolean) {
        PrefsStore.getInstance().putBoolean("app_installed_double_reward", rewarded)
    }
    /**
     * Defaults to true until saveAppInstalledDoubleReward writes a value, and again after clearAll
     * removes the key.
     */
    fun getAppInstalledDoubleReward(): Boolean {
        return PrefsStore.getInstance().getBoolean("app_installed_double_reward", true)
    }
}
