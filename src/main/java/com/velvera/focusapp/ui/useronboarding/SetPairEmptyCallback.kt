/*
 * No-op callback passed to getUser after pairing succeeds.
 */
package com.velvera.focusapp.ui.useronboarding

internal object SetPairEmptyCallback : () -> Unit {
    override fun invoke() { }
}
