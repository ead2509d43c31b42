/*
 * Wraps the Play Billing client for subscription products and publishes what it learns as state
 * flows for the UI. initSession builds the client and starts a connection; a successful setup then
 * requests product details and owned subscriptions, whose callbacks fill productWithProductDetails
 * and the client state. Results of a purchase flow arrive in onPurchasesUpdated, which either
 * hands purchases to processPurchases or records a failure reason and message in that same state.
 * Disconnections are retried on the main looper with a doubling delay, and the backendProducts
 * list is shared and changed in place by processPurchases and updateBackendProducts.
 */
package com.velvera.focusapp.ui.subscription

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.extension.toJson2
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.min

/**
 * The default scope uses a SupervisorJob on Dispatchers.Default, so one failed launch does not
 * cancel the others.
 */
class BillingClientExtension(
    private val applicationContext: Context,
    val backendProducts: List<MemberShip>,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener {

    /**
     * Categories paired with a message in BillingClientStatUI.purchaseFailure: AOK marks a
     * processed purchase list, EMPTY is the initial value, and RESET marks a cleared failure.
     */
    enum class PurchaseFailureReason(private val code: Int) {
        AOK(200),
        DECLINE(400),
        OWNED(401),
        UNAVAILABLE(404),
        DEV_ERROR(405),
        CANCEL(420),
        EMPTY(410),
        RESET(406),
        CLIENT_ERROR(411),
        SERVET_ACK_FAIL(415)
        ;
    }

    /**
     * Stays null until setClientConnectionListener is called; every use goes through a safe call,
     * so callbacks are skipped until then.
     */
    private var onBillingClientConnectionListener: BillingClientConnectionListener? = null
    /**
     * Keyed by backend tier name rather than Play product id; onProductDetailsResponse builds the
     * map.
     */
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>>(mapOf())
    val productWithProductDetails = _productWithProductDetails.asStateFlow()

    /**
     * Holds the last list passed to isUnchangedPurchaseList; it starts as null.
     */
    private var cachedPurchasesList: List<Purchase>? = null

    /**
     * Delay used for the next reconnect attempt; it doubles after each retry and returns to the
     * start value after a successful setup.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * The default snapshot has no purchases and an EMPTY reason with an empty message.
     */
    data class BillingClientStatUI(
        val purchases: List<Purchase> = emptyList(),
        val isNewPurchase: Boolean = false,
        val purchaseFailure: Pair<PurchaseFailureReason, String> = Pair(PurchaseFailureReason.EMPTY, "")
    )

    /**
     * billingStateFlow exposes this same flow typed as a read-only Flow.
     */
    private val _clientState = MutableStateFlow(BillingClientStatUI())
    var billingStateFlow: Flow<BillingClientStatUI> = _clientState

    //Google Billing Library Items
    private var billingClient: BillingClient? = null

    /**
     * Returns the items of list that satisfy p against at least one element of list2, keeping
     * their order and duplicates; once isMatch is true, the || stops calling p. Example: list [a,
     * b], list2 [x], with p true only for (b, x), gives [b].
     */
    private fun <T, U> intersect(
        list: Iterable<T>,
        list2: Iterable<U>,
        p: (T,U) -> Boolean
    ): List<T> {
        val matches = mutableListOf<T>()
        list.forEach { item ->
            var isMatch = false
            list2.forEach { other ->
                isMatch = isMatch || p(item, other)
            }
            if (isMatch) matches.add(item)
        }
        return matches
    }

    /**
     * Compares with List equality, element by element; on a mismatch it stores the new list, so a
     * second call with an equal list returns true.
     */
    private fun isUnchangedPurchaseList(purchasesList: List<Purchase>?): Boolean {
        val result = purchasesList == cachedPurchasesList
        if (!result) cachedPurchasesList = purchasesList
        return result
    }

    /**
     * isRestore is true for owned-subscription queries and false for purchase-flow results, and it
     * becomes isNewPurchase inverted.
     */
    fun processPurchases(purchases: List<Purchase>?, isRestore: Boolean) {
        Log.d(tag, "processPurchases: ${purchases?.toJson2()} purchase(s)")
        // A null list leaves the state untouched, so onPurchasesUpdated sets the EMPTY failure
        // itself.
        purchases ?: return

        // Clears hasSubscribed on the first backend product that has it set, before the purchase
        // list is filtered.
        backendProducts.firstOrNull { it.hasSubscribed == true }?.hasSubscribed = false
        // Keep only purchases whose products match one of the backend products.
        externalScope.launch {
            // Matching ignores case: a purchase listing product "p1" is kept when a backend
            // product has gProductId "P1", and purchases matching no backend product are dropped.
            val nwPurchaseList = purchases.filter { purchase ->
                backendProducts.any { backendProduct ->
                    purchase.products.any { product ->
                        product.equals(backendProduct.gProductId, ignoreCase = true)
                    }
                }
            }

            // update applies the copy atomically; the reason becomes AOK even when the filtered
            // list is empty.
            _clientState.update { currentState ->
                currentState.copy(
                    purchases = nwPurchaseList,
                    isNewPurchase = !isRestore,
                    purchaseFailure = Pair(PurchaseFailureReason.AOK, "Purchased")
                )
            }
        }
    }


    /**
     * Retrieve a value for [ProductDetails] by productType and List of Products.
     */

    private fun querySubscriptionProductDetails() {
        Log.d(tag, "querySubscriptionProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // Backend products with a null gProductId are skipped, and every product is queried as a
        // subscription.
        backendProducts.forEach {
            it.gProductId?.let { it1 ->
                val products = QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it1)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                productList.add(products)
            }
        }
        params.setProductList(productList)
        // This class is the listener, so the result arrives in onProductDetailsResponse; nothing
        // is sent while billingClient is null.
        billingClient?.queryProductDetailsAsync(params.build(), this)
    }

    private fun querySubscriptionPurchases() {
        // A connection started here calls back into onBillingSetupFinished, which on success
        // issues both queries again.
        if (billingClient?.isReady == false) {
            Log.e(tag, "querySubscriptionPurchases: BillingClient is not ready")
            billingClient?.startConnection(this@BillingClientExtension)
        }
        // The result arrives in onQueryPurchasesResponse, which treats the purchases as restored.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this
        )
    }

    // Reconnect service if error happen.
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        // Runs on the shared main-looper handler; the delay used is the value before doubling.
        handler.postDelayed(
            { billingClient?.startConnection(this@BillingClientExtension) },
            reconnectMilliseconds
        )
        // From 1,000 ms the delays go 1 s, 2 s, 4 s … 512 s; the next doubling (1,024,000 ms)
        // exceeds 900,000 ms, so it stays capped at 15 minutes.
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }


    /**
     * Only the failure pair changes; the purchases and isNewPurchase flag stay as they are.
     */
    fun setFailureMessage(reason: PurchaseFailureReason, message: String) {
        _clientState.update { currentState ->
            currentState.copy(purchaseFailure = Pair(reason, message))
        }
    }
    fun clearFailureState() {
        // RESET is distinct from the initial EMPTY value, so observers can tell a cleared failure
        // from the starting state.
        setFailureMessage(PurchaseFailureReason.RESET, "Reset")
    }

    /**
     * In order to make purchases, you need the [BillingClient] reference
     * to the Google Play Billing Library. It's recommended to create a singleton
     * instance of the [BillingClient].
     *
     * (We need also enablePendingPurchases() for handling purchase happening
     * outside of the application)
     */
    fun initSession() {
        // With this class as the listener, purchase-flow results are delivered to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient?.startConnection(this)
    }

    /**
     * Start a purchase flow
     */
    fun launchBillingFlow(
        activity: FragmentActivity,
        params: BillingFlowParams
    ): Int? {
        // BILLING_UNAVAILABLE is returned only when a client exists but is not ready; with no
        // client the safe calls below make the result null.
        if (billingClient?.isReady == false) {
            Log.e(tag, "launchBillingFlow: BillingClient is not ready")
            return BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        }
        val billingResult = billingClient?.launchBillingFlow(activity, params)
        val response = billingResult?.responseCode
        val debugMessage = billingResult?.debugMessage
        Log.d(tag, "launchBillingFlow: BillingResponse $response $debugMessage")
        // This is only the code for launching the flow; the purchase outcome arrives separately in
        // onPurchasesUpdated.
        return response
    }

    /**
     * BillingClientStateListener
     * In case billing client didn't connect successfully,
     * retry with exponential delays
     */
    override fun onBillingServiceDisconnected() {
        Log.d(tag, "onBillingSetupFailed")
        // The retry is scheduled before the listener is told about the failure.
        retryBillingServiceConnectionWithExponentialBackoff()
        onBillingClientConnectionListener?.onBillingClientConnectionFailed()
    }

    /**
     * Client Connected successfully
     * Initialize ProductDetails & retrieve Purchases
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val response = billingResult.responseCode
        // Only an OK code leads to the queries; any other code notifies the listener and schedules
        // no retry here.
        if (response == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready.
            // You can query product details and purchases here.
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            onBillingClientConnectionListener?.onBillingClientConnect()
            // Both queries are asynchronous, so their callbacks can arrive in either order.
            querySubscriptionProductDetails()
            querySubscriptionPurchases()

        } else onBillingClientConnectionListener?.onBillingClientConnectionFailed()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * When class is destroyed( close application), then close connection to BillingClient
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The connection is ended only when the client reports ready.
        if (billingClient?.isReady == true) {
            Log.d(tag, "BillingClient can only be used once -- closing connection")
            billingClient?.endConnection()
        }
    }

    /**
     * ProductListExtension
     */

    /**
     * Callback from querySubscriptionProductDetails
     * In this stage you receive information about your product
     * Just save this information in object field just to display
     * and use when launch Billing flow
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailList: MutableList<ProductDetails>) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (response == BillingClient.BillingResponseCode.OK) {
            // An empty list produces an empty map, which still replaces the previous one below.
            val productNameToDetails = if (productDetailList.isNullOrEmpty()) {
                Log.e(tag, "onProductDetailsResponse: Found null or empty ProductDetails. " +
                    "Check to see if the Products you requested are correctly published " +
                    "in the Google Play Console.")
                mapOf()
            } else {
                Log.e(tag, productDetailList.toJson2())
                // The key is the tier name of the backend product whose gProductId equals the
                // productId (case-sensitive here), else "TIER_1"; associateBy keeps the last entry
                // for a repeated key. Example: p1 with tier X and unmatched p2 give {"X": p1,
                // "TIER_1": p2}.
                productDetailList.associateBy{ product ->
                    backendProducts.firstOrNull { backendProducts ->
                     backendProducts.gProductId.equals(product.productId)
                    }?.tierType?.name ?: "TIER_1"
                }
            }

            // Replaces the whole map; a non-OK response leaves the previous map in place.
            _productWithProductDetails.value = productNameToDetails
        } else Log.i(tag, "onProductDetailsResponse: $response $debugMessage")
    }

    /**
     * PurchaseUpdatesExtension
     */

    /**
     * This will be called by Android framework when any update to the purchase happen
     * like new purchase, failed purchase, refund etc
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(tag, "onPurchasesUpdated: $responseCode $debugMessage")
        // Handling runs in externalScope, so state updates happen off the billing callback thread.
        externalScope.launch {
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // With OK but no list, processPurchases returns at once and the state records
                    // EMPTY with "No recent purchases.".
                    if (purchases == null) {
                        processPurchases(null, false)
                        setFailureMessage(
                            PurchaseFailureReason.EMPTY,
                            "No recent purchases."
                        )
                    }
                    else processPurchases(purchases, false)
                }
                // Each failure code maps to a reason plus a string resource read through
                // Controller.instance's application context.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    setFailureMessage(
                        PurchaseFailureReason.CANCEL,
                        Controller.instance.applicationContext.getString(R.string.f1)
                    )
                }
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    setFailureMessage(
                        PurchaseFailureReason.DEV_ERROR,
                        Controller.instance.applicationContext.getString(R.string.b1)
                    )
                }
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                    setFailureMessage(
                        PurchaseFailureReason.UNAVAILABLE,
                        Controller.instance.applicationContext.getString(R.string.M)
                    )
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    setFailureMessage(
                        PurchaseFailureReason.OWNED,
                        Controller.instance.applicationContext.getString(R.string.c1)
                    )
                }
                // BILLING_UNAVAILABLE and ERROR share the DECLINE reason and the same message.
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    setFailureMessage(
                        PurchaseFailureReason.DECLINE,
                        Controller.instance.applicationContext.getString(R.string.F0)
                    )
                }
                BillingClient.BillingResponseCode.ERROR -> {
                    setFailureMessage(
                        PurchaseFailureReason.DECLINE,
                        Controller.instance.applicationContext.getString(R.string.F0)
                    )
                }
                else -> {

                }
            }
        }
    }



    /**
     * Result of querying the subscriptions the user already owns;
     * they are processed as restored purchases.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        // The list is processed with isRestore true, so the state reports isNewPurchase false.
        processPurchases(purchasesList, true)
    }

    /**
     * Util fun to set client connection listener if you need
     * @param onBillingClientConnectionListener for client connection
     */
    fun setClientConnectionListener(
        onBillingClientConnectionListener: BillingClientConnectionListener
    ) {
        // Only one listener is held; a later call replaces the earlier one.
        this.onBillingClientConnectionListener = onBillingClientConnectionListener
    }

    /**
     * Interface to connect billing client with lifecycle event of other componnent
     * @onBillingClientConnect,  when billing client connects to google play
     * @onBillingClientConnectionFailed is called when connection failed
     */
    interface BillingClientConnectionListener {

        /**
         * Called from onBillingSetupFinished when the response code is OK.
         */
        fun onBillingClientConnect()

        /**
         * Called for a non-OK setup result and from onBillingServiceDisconnected.
         */
        fun onBillingClientConnectionFailed()

    }

    /**
     * A null response returns without changes; otherwise the fields are copied onto every backend
     * product whose gProductId equals the response's, with == so two nulls also match.
     */
    fun updateBackendProducts(memberShipRes: MemberShip?) {
        memberShipRes ?: return
        // Entries are changed in place, and no flow emits a new value because of this.
        backendProducts.forEach { member ->
            if (member.gProductId == memberShipRes.gProductId) {
                member.subscriptionAutorenewDate = memberShipRes.subscriptionAutorenewDate
                member.freeTrialExpirationDate = memberShipRes.freeTrialExpirationDate
                member.hasSubscribed = memberShipRes.hasSubscribed
                member.isTrialApplicable = memberShipRes.isTrialApplicable
                member.isAutoRenew = memberShipRes.isAutoRenew
                member.trialPeriod = memberShipRes.trialPeriod
                member.hasExpired = memberShipRes.hasExpired
                member.hasFreeTrialExpired = memberShipRes.hasFreeTrialExpired
                member.wasAcknowledgeFromBackend = memberShipRes.wasAcknowledgeFromBackend
                member.wasCancelled = memberShipRes.wasCancelled
                member.purchaseConfirmationMessageSub = memberShipRes.purchaseConfirmationMessageSub
                member.purchaseConfirmationMessageTrial = memberShipRes.purchaseConfirmationMessageTrial
                member.purchaseConfirmationMessageSubFormatting = memberShipRes.purchaseConfirmationMessageSubFormatting
                member.purchaseConfirmationMessageTrialFormatting = memberShipRes.purchaseConfirmationMessageTrialFormatting
            }
        }
    }

    companion object {
        private const val tag = "BillingManager"

        /**
         * Volatile, so the double-checked read in getInstance sees an instance published by
         * another thread.
         */
        @Volatile
        private var instance: BillingClientExtension? = null
        /**
         * A single main-looper handler is shared by all instances for reconnect scheduling.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Starting reconnect delay of 1 s; the maximum below is 15 minutes.
         */
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
        private const val MAX_RETRY_ATTEMPT = 3

        /**
         * Double-checked locking: the first call creates the instance, and later calls return it
         * while ignoring their context and list arguments.
         */
        fun getInstance(
            applicationContext: Context,
            backendList: ArrayList<MemberShip>
        ) = instance ?: synchronized(this) {
            instance ?: BillingClientExtension(applicationContext, backendList)
                .also { instance = it }

        }
    }

}
