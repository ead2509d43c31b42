package com.velvera.focusapp.views

/**
 * Two rotation directions, with CCW declared first as ordinal 0 and CW as ordinal 1.
 */
enum class RotationDirection {
    CCW,
    CW
}
