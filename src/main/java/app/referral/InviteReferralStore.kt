/*
 * Persists invite-referral settings, user identity, language choice and three Gson-serialized
 * configuration objects as key/value entries in the shared PreferenceStorage file. Each property
 * reads or writes through PreferenceStorage.getOrCreate on every access, so nothing is cached here
 * and a value set through one instance is visible through any other. The companion holds one
 * lazily created instance that callers fetch with getOrCreate or replace with setInstance.
 */
package app.referral

import android.content.Context
import com.velvera.invitefriends.model.InviteReferralConfig
import com.velvera.invitefriends.model.InviteReferralGeneralScreenInfo
import com.velvera.invitefriends.model.InviteReferralTutorialText
import com.google.gson.Gson

class InviteReferralStore(private val context: Context) {

    /**
     * String properties here read back an empty string when their key was never written, because
     * PreferenceStorage.getString passes "" as the default.
     */
    var userName: String
        get() = PreferenceStorage.getOrCreate(context).getString("invite_friend_user_name").orEmpty()
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_friend_user_name", value)

    var packageName: String
        get() = PreferenceStorage.getOrCreate(context).getString("invite_friend_package_name").orEmpty()
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_friend_package_name", value)

    var appName: String
        get() = PreferenceStorage.getOrCreate(context).getString("invite_friend_app_name").orEmpty()
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_friend_app_name", value)

    var languageName: String
        get() = PreferenceStorage.getOrCreate(context).getString("language_name_pref").orEmpty()
        set(value) = PreferenceStorage.getOrCreate(context).putString("language_name_pref", value)

    var languageCode: String
        get() = PreferenceStorage.getOrCreate(context).getString("language_code_pref").orEmpty()
        set(value) = PreferenceStorage.getOrCreate(context).putString("language_code_pref", value)

    /**
     * Typed as nullable, but an unwritten key still reads as "" from PreferenceStorage.getString.
     */
    var authCode: String?
        get() = PreferenceStorage.getOrCreate(context).getString("invite_friend_auth_code")
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_friend_auth_code", value)

    /**
     * Defaults to true until something writes false.
     */
    var isProduction: Boolean
        get() = PreferenceStorage.getOrCreate(context).getBoolean("invite_is_production",true)
        set(value) = PreferenceStorage.getOrCreate(context).putBoolean("invite_is_production", value)

    var isTutorialShow: Boolean
        get() = PreferenceStorage.getOrCreate(context).getBoolean("invite_is_tutorial_show",false)
        set(value) = PreferenceStorage.getOrCreate(context).putBoolean("invite_is_tutorial_show", value)

    var userId: String?
        get() = PreferenceStorage.getOrCreate(context).getString("invite_friend_user_id")
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_friend_user_id", value)

    /**
     * Stored as JSON, and an unwritten key yields "", which Gson parses to null, so the getter
     * returns null until a config is saved. Each read builds a new Gson and a new object, so
     * changes to a returned object are not stored until it is assigned back.
     */
    var referralConfig: InviteReferralConfig?
        get() = Gson().fromJson(
            PreferenceStorage.getOrCreate(context).getString("invite_referral_config"),
            InviteReferralConfig::class.java
        )
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_referral_config", Gson().toJson(value))

    /**
     * Write-only: the value is stored under its own key, and this class has no getter for it.
     */
    fun setVersionName(versionName: String){
        PreferenceStorage.getOrCreate(context).putString("invite_friend_version_name", versionName)
    }

    var tutorialText: InviteReferralTutorialText?
        get() = Gson().fromJson(
            PreferenceStorage.getOrCreate(context).getString("invite_referral_tutorial"),
            InviteReferralTutorialText::class.java
        )
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_referral_tutorial", Gson().toJson(value))

    var generalScreenInfo: InviteReferralGeneralScreenInfo?
        get() = Gson().fromJson(
            PreferenceStorage.getOrCreate(context).getString("invite_referral_general_screen"),
            InviteReferralGeneralScreenInfo::class.java
        )
        set(value) = PreferenceStorage.getOrCreate(context).putString("invite_referral_general_screen", Gson().toJson(value))

    companion object {
        private var instance: InviteReferralStore? = null

        fun getInstance(): InviteReferralStore? = instance

        fun setInstance(store: InviteReferralStore?) {
            instance = store
        }

        // The first call creates the instance with the given context. Later calls ignore their
        // context and return the held instance unless setInstance(null) has cleared it.
        fun getOrCreate(context: Context): InviteReferralStore? {
            if (getInstance() == null) {
                setInstance(InviteReferralStore(context))
            }
            return getInstance()
        }
    }
}
