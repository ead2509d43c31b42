/*
 * Wraps one private SharedPreferences file as a process-wide singleton with string and boolean
 * getters and setters. Writes use apply, so memory is updated at once and the file is written to
 * disk asynchronously.
 */
package app.referral

import android.content.Context
import android.content.SharedPreferences

class PreferenceStorage private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("InviteReferralFriend", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Returns "" rather than null for a missing key.
     */
    fun getString(key: String): String? = preferences.getString(key, "")

    fun getStringOrDefault(key: String,defaultString:String): String? = preferences.getString(key, defaultString)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String,default:Boolean): Boolean {
        return preferences.getBoolean(key,default)
    }


    companion object {
        private var instance: PreferenceStorage? = null

        /**
         * Only the first call's context opens the file, and later contexts are ignored.
         */
        fun getOrCreate(context: Context) : PreferenceStorage {
            if (instance == null) {
                instance = PreferenceStorage(context)
            }
            return instance!!
        }
    }
}
