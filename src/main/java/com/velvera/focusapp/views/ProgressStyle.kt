package com.velvera.focusapp.views

/**
 * Four progress styles, with ordinals following declaration order from STYLE_SWEEP to
 * STYLE_CANDY_CANE.
 */
enum class ProgressStyle {
    STYLE_SWEEP,

    STYLE_RADIAL,

    STYLE_LINEAR,

    STYLE_CANDY_CANE,
}
