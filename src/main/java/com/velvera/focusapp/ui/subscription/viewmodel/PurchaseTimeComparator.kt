/*
 * Sorts purchases newest first, because o2 is compared with o1, reversing ascending purchaseTime.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.android.billingclient.api.Purchase

class PurchaseTimeComparator : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int {
        return o2.purchaseTime.compareTo(o1.purchaseTime)
    }
}
