package com.velvera.focusapp.views

/**
 * Four value format constants, with ordinals running from PERCENT at 0 to FLOAT at 3.
 */
enum class ValueFormat {
    PERCENT,
    DECIMAL_PERCENT,
    INT,
    FLOAT
}
