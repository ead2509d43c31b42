package com.velvera.focusapp.shared.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/** An app language: its display name and locale code; selected marks the chosen row. */
@Keep
class Language(var name: String = "", var locale: String? = null) : BaseObservable() {

    @get:Bindable
    var selected: Boolean = false
        set(value) { field = value; notifyPropertyChanged(61) }

    companion object {
        /** The languages the user can pick; the first is the default, the others show as auto-translated.
         *  Names are plain ASCII: each request carries the name in its language header. */
        @JvmStatic
        fun getLanguageList(): List<Language> =
            listOf(Language("English", "en"), Language("Spanish", "es"), Language("French", "fr"), Language("Hindi", "hi"))
    }
}
