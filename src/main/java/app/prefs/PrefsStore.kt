/*
 * Wraps one SharedPreferences file, opened in private mode from Controller.appContext(), behind a
 * lazily created shared instance, so AppSettings and LanguageManager read and write the same file.
 * Reads take a default value, and writes go through apply, which updates memory at once and saves
 * to disk in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.velvera.focusapp.controller.Controller

/** SharedPreferences store. */
internal class PrefsStore private constructor() {
    private val prefs: SharedPreferences =
        Controller.appContext().getSharedPreferences("com.velvera.focusapp", Context.MODE_PRIVATE)

    /**
     * Removes seven session keys, each in its own apply; keys such as session_id, app_language and
     * the subscription counters are kept.
     */
    fun clearSessionData() {
        prefs.edit().remove("is_login").apply()
        prefs.edit().remove("user_details").apply()
        prefs.edit().remove("was_feedback_shown").apply()
        prefs.edit().remove("is_show_tutorial").apply()
        prefs.edit().remove("is_first_login").apply()
        prefs.edit().remove("app_installed_double_reward").apply()
        prefs.edit().remove("show_overlay_transparent").apply()
    }

    /**
     * Unlike getStringOr, the fallback here is fixed by this method rather than chosen by the
     * caller.
     */
    fun getString(key: String): String? {
        return prefs.getString(key, "")
    }

    fun getStringOr(key: String, orOtherString: String?): String? {
        return prefs.getString(key, orOtherString)
    }

    fun getInt(key: String, orOtherInt: Int): Int {
        return prefs.getInt(key, orOtherInt)
    }

    fun getBoolean(key: String, orOtherBoolean: Boolean): Boolean {
        return prefs.getBoolean(key, orOtherBoolean)
    }

    fun getBool(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun clearUserDetails() {
        prefs.edit().remove("user_details").apply()
    }


    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    companion object {
        private var instance: PrefsStore? = null

        /**
         * The instance, and with it the preferences file, is created on the first call, which
         * needs Controller.appContext() to return a usable context.
         */
        fun getInstance(): PrefsStore {
            if (instance == null) {
                instance = PrefsStore()
            }
            return instance!!
        }
    }
}
