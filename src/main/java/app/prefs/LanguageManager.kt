/*
 * Keeps the user's chosen Language as Gson JSON in PrefsStore and builds Context objects whose
 * configuration uses a given locale. wrapContext combines the two: it reads the saved language and
 * returns a context for its locale.
 */
package app.prefs

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.velvera.focusapp.shared.extension.toJson
import com.velvera.focusapp.shared.model.Language
import com.google.gson.Gson
import java.util.Locale

/** Language selection. */
object LanguageManager {

    // Callers read the language as LanguageManager.language or through getInstance().
    val language: Language @JvmName("language") get() = getLanguage()
    fun getInstance(): LanguageManager = this

    fun wrapContext(context: Context): Context {
        val language = getLanguage()
        return createContextForLanguage(context, language.locale)
    }

    fun saveLanguage(language: Language?) {
        val json = Gson().toJson(language)
        PrefsStore.getInstance().putString("app_language", json)
    }

    fun getLanguage(): Language {
        // Until app_language is saved, getStringOr returns the JSON of the first entry of
        // Language.getLanguageList(), so that entry is the default language.
        val defaultLang = Language.getLanguageList()[0].toJson()
        val savedLang = PrefsStore.getInstance().getStringOr("app_language", defaultLang)
        return Gson().fromJson(savedLang, Language::class.java)
    }

    fun createContextForLanguage(context: Context, language: String?): Context {
        return createLocaleContext(context, language)
    }

    // Falls back to English when no language is given.
    @TargetApi(Build.VERSION_CODES.N)
    private fun createLocaleContext(context: Context, language: String?): Context {
        // Locale.setDefault changes the process-wide default locale as a side effect, while the
        // given context keeps its own configuration; only the returned context uses the copied
        // configuration with the new locale.
        val locale = Locale(language ?: "en")
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }
}
