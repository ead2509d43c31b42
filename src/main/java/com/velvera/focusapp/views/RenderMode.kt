package com.velvera.focusapp.views

/**
 * Two rendering modes, VIEW and STROKE_ONLY, visible only within this module.
 */
internal enum class RenderMode {
    VIEW,

    STROKE_ONLY
}
