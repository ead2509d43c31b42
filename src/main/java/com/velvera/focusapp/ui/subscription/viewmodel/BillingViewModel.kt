/*
 * Drives the in-app subscription purchase flow. It loads the backend membership list and builds a
 * Play billing client from it. Once the client connects, it collects the client's product details
 * and billing state into a UI state flow. A purchase request runs processPayment, then
 * checkForPurchasableProduct, then either a local free-trial state update or buyBasePlans.
 * buyBasePlans weighs server and device ownership before checkForOffer picks the cheapest tagged
 * offer and launchBillingFlow builds new or replacement billing params. The product map and the
 * two purchase lists are shared state read across these steps, so products must arrive before any
 * purchase can find its ProductDetails.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import billing.PurchaseChecks
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.extension.showConfirmDialog
import com.velvera.focusapp.ui.subscription.BillingClientExtension
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import kotlin.coroutines.CoroutineContext

/**
 * Implements the billing client's connection listener; initClient registers this instance, so
 * onBillingClientConnect and onBillingClientConnectionFailed are only reached after initClient has
 * succeeded.
 */
class BillingViewModel(context: Application) :
    PollControllerViewModel(context),
    BillingClientExtension.BillingClientConnectionListener {

    /**
     * Keyed by tier name, as checkForPurchasableProduct and checkIfFreeSubApplicable look entries
     * up with tierType.name; it stays null until the client's product flow first emits, and every
     * lookup before that yields null.
     */
    internal var availableProducts: Map<String, ProductDetails>? = null
    /**
     * Device-side purchases. buyBasePlans reads them for ownership checks, checkForOffer counts
     * tier purchases, and launchBillingFlow picks the old purchase token from them.
     */
    internal var purchasesFromBillingClient: List<Purchase> = emptyList()
    /**
     * Memberships known to the server; an empty list is the condition processPayment requires
     * before it takes the free-trial path instead of a billing flow.
     */
    internal val purchasesFromRemote = MutableStateFlow(arrayListOf<MemberShip>())
    /**
     * Set to true on every product emission, never reset to false here, so observers only learn
     * that products arrived at least once.
     */
    internal val _onBillingClientReadyWithProducts = MutableLiveData<Boolean>()
    val onBillingClientReadyWithProducts: LiveData<Boolean> = _onBillingClientReadyWithProducts
    /**
     * Single source of UI purchase state; all writes go through update so concurrent copy-based
     * changes do not overwrite each other's fields.
     */
    internal var _subscriptionState: MutableStateFlow<SubscriptionStatUI> =
        MutableStateFlow(defaultUiState())

    var userCurrentSubscription: Flow<SubscriptionStatUI> = _subscriptionState

    var billingClient: BillingClientExtension? = null

    /**
     * Re-exposes the parent's activeSubStateFlow, emitting a value only after 500 ms pass with no
     * newer one; it starts as null and is collected only while it has subscribers.
     */
    @OptIn(FlowPreview::class)
    val observerSubscriptionEndFound: StateFlow<PollControllerViewModel.SubscriptionState?> =
        activeSubStateFlow
            .debounce(500)
            .stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.WhileSubscribed(), null)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**Instantiate & init play billing client*/
    fun initClient(onFailureCallback: () -> Unit) {
        getBackendProducts(
            onSuccess = {
                if (it != null) {
                    Log.d("PackSize", it.size.toString())
                    billingClient =
                        BillingClientExtension.getInstance(Controller.Companion.instance.applicationContext, it)
                    billingClient?.initSession()
                    billingClient?.setClientConnectionListener(this)
                }
            },
            onFailure = {
                _subscriptionState.update { state ->
                    state.copy(purchaseStatusCode = BillingClientExtension.PurchaseFailureReason.AOK)
                }
            },
        )
    }

    /**
     * Each connect launches two new collectors, one for products and one for billing state, so
     * repeated connects add further collectors in viewModelScope.
     */
    override fun onBillingClientConnect(){
        getPurchasableProducts()
        observeSubscriptionState()
    }

    override fun onBillingClientConnectionFailed(){
        // Discards any trial package, failure message or flags and returns the UI to its initial
        // state.
        _subscriptionState.update { defaultUiState() }
    }

    /**Observe onPurchasesUpdated triggers by billing client*/
    private fun observeSubscriptionState(){
        viewModelScope.launch{
            // When the client or its billingStateFlow is null, nothing is collected and the
            // coroutine ends at once.
            if (billingClient != null) {
                // collectLatest cancels handling of the previous state when a new one arrives.
                // SubscriptionStateUpdater copies each state but RESET into the UI state.
                this@BillingViewModel.billingClient?.billingStateFlow?.collectLatest(SubscriptionStateUpdater(this@BillingViewModel))
            }
        }
    }

    private fun getPurchasableProducts() {
        viewModelScope.launch{
            // collectLatest cancels handling of an older product map when a newer one arrives; a
            // null client or flow means nothing is collected.
            billingClient?.productWithProductDetails?.collectLatest { productsWithProductDetails ->
                availableProducts = productsWithProductDetails
                _onBillingClientReadyWithProducts.value = true
                // A fresh product list clears any pending trialPackage and purchases in the UI
                // state, so the screen starts from the new catalogue.
                _subscriptionState.update {
                    it.copy(
                        purchases = null,
                        trialPackage = null,
                    )
                }
            }
        }
    }

    private fun getBackendProducts(
        onSuccess: (ArrayList<MemberShip>?) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // With no logged-in user the request still goes out, with userId set to an empty string.
        val params = hashMapOf<String, Any?>(
            "userId" to (AppSettings.user?.id ?: "")
        )
        viewModelScope.launch{
            backendProductsLoader(params, onFailure, onSuccess)
        }
    }

    /**
     * Returns null when no membership is selected or when its tier has no matching Play product;
     * processPayment turns that null into the product-unavailable message.
     */
    private fun checkForPurchasableProduct(selectedMemberShip: MemberShip?): ProductDetails? {
        return selectedMemberShip?.let {
            availableProducts?.get(selectedMemberShip.tierType.name)
        }
    }

    /**
     * Mutates the given membership in place for display. When the tier has no ProductDetails
     * entry, ship is left unchanged. Otherwise offers tagged free-trial-tier-1 or
     * free-trial-tier-2 decide between marking it free and copying a formatted price.
     */
    internal fun checkIfFreeSubApplicable(ship: MemberShip) {
        val productDetails = availableProducts?.get(ship.tierType.name)
        if (productDetails != null) {
            val eligibleOffersList = productDetails.subscriptionOfferDetails?.let {
                retrieveEligibleOffers(
                    it,
                    "free-trial-tier-1",
                    "free-trial-tier-2"
                )
            }
            if ((eligibleOffersList?.let { leastPricedOfferToken(it) }).toString().isNotEmpty()) {
                ship.isFree = true
                ship.pricePerCountry = "Free"
            } else {
                // Takes the formatted price of the first phase of the first offer; pricingPhases!!
                // throws when the product has no subscription offers.
                val pricingPhases = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases
                val pricingPhase = pricingPhases!!.pricingPhaseList[0]
                ship.pricePerCountry = pricingPhase?.formattedPrice
            }
        }
    }

    /**
     * Checks whether the product is already owned on the server or on the device
     * before starting a purchase.
     * */
    private fun buyBasePlans(
        activity: FragmentActivity,
        productToCheckForPurchaseValidity: ProductDetails,
        onError: (String) -> Unit,
    ) {
        // Server ownership and device ownership are judged separately on the product id; together
        // they give four cases below, and only the case where neither holds reaches a billing
        // flow.
        val shouldBlockPurchase = PurchaseChecks.isOnServer(
            purchasesFromRemote.value,
            productToCheckForPurchaseValidity.productId
        )
        val shouldAskToRestore = PurchaseChecks.isOnDevice(
            purchasesFromBillingClient,
            productToCheckForPurchaseValidity.productId
        )
        /*
        Validates buy options if client is about upgrading to higher subscription tier.
        * */
        val shouldAskForUpGrades = PurchaseChecks.isUpgradable(
            purchasesFromBillingClient,
            productToCheckForPurchaseValidity.productId
        )

        Log.d(
            "Billing",
            "$productToCheckForPurchaseValidity " +
                    "- isProductOnServer: $shouldBlockPurchase," +
                    " isProductOnDevice: $shouldAskToRestore"
        )

        when {
            // Owned both on device and on server: the purchase is refused with the top-up message,
            // formatted with the product's display name.
            shouldAskToRestore && shouldBlockPurchase -> {
                Log.d(
                    "Billing",
                    "User is trying to top up prepaid subscription: $productToCheckForPurchaseValidity. "
                )
                onError(
                    activity.getString(R.string.subscription_top_up_message)
                        .format(
                            productToCheckForPurchaseValidity.name,
                        )
                )
            }

            // Owned on device but not on server: the purchase is refused and the user sees the
            // not-registered message.
            shouldAskToRestore && !shouldBlockPurchase -> {
                Log.d(
                    "Billing",
                    "The Google Play Billing Library APIs indicate that" +
                            "this Product is already owned, but the purchase token is " +
                            "not registered with the server. There might be an issue " +
                            "registering the purchase token, but it could also be that " +
                            "the user is converting the same product from one base plan " +
                            "to another. For example, converting from a monthly base plan " +
                            "to an annual base plan, or converting from a prepaid base plan " +
                            "to a monthly base plan. "
                )
                onError(activity.getString(R.string.subscription_not_registered_message))
            }

            // Owned on server but not on device: the purchase is refused as owned elsewhere.
            !shouldAskToRestore && shouldBlockPurchase -> {
                Log.w(
                    "Billing",
                    "WHOA! The server says that the user already owns this item: " +
                            "$productToCheckForPurchaseValidity. This could be from another " +
                            "Google account. You should warn the user that they are trying " +
                            "to buy something from Google Play that they might already " +
                            "have access to from another purchase, possibly from a " +
                            "different Google account on another device.\n" +
                            "You can choose to block this purchase.\n" +
                            "If you are able to cancel the existing subscription on " +
                            "the server, you should allow the user to subscribe with " +
                            "Google Play, and then cancel the subscription after this " +
                            "new subscription is complete. This will allow the user to " +
                            "seamlessly transition their payment method from an existing " +
                            "payment method to this Google Play account."
                )
                onError(activity.getString(R.string.subscription_owned_elsewhere_message))
            }

            else -> {
                // Neither owned: the upgrade flag from PurchaseChecks.isUpgradable decides later
                // whether the flow replaces an existing subscription.
                checkForOffer(
                    activity,
                    shouldAskForUpGrades,
                    productToCheckForPurchaseValidity,
                ) { onError(it) }
            }
        }
    }

    private fun checkForOffer(
        activity: FragmentActivity,
        isUpGradePack: Boolean,
        productToCheckForPurchaseValidity: ProductDetails,
        onError: (String) -> Unit,
    ) {
        // Only offers tagged free-trial-tier-1 or free-trial-tier-2 are candidates, and the
        // cheapest one's token is passed on to the billing flow.
        val eligibleOffersList = productToCheckForPurchaseValidity.subscriptionOfferDetails?.let {
            retrieveEligibleOffers(
                it,
                "free-trial-tier-1",
                "free-trial-tier-2"
            )
        }
        val leastPricedOfferToken = (eligibleOffersList?.let {
            leastPricedOfferToken(
                it
            )
        }).toString()

        // Counts device purchases that contain any of the four tier ids; one match means a
        // subscription is being changed, so the user must confirm first.
        val activeSubCount = purchasesFromBillingClient.count { purchase ->
            purchase.products.contains(MemberShip.Tier.TIER_1.id) ||
                    purchase.products.contains(MemberShip.Tier.TIER_2.id) ||
                    purchase.products.contains(MemberShip.Tier.TIER_3.id) ||
                    purchase.products.contains(MemberShip.Tier.TIER_4.id)
        }
        if (activeSubCount == 1) {
            // The dialog cannot be dismissed by back or outside taps, so the user must pick
            // confirm (start the flow) or cancel (report purchase cancelled via onError).
            activity.showConfirmDialog(
                titleTextResource = R.string.change_subscription_title,
                subTextResource = R.string.change_subscription_message,
                positiveTextResource = R.string.change_subscription_confirm,
                positiveClick = {
                    launchBillingFlow(
                        activity,
                        isUpGradePack,
                        productToCheckForPurchaseValidity,
                        leastPricedOfferToken,
                    )
                },
                negativeTextResource = R.string.cancel,
                negativeClick = {
                    onError(activity.getString(R.string.purchase_cancelled_message))
                },
                isCancelable = false,
                headerImageResource = R.drawable.ic_change_subscription,
            )
        } else {
            // With zero or several tier purchases the flow starts without confirmation.
            launchBillingFlow(activity, isUpGradePack, productToCheckForPurchaseValidity, leastPricedOfferToken)
        }
    }

    /**
     * Keeps offers carrying the first or second tag, in input order; it reads tag[0] and tag[1],
     * so callers must pass at least two tags, and any further tags are ignored.
     */
    private fun retrieveEligibleOffers(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        vararg tag: String,
    ): List<ProductDetails.SubscriptionOfferDetails> {
        val eligibleOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        offerDetails.forEach { offerDetail ->
            if (offerDetail.offerTags.contains(tag[0]) || offerDetail.offerTags.contains(tag[1])) {
                eligibleOffers.add(offerDetail)
            }
        }
        return eligibleOffers
    }

    private fun leastPricedOfferToken(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
    ): String {
        // Returns an empty string for an empty list, and also when no pricing phase is below
        // Int.MAX_VALUE micros.
        var offerToken = String()
        if (offerDetails.isNotEmpty()) {
            var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
            var lowestPrice = Int.MAX_VALUE
            // Scans every phase of every offer, keeping the token of the offer owning the strictly
            // lowest priceAmountMicros. For example, offer A with phases 0 and 4990000 and offer B
            // with phase 990000: A's 0 is found first and nothing beats it, so A's token is
            // returned. Ties keep the earlier offer.
            offerDetails.forEach { offerDetail ->
                offerDetail.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                    if (pricingPhase.priceAmountMicros < lowestPrice) {
                        lowestPrice = pricingPhase.priceAmountMicros.toInt()
                        leastPricedOffer = offerDetail
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Same scan as leastPricedOfferToken, but returns the billingPeriod string of the cheapest
     * pricing phase, or an empty string for an empty list.
     */
    private fun leastPricedOfferDuration(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
    ): String {
        var offerDuration = String()
        if (offerDetails.isNotEmpty()) {
            var lowestPrice = Int.MAX_VALUE
            offerDetails.forEach { offerDetail ->
                offerDetail.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                    if (pricingPhase.priceAmountMicros < lowestPrice) {
                        lowestPrice = pricingPhase.priceAmountMicros.toInt()
                        offerDuration = pricingPhase.billingPeriod
                    }
                }
            }
        }
        return offerDuration
    }

    /**
     * Builds a plain purchase for one product and offer, tagging it with the user's external id
     * and id, or with empty strings when no user is logged in.
     */
    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
    ): BillingFlowParams {
        val upDowngradeProductParams =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build(),
            )
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(upDowngradeProductParams)
            .setObfuscatedAccountId(AppSettings.user?.externalUserID ?: "")
            .setObfuscatedProfileId(AppSettings.user?.id ?: "")
            .build()
        return params
    }

    /**
     * Builds a replacement purchase that names the old purchase token and uses the
     * WITHOUT_PRORATION replacement mode; unlike billingFlowParamsBuilder it sets no account or
     * profile ids.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
        oldToken: String,
    ): BillingFlowParams {
        val upDowngradeProductParams =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build(),
            )

        // the purchase token of the subscription that gets replaced
        val subscriptionUpdateParams =
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldToken)
                .setSubscriptionReplacementMode(
                    BillingFlowParams.SubscriptionUpdateParams
                        .ReplacementMode.WITHOUT_PRORATION,
                )
                .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(upDowngradeProductParams)
            .setSubscriptionUpdateParams(subscriptionUpdateParams)
            .build()
    }

    /**
     * Chooses between a plain and a replacement purchase, then hands the params to the billing
     * client; a null client means nothing is launched.
     */
    private fun launchBillingFlow(
        activity: FragmentActivity,
        isUpGradePack: Boolean,
        productDetails: ProductDetails,
        offerToken: String,
    ) {
        // token of the most recent active subscription, used when replacing it
        val purchaseToken = purchasesFromBillingClient
            .filter { purchase ->
                purchase.products.contains(MemberShip.Tier.TIER_1.id) ||
                        purchase.products.contains(MemberShip.Tier.TIER_2.id) ||
                        purchase.products.contains(MemberShip.Tier.TIER_3.id) ||
                        purchase.products.contains(MemberShip.Tier.TIER_4.id)
            }
            .filter { purchase -> purchase.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE }
            .sortedByDescending { purchase -> purchase.purchaseTime }
            .firstOrNull { purchase -> purchase.purchaseToken.isNotEmpty() }
            ?.purchaseToken
            .orEmpty()

        val desiredProduct: ProductDetails
        val billingFlowParams: BillingFlowParams

        // Example: a subscription with two offers, a non-empty token and isUpGradePack true takes
        // the replacement builder. A false upgrade flag or an empty token takes the plain builder.
        // purchaseToken may be empty when no tier purchase is on the device.
        desiredProduct = productDetails
        // subscriptionOfferDetails is null for one-time products
        val canBuildUpDowngradeParams = productDetails.subscriptionOfferDetails?.size ?: 0 >= 1 &&
                offerToken.isNotEmpty() &&
                isUpGradePack

        billingFlowParams =
            if (canBuildUpDowngradeParams) {
                upDowngradeBillingFlowParamsBuilder(
                    desiredProduct,
                    offerToken,
                    purchaseToken,
                )
            } else {
                billingFlowParamsBuilder(desiredProduct, offerToken)
            }

        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun processPayment(
        context: FragmentActivity,
        selectedMemberShip: MemberShip,
        onFailureListener: (String) -> Unit,
    ) {
        // Entry point from the UI; all failures reach the caller only through onFailureListener
        // with a localized message.
        val productDetails = checkForPurchasableProduct(selectedMemberShip)

        if (productDetails != null) {
            // A trial-eligible membership goes to the trial path only when the server lists no
            // memberships; otherwise it falls through to a normal base-plan purchase.
            if (selectedMemberShip.isTrialApplicable) {
                if (purchasesFromRemote.value.isEmpty()) {
                    progressFreeTrial(selectedMemberShip) {
                        onFailureListener(
                            Controller.Companion.instance.applicationContext
                                .getString(R.string.free_trial_unavailable_message)
                        )
                    }
                    // The trial path never opens a billing flow, so returning here keeps
                    // buyBasePlans from also running.
                    return
                }
            }
            buyBasePlans(
                context,
                productDetails,
            ) { onFailureListener(it) }
        } else {
            onFailureListener(
                context.getString(R.string.product_not_available_message),
            )
        }
    }

    /**
     * A trial is granted only in local UI state: exactly the flag matching the membership's tier
     * is set, isNewPurchase is true, and trialPackage carries the membership for observers to
     * activate. Memberships already subscribed, or not trial-eligible, go to onUnavailable.
     */
    private fun progressFreeTrial(
        ship: MemberShip,
        onUnavailable: () -> Unit
    ) {
        val tier1 = ship.tierType == MemberShip.Tier.TIER_1
        val tier2 = ship.tierType == MemberShip.Tier.TIER_2
        val tier3 = ship.tierType == MemberShip.Tier.TIER_3
        val tier4 = ship.tierType == MemberShip.Tier.TIER_4
        if(ship.isTrialApplicable && !ship.hasSubscribed){
            _subscriptionState.update {
                SubscriptionStatUI(
                    hasPrepaidLevel1 = tier1,
                    hasPrepaidLevel2 = tier2,
                    hasPrepaidLevel3 = tier3,
                    hasPrepaidLevel4 = tier4,
                    purchases = null,
                    isNewPurchase = true,
                    trialPackage = ship,
                    purchaseFailureMessage = "",
                    purchaseStatusCode = BillingClientExtension.PurchaseFailureReason.AOK,
                )
            }
        }else{
            onUnavailable.invoke()
        }
    }

    /**
     * Both lookups return null while no billing client exists; the tier match ignores case.
     */
    fun getAvailableBackendProducts() = billingClient?.backendProducts

    fun getSelectedBackendPackage(tier: MemberShip.Tier): MemberShip? =
        billingClient?.backendProducts?.find { it.tierType.name.equals(tier.name, true) }

    /**
     * Subscription Observer and Coins updater workers
     * */
    fun startBackgroundPolling() {
        // clear impending events
        clearUserCoinPollingFlowChannel()
        // start updating users coins
        startUsersCoinPolling()
    }

    /**
     * Guarded by the initialized flag, so it is a no-op before the first poller is created.
     */
    fun endSubscriptionCheckPolling() {
        if (subCheckPollControllerIsInitialized) {
            Log.d("Polling", "StopTrigger")
            subcheckPollingController.stop()
        }
    }

    /**
     * Calls stop without the initialized check used by endSubscriptionCheckPolling, so it relies
     * on startBackgroundPolling having created the poller first.
     */
    fun forceCloseSession() {
        subcheckPollingController.stop()
    }

    fun clearUserCoinPollingFlowChannel() {
        // Replaces any pending value with an update holding null, so collectors do not act on a
        // stale membership from a previous polling run.
        subCheckFlow.update {
            PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate(null)
        }
    }

    /**
     * Stops any running poller before creating a new one, so only one poll loop writes
     * subCheckFlow at a time. Each membership the poller emits, polled with 60000L as its
     * argument, is wrapped and pushed into subCheckFlow.
     */
    private fun startUsersCoinPolling() {
        Log.d("Polling", "StartTrigger")
        endSubscriptionCheckPolling()
        subcheckPollingController = SubCheckObserverPoller(pollingDispatcher)
        val subCheckPollFlow = subcheckPollingController.poll(60000L)
        appstatsUpdateJob =
            viewModelScope.launch(pollingDispatcher) {
                subCheckPollFlow.collect { memberShip ->
                    subCheckFlow.update {
                        PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate(memberShip)
                    }
                }
            }
    }

    /**
     * With a null purchase the request carries only userId. Otherwise tier, subId and token come
     * from the purchase's first product id, so any further product ids are ignored.
     */
    fun checkPurchaseValidity(
        purchase: Purchase?,
        onSuccessListener: (MemberShip?) -> Unit,
        onFailureListener: (Int?, String?) -> Unit,
        onProgressChanged: (Boolean) -> Unit,
    ) {
        val params = hashMapOf<String, Any?>(
            "userId" to (AppSettings.user?.id ?: ""),
        ).also {
            purchase?.apply {
                it["tier"] = MemberShip.tierOf(products[0])
                it["subId"] = products[0]
                it["token"] = purchaseToken
            }
        }
        viewModelScope.launch{
            // Runs inside viewModelScope, so the check is cancelled when the view model is
            // cleared; callers learn the outcome only through the three callbacks.
            PurchaseValidityCheck(params, onProgressChanged, onFailureListener, this@BillingViewModel, onSuccessListener)
        }
    }

    fun clearFailureMessageFlow() {
        _subscriptionState.update {
            it.copy(
                purchaseFailureMessage = "",
                purchaseStatusCode = BillingClientExtension.PurchaseFailureReason.EMPTY,
            )
        }
    }

    /**
     * Registers a completed Play purchase with the backend using its first product id and token; a
     * purchase with no product ids throws at products[0].
     */
    fun communicatePurchase(
        purchase: Purchase,
        onSuccessListener: (MemberShip?) -> Unit,
        onFailureListener: (String?) -> Unit,
        onProgressChanged: (Boolean) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "userId" to (AppSettings.user?.id ?: ""),
            "tier" to MemberShip.tierOf(purchase.products[0]),
            "subId" to purchase.products[0],
            "token" to purchase.purchaseToken,
        )
        viewModelScope.launch{
            // PurchaseFlow receives this view model along with the callbacks and runs within
            // viewModelScope, so it ends when the view model is cleared.
            PurchaseFlow(
                params,
                onProgressChanged,
                onFailureListener,
                this@BillingViewModel,
                onSuccessListener
            ).run()
        }
    }

    /**
     * Activation sends only userId and the membership's gProductId, or an empty string when that
     * id is null; no purchase token is involved since no Play purchase exists for a trial.
     */
    fun communicateFreeTrialActivation(
        purchase: MemberShip,
        onSuccessListener: (MemberShip?) -> Unit,
        onFailureListener: (String?) -> Unit,
        onProgressChanged: (Boolean) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "userId" to (AppSettings.user?.id ?: ""),
            "subId" to (purchase.gProductId ?: ""),
        )
        viewModelScope.launch{
            FreeTrialActivation(
                params,
                onProgressChanged,
                onFailureListener,
                this@BillingViewModel,
                onSuccessListener
            ).run()
        }
    }


    /**
     * One boolean per tier marks the plan just bought or trialled. purchaseFailureMessage and
     * purchaseStatusCode carry errors until clearFailureMessageFlow resets them to an empty string
     * and EMPTY.
     */
    data class SubscriptionStatUI(
        val hasPrepaidLevel1: Boolean = false,
        val hasPrepaidLevel2: Boolean = false,
        val hasPrepaidLevel3: Boolean = false,
        val hasPrepaidLevel4: Boolean = false,
        val purchases: List<Purchase>? = null,
        val isNewPurchase: Boolean = false,
        val trialPackage: MemberShip? = null,
        val purchaseFailureMessage: String = "",
        val purchaseStatusCode: BillingClientExtension.PurchaseFailureReason = BillingClientExtension.PurchaseFailureReason.EMPTY,
    )

    /**
     * Holds the same values as the constructor defaults; it is used both as the initial state and
     * after a failed client connection.
     */
    private fun defaultUiState() = SubscriptionStatUI(
        hasPrepaidLevel1 = false,
        hasPrepaidLevel2 = false,
        hasPrepaidLevel3 = false,
        hasPrepaidLevel4 = false,
        purchases = null,
        isNewPurchase = false,
        trialPackage = null,
        purchaseFailureMessage = "",
        purchaseStatusCode = BillingClientExtension.PurchaseFailureReason.EMPTY,
    )

    internal companion object {
        const val TAG = "BillingViewModel"
        const val EXPECTED_SUBSCRIPTION_PURCHASE_LIST_SIZE = 1
    }
}
