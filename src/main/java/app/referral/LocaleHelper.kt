package app.referral

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import java.util.Locale

object LocaleHelper {
    // دریافت زبان ذخیره شده یا پیش‌فرض
    private fun getLanguage(context: Context, defaultLanguage: String): String {
        // A missing key already yields defaultLanguage; "en" only covers a null result.
        return PreferenceStorage.getOrCreate(context).getStringOrDefault("app_language", defaultLanguage)
            ?: "en" // پیش‌فرض برنامه (یا هر زبانی که می‌خواهید)
    }

    // ایجاد Context محلی‌سازی شده با زبان انتخاب شده
    @TargetApi(Build.VERSION_CODES.N)
    private fun createLocalizedContext(context: Context, language: String?): Context {
        // setDefault changes the process-wide default locale, not just the returned context.
        val locale = Locale(language!!)
        Locale.setDefault(locale)

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        val localizedContext = context.createConfigurationContext(configuration)

        return localizedContext
    }

    // تنظیم زبان جدید
    fun setLanguage(context: Context, language: String?): Context {
        saveLanguage(context, language)
        return createLocalizedContext(context, language)
    }

    // ذخیره زبان انتخاب شده
    fun saveLanguage(context: Context?, language: String?) {
        PreferenceStorage.getOrCreate(context!!).putString("app_language", language)
    }

    // دریافت کانتکست محلی‌سازی شده با زبان فعلی
    fun getLocalizedContext(context: Context): Context {
        val language = getLanguage(context, "en") // زبان پیش‌فرض: انگلیسی
        return setLanguage(context, language)
    }

    fun getLanguage(context: Context): String {
        return getLanguage(context, "en") // زبان پیش‌فرض: انگلیسی
    }
}
