package billing

import com.android.billingclient.api.Purchase
import com.velvera.focusapp.ui.subscription.model.MemberShip

/**
 * The checks BillingViewModel makes before it starts a purchase: is the product already owned
 * according to the backend, according to this device, and is it a change from another tier.
 */
object PurchaseChecks {

    /** The backend lists the product as a subscription the user holds. */
    fun isOnServer(remote: List<MemberShip>, productId: String): Boolean =
        remote.any { it.gProductId == productId && it.hasSubscribed }

    /** A purchase on this device already holds the product. */
    fun isOnDevice(purchases: List<Purchase>, productId: String): Boolean =
        purchases.any { it.products.contains(productId) }

    /** The device holds another tier's subscription, so buying this one replaces it. */
    fun isUpgradable(purchases: List<Purchase>, productId: String): Boolean =
        purchases.any { purchase ->
            purchase.products.any { it != productId && MemberShip.tierOf(it) != null }
        }
}
