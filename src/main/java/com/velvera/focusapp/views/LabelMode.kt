/*
 * Two label modes, VIEW and TEXT_ONLY, visible only within this module.
 */
package com.velvera.focusapp.views

internal enum class LabelMode {
    VIEW,

    TEXT_ONLY
}
