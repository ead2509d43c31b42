/*
 * Pads one-character number strings with a leading zero: 7 becomes 07.
 */
package com.velvera.focusapp.views.spinnertimer

fun Int.formatTwoDigits(): String {
    val value = toString()
    return if (value.length < 2) "0$value" else value
}
