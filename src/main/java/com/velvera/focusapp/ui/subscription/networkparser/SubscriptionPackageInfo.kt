/*
 * Pairs a list of memberships with an optional current one; @Keep stops shrinking tools from
 * removing or renaming it.
 */
package com.velvera.focusapp.ui.subscription.networkparser

import androidx.annotation.Keep
import com.velvera.focusapp.ui.subscription.model.MemberShip

@Keep
data class SubscriptionPackageInfo(
    val subscriptions: ArrayList<MemberShip>,
    val currentSubscription: MemberShip?
)
