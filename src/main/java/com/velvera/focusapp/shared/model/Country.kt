package com.velvera.focusapp.shared.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/** A country row of the country picker; countrySelected marks the chosen one. */
@Keep
class Country(val name: String? = null) : BaseObservable() {

    var countrySelected: Boolean = false
        set(value) { field = value; notifyPropertyChanged(61) }

    @Bindable
    fun getSelected(): Boolean = countrySelected
}
