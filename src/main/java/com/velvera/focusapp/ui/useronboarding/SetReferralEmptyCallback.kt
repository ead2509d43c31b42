/*
 * No-op callback passed to getUser after the referral step.
 */
package com.velvera.focusapp.ui.useronboarding

internal object SetReferralEmptyCallback : () -> Unit {
    override fun invoke() { }
}
