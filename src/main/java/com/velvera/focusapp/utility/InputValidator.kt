/*
 * Checks user input: email text against Android's email address pattern, and strings for zero
 * length.
 */
package com.velvera.focusapp.utility

import android.text.TextUtils
import android.util.Patterns

object InputValidator {
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null and empty input both give false.
        return if (target == null) false else !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(
            target
        ).matches()
    }

    fun isEmptyString(strField: String): Boolean {
        return strField.length == 0
    }
}
