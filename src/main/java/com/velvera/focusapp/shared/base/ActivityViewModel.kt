/*
 * Extension that returns the ViewModel of the given class for this activity, using the supplied
 * factory when there is one and the default provider otherwise.
 */
package com.velvera.focusapp.shared.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Gets or creates a ViewModel scoped to this activity.
 */
fun <T : ViewModel> AppCompatActivity.createViewModel(
    factory: ViewModelProvider.Factory?,
    model: KClass<T>
): T {
    return if (factory == null) {
        ViewModelProvider(this).get(model.java)
    } else {
        ViewModelProvider(this, factory).get(model.java)
    }
}
