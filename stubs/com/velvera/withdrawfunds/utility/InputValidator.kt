// Stand-in for the withdraw-funds library's input checks (the maker's separate library; not served).
package com.velvera.withdrawfunds.utility

import android.util.Patterns

object InputValidator {
    fun isEmpty(value: String?): Boolean = value.isNullOrBlank()

    fun isValidEmail(value: String?): Boolean =
        !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
}
