/*
 * Ties Play Billing results to the app backend and to the locally saved user for every screen that
 * extends this activity. Purchase states collected from the billing view model are acknowledged,
 * trial-activated or validity-checked remotely, and each outcome is funnelled into
 * updateLocalSubscriptionState. That method writes the tier into AppSettings, may show a
 * confirmation dialog, starts polling and emits a SubscriptionState that subclasses can collect.
 * Polling results that report an expired subscription clear the tier and store a message that
 * checkForSubExpiredMessage later turns into an expired sheet. Membership and earning-limit bottom
 * sheets are opened from here, throttled by counters saved in AppSettings.
 */
package com.velvera.focusapp.ui.subscription.base

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.shared.base.MonetizationBaseActivity
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.extension.showToast
import com.velvera.focusapp.ui.subscription.BillingClientExtension
import com.velvera.focusapp.ui.subscription.BottomSheetMemberShip
import com.velvera.focusapp.ui.subscription.BottomSheetOtherEarningApps
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.ui.subscription.viewmodel.BillingViewModel
import com.velvera.focusapp.ui.subscription.viewmodel.PollControllerViewModel
import com.velvera.focusapp.utility.AppUtils
import app.prefs.AppSettings
import listener.DismissCallback
import reward.EarningAppConfig
import reward.OtherApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Subclasses supply the binding and view model through the constructor and must implement render;
 * billing observers are wired in onCreate, so no billing state is handled before super.onCreate of
 * this class runs.
 */
abstract class BillingBaseActivity<VDB : ViewDataBinding, INTENT : BaseIntent, STATE : BaseState, VM : AdvanceBaseViewModel<INTENT, STATE>>(
    bindingFactory: (LayoutInflater) -> VDB,
    modelClass: Class<VM>
) : MonetizationBaseActivity<VDB, INTENT, STATE, VM>(bindingFactory, modelClass) {

    /**
     * Log tag used for billing callback messages.
     */
    internal val tag = "BillingCallback"
    internal val billingViewModel: BillingViewModel by viewModels()
    /**
     * Non-null means an expired or rejected subscription still needs to be reported to the user;
     * it is set on a 401 validity failure or on a polled expiry, and read by
     * checkForSubExpiredMessage.
     */
    internal var subscriptionCheckMessage: String? = null
    /**
     * Holds the most recently created membership sheet; openUpgradeToPremium replaces it and the
     * subscription collector resets it to null after each emission.
     */
    internal var bottomSheetMemberShip: BottomSheetMemberShip? = null
    private var bottomSheetEarningLimit: BottomSheetOtherEarningApps? = null
    /**
     * Becomes true after the first call to updateLocalSubscriptionState, whatever its outcome.
     */
    var hasInitialized = false

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails, and a collector that
     * subscribes late still receives the last subscription state.
     */
    private val _appSubscriptionStateFlow = MutableSharedFlow<SubscriptionState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Read-only view, so only this class can emit states.
     */
    val appSubscriptionStateFlow: SharedFlow<SubscriptionState> =
        _appSubscriptionStateFlow.asSharedFlow()

    @Keep
    sealed class SubscriptionState {
        // Emitted when newPackageBuy is true; newPackage is null when acknowledgement or trial
        // activation failed.
        data class OnNewPackageUpgrade(
            val newPackage: MemberShip?,
            val updatePackages: List<MemberShip>?
        ) : SubscriptionState()

        // Emitted for ordinary refreshes, carrying the backend product list.
        data class OnSubscriptionsAvailable(val subscriptions: List<MemberShip>?) : SubscriptionState()
    }

    /**
     * Registers the billing client as a lifecycle observer when it exists, then handles each
     * subscription UI state; collectLatest drops a state whose handling is still running when a
     * newer one arrives.
     */
    private fun addBillingClientObservers() {
        billingViewModel.billingClient?.let {
            lifecycle.addObserver(it)
        }
        lifecycleScope.launch {
            // Any open membership sheet is dismissed first, because a new purchase state makes its
            // content outdated.
            billingViewModel.userCurrentSubscription
                ?.collectLatest {
                    // Handle purchases state
                    bottomSheetMemberShip?.dialog?.let { dialog ->
                        if (dialog.isShowing) {
                            bottomSheetMemberShip?.dismiss()
                        }
                    }
                    when {
                        // On success with purchases, only the most recent one is processed, for
                        // example purchase times 100 and 200 select the one at 200.
                        it.purchaseStatusCode == BillingClientExtension.PurchaseFailureReason.AOK -> {
                            if (hasAnySubscription(it) && it.purchases != null) {
                                // Latest purchase first
                                val targetPurchase = it.purchases.sortedByDescending{
                                    pr-> pr.purchaseTime
                                }.first()
                                // An acknowledged purchase that is not new only needs a backend
                                // validity check; a new or unacknowledged one must be acknowledged
                                // remotely first.
                                if (!it.isNewPurchase && targetPurchase.isAcknowledged) {
                                    checkForActiveSubscriptionValidity(
                                        targetPurchase,
                                        it.purchaseFailureMessage
                                    )
                                } else {
                                    ackPurchaseFromRemote(targetPurchase)
                                }
                            } else if (hasAnySubscription(it) && it.trialPackage != null) {
                                ackTrialPackActiveToRemote(it.trialPackage)
                            } else {
                                // No subscription found: a validity check with a null purchase
                                // lets the backend report an active trial or confirm that the user
                                // has no tier.
                                checkForActiveSubscriptionValidity(
                                    null,
                                    it.purchaseFailureMessage,
                                    it.isNewPurchase
                                )
                            }
                        }

                        // Unavailable billing shows the message as a toast, then clears it so the
                        // same message is not shown again.
                        it.purchaseStatusCode == BillingClientExtension.PurchaseFailureReason.UNAVAILABLE -> {
                            showToast(
                                this@BillingBaseActivity,
                                it.purchaseFailureMessage,
                                0,
                                Gravity.BOTTOM
                            )
                            billingViewModel.clearFailureMessageFlow()
                        }

                        // Any other code except CANCEL shows its failure message; a user
                        // cancellation stays silent.
                        it.purchaseStatusCode != BillingClientExtension.PurchaseFailureReason.CANCEL -> {
                            if (it.purchaseStatusCode != BillingClientExtension.PurchaseFailureReason.AOK) {
                                showToast(
                                    this@BillingBaseActivity,
                                    it.purchaseFailureMessage,
                                    0,
                                    Gravity.BOTTOM
                                )
                                billingViewModel.clearFailureMessageFlow()
                            } else {
                                Log.e(tag, "default flow set")
                            }
                        }
                    }

                    // Reset bottom sheet
                    bottomSheetMemberShip = null
                }
        }
    }

    /**
     * A null purchase is ignored. A non-null result resets the expire-dialog counter to 0 and
     * stores the tier mapped from the first product id as a new purchase.
     */
    internal fun ackPurchaseFromRemote(purchase: Purchase?) {
        purchase?.let { validPurchase ->
            billingViewModel.communicatePurchase(
                purchase = validPurchase,
                onSuccessListener = {
                    when (it) {
                        // A null success result leaves local state untouched.
                        null -> {}
                        else -> {
                            AppSettings.saveSubscriptionExpireDialogShow(0)
                            updateLocalSubscriptionState(
                                MemberShip.tierOf(validPurchase.products[0]),
                                true
                            )
                        }
                    }
                },
                onFailureListener = { errorMsg ->
                    MainScope().launch {
                        // Failure callbacks are moved onto MainScope, which runs on the main
                        // thread, before they show the error dialog and clear the tier as a
                        // new-package event.
                        this@BillingBaseActivity.showDialog(
                            titleID = R.string.subscription_error_title,
                            message = errorMsg,
                            okTextID = R.string.subscription_error_ok,
                            onDismiss = {},
                            iconID = R.drawable.ic_subscription_error,
                            cancel = {}
                        )
                        updateLocalSubscriptionState(
                            null, newPackageBuy = true
                        )
                    }
                },
                onProgressChanged = {
                    MainScope().launch {
                        // The progress callback toggles the shared progress bar with an
                        // acknowledging message.
                        if (it) showProgressBar(getString(R.string.acknowledging_purchase))
                        else hideProgressBar()
                    }
                }
            )
        }
    }

    /**
     * Same flow as ackPurchaseFromRemote for a free trial, except that the tier comes from the
     * activated package that the backend returns.
     */
    internal fun ackTrialPackActiveToRemote(memberShip: MemberShip?) {
        memberShip?.let { validPackage ->
            billingViewModel.communicateFreeTrialActivation(
                validPackage,
                onSuccessListener = {
                    when (it) {
                        null -> {}
                        else -> {
                            AppSettings.saveSubscriptionExpireDialogShow(0)
                            updateLocalSubscriptionState(it.tierType, true)
                        }
                    }
                }, onFailureListener = {
                    MainScope().launch {
                        this@BillingBaseActivity.showDialog(
                            titleID = R.string.subscription_error_title,
                            message = it,
                            okTextID = R.string.subscription_error_ok,
                            onDismiss = {},
                            iconID = R.drawable.ic_subscription_error,
                            cancel = {}
                        )
                        updateLocalSubscriptionState(
                            null, newPackageBuy = true
                        )

                    }
                }, onProgressChanged = {
                    MainScope().launch {
                        if (it) showProgressBar(getString(R.string.activating_trial))
                        else hideProgressBar()
                    }
                }
            )
        }
    }

    /**
     * Asks the backend whether the purchase, or the account when p is null, is still valid, and
     * maps the reply to a local tier.
     */
    internal fun checkForActiveSubscriptionValidity(
        p: Purchase?,
        message: String?,
        newPackageBuy: Boolean = false
    ) {
        billingViewModel.checkPurchaseValidity(
            purchase = p,
            onSuccessListener = {
                if (p == null && it?.isTrialActive() == true) {
                    return@checkPurchaseValidity updateLocalSubscriptionState(
                        it.tierType,
                        newPackageBuy
                    )
                }
                updateLocalSubscriptionState(
                    MemberShip.tierOf(p?.products?.get(0) ?: ""),
                    newPackageBuy
                )
            }, onFailureListener = { code, _ ->
                MainScope().launch {
                    // 400 clears the tier; 401 clears it and keeps the message for the expired
                    // sheet; 404 means the backend has no record yet, so the purchase is
                    // acknowledged instead. Other codes change nothing.
                    when (code) {
                        400 -> {
                            updateLocalSubscriptionState(null, newPackageBuy)
                        }

                        401 -> {
                            subscriptionCheckMessage = message
                            updateLocalSubscriptionState(
                                null, newPackageBuy
                            )
                        }

                        404 -> {
                            ackPurchaseFromRemote(p)
                        }
                    }
                }
            }, onProgressChanged = {
                MainScope().launch {
                    if (it) showProgressBar(getString(R.string.checking_subscription))
                    else hideProgressBar()
                }
            }
        )
    }

    /**
     * Shows the expired sheet only while a message is pending, throttled by a saved counter. With
     * the default index 10, counter 0 shows it and is raised to 1; counters 1 to 9 skip it and 10
     * shows it again.
     */
    private fun checkForSubExpiredMessage(displayedCallback: ((Boolean) -> Unit)? = null) {
        if (subscriptionCheckMessage != null) {
            if (AppSettings.subscriptionExpireDialogShow % (AppSettings.userConfig?.subscriptionExpireDisplayIndex
                    ?: 10) == 0
            ) {
                // displayedCallback receives true only after the sheet is dismissed; if
                // openUpgradeToPremium returns early for cycle ads, the callback is never called.
                openUpgradeToPremium(
                    nextSubscriptionTier,
                    BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_EXPIRED
                ) {
                    AppSettings.saveSubscriptionExpireDialogNeedShow(false)
                    triggerNotificationPermission()
                    displayedCallback?.invoke(true)
                }
            } else {
                displayedCallback?.invoke(false)
            }
            // The counter is raised whether or not the sheet was shown, which drives the modulo
            // throttle.
            AppSettings.saveSubscriptionExpireDialogShow(AppSettings.subscriptionExpireDialogShow + 1)
        } else {
            // With nothing to report, the notification permission prompt follows at once and the
            // caller is told that no sheet was shown.
            triggerNotificationPermission()
            displayedCallback?.invoke(false)
        }
    }

    override fun shouldInitBillingClient() {
        super.shouldInitBillingClient()
        // Keeps the progress bar up until initClient calls back.
        showProgressBar("Updating sub info")
        billingViewModel.initClient {
            hideProgressBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are started once per activity instance, after the superclass is set up.
        addBillingClientObservers()
        observerSubCheckChanges()
    }

    /**
     * True when any of the four prepaid level flags is set.
     */
    internal fun hasAnySubscription(state: BillingViewModel.SubscriptionStatUI): Boolean =
        state.hasPrepaidLevel1 || state.hasPrepaidLevel2
                || state.hasPrepaidLevel3 || state.hasPrepaidLevel4

    override fun onDestroy() {
        super.onDestroy()
        // Stops subscription polling and clears the coin polling channel so they do not continue
        // past this activity.
        endPolling()
    }

    abstract override fun render(state: STATE)

    /**
     * Applies a tier to the saved user. A tier with no matching backend package leaves the user
     * unchanged but still emits a state. Passing null clears the subscription.
     */
    internal fun updateLocalSubscriptionState(
        tier: MemberShip.Tier?,
        newPackageBuy: Boolean
    ) {
        if (tier != null) {
            val premiumPackage = billingViewModel.getSelectedBackendPackage(tier)
            premiumPackage?.let { validPremiumPackage ->
                val user = AppSettings.user
                user?.subscribedTier = validPremiumPackage
                AppSettings.saveUser(user)
                // A new purchase also resets the daily earning limit and shows the confirmation
                // dialog; choosing OK opens the benefits sheet, while closing it does not.
                if (newPackageBuy) {
                    user?.dailyEarningLimitReached = false
                    AppSettings.saveUser(user)
                    // Show purchase confirmation dialog
                    showPremiumPurchaseAckDialog(
                        subscribedTier = validPremiumPackage,
                        onDismiss = {
                            showSubscriptionBenefits()
                        })
                }
                // Polling starts only once a backend package has been stored.
                startPolling()
            }
        } else {
            val user = AppSettings.user
            user?.subscribedTier = null
            AppSettings.saveUser(user)
        }
        updateSubscriptionState()
        hasInitialized = true

        // Example: newPackageBuy true emits OnNewPackageUpgrade with the stored tier and the
        // products; false emits OnSubscriptionsAvailable with the products only.
        _appSubscriptionStateFlow.tryEmit(
            if (newPackageBuy) SubscriptionState.OnNewPackageUpgrade(
                AppSettings.user?.subscribedTier,
                billingViewModel.getAvailableBackendProducts()
            )
            else SubscriptionState.OnSubscriptionsAvailable(billingViewModel.getAvailableBackendProducts())
        )
    }

    /**
     * Background polling is skipped for users without a stored tier.
     */
    private fun startPolling() {
        if (AppSettings.user?.subscribedTier != null)
            billingViewModel.startBackgroundPolling()
    }

    private fun endPolling() {
        billingViewModel.endSubscriptionCheckPolling()
        billingViewModel.clearUserCoinPollingFlowChannel()
    }

    /**
     * The collector is launched in GlobalScope, so its lifetime is not bound to this activity.
     */
    private fun observerSubCheckChanges() {
        GlobalScope.launch {
            billingViewModel.observerSubscriptionEndFound.collect {
                when (it) {
                    is PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate -> {
                        val memberShip = it.updateStats
                        // Only an expired membership acts. Its session is force-closed, its
                        // cancellation reason becomes the pending message and the expire counter
                        // is set to 1, so the next modulo check does not show the sheet at once.
                        if (memberShip?.hasSubscriptionExpired() == true) {
                            Log.d("Polling", "SubEndDataFound")
                            billingViewModel.forceCloseSession()
                            subscriptionCheckMessage = memberShip.cancellationReason
                            AppSettings.saveSubscriptionExpireDialogShow(1)
                            Log.d("Polling", "NeedToShowExpirationDialog")
                            // Clearing the tier runs in lifecycleScope on the main thread, because
                            // it may touch dialogs and emit to the state flow.
                            lifecycleScope.launch {
                                updateLocalSubscriptionState(
                                    tier = null,
                                    newPackageBuy = false
                                )
                            }
                            // Lets subclasses end their own session after expiry.
                            stopOngoingSession()
                        }
                    }

                    else -> {
                        // Nothing to do
                    }
                }
            }
        }
    }

    /**
     * Hook with no default behaviour, called when polling finds an expired subscription.
     */
    open fun stopOngoingSession() {}

    open override fun openEarningLimitFlow() {
        super.openEarningLimitFlow()
        openEarningLimitInfo {}
    }

    /**
     * An active, unexpired tier leads to the other-earning-apps sheet; a missing or expired tier
     * leads to the upgrade sheet with the daily-limit layout, because a null tier also fails the
     * == false test.
     */
    fun openEarningLimitInfo(onDismiss: () -> Unit) {
        if (AppSettings.user?.subscribedTier?.hasSubscriptionExpired() == false) {
            Log.e("OnDailyLimit", "Flow:if reached")
            // When no reward config is available, nothing is shown and onDismiss is not called.
            getRewardLimitationDataConfig()?.let {
                Log.e("OnDailyLimit", "Flow:data found")
                openOtherEarningApp(it){
                    onDismiss()
                }
            }
        } else {
            openUpgradeToPremium(
                nextSubscriptionTier,
                BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_DAILY_LIMIT
            ) {
                onDismiss()
            }
        }
    }

    fun openSubExpireInfo(onDismiss: () -> Unit) {
        openUpgradeToPremium(
            nextSubscriptionTier,
            BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_EXPIRED
        ) {
            onDismiss()
        }
    }

    /**
     * Shown at most once per session; the flag is set before show, so a failed show also uses up
     * that one chance.
     */
    private fun openOtherEarningApp(
        dataConfig: EarningAppConfig,
        onDismiss: (() -> Unit)? = null
    ) {
        if (!Controller.wasShownOncePerSessionEarningLimit) {
            Controller.wasShownOncePerSessionEarningLimit = true
            bottomSheetEarningLimit =
                BottomSheetOtherEarningApps.newInstance(dataConfig)
                    .setDismissListener(object : DismissCallback {
                        // Dismissal marks the daily limit as reached; when the first object is an
                        // OtherApp, its link is opened and onDismiss runs.
                        override fun onDismiss(v: View?, vararg objects: Any?) {
                            // mark daily earning limit as reached
                            val user = AppSettings.user
                            user?.dailyEarningLimitReached = true
                            AppSettings.saveUser(user)
                            (objects[0] as? OtherApp)?.let {
                                AppUtils.openLink(this@BillingBaseActivity, it.url)
                                onDismiss?.invoke()
                            }
                        }
                    })
            val doesPremiumOfferOpned = (bottomSheetMemberShip != null
                    && bottomSheetMemberShip?.dialog != null
                    && bottomSheetMemberShip?.dialog?.isShowing == false)
            // Shown whenever the activity is not finishing, or when a membership sheet exists
            // whose dialog is hidden; exceptions from show are only printed.
            if (doesPremiumOfferOpned || !isFinishing) {
                try {
                    bottomSheetEarningLimit?.show(supportFragmentManager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only runs for users without a tier, and the expired sheet has priority over the promo.
     */
    fun openSubscriptionPromoFlow() {
        if (AppSettings.user?.subscribedTier == null) {
            checkForSubExpiredMessage {
                when (it) {
                    false -> {
                        // The tier is checked again because the expired-message flow may have run
                        // before this callback.
                        if (AppSettings.user?.subscribedTier == null) {
                            // Promo throttle with a default index of 5: counter 0 shows the sheet,
                            // 1 to 4 skip it, 5 shows it; the counter rises in both branches.
                            if (AppSettings.subscriptionPromoDialogShow % (AppSettings.userConfig?.subscriptionDisplayIndex
                                    ?: 5) == 0
                            ) {
                                openUpgradeToPremium(
                                    nextSubscriptionTier,
                                    BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_NORMAL
                                )
                                AppSettings.saveSubscriptionPromoDialogShow(AppSettings.subscriptionPromoDialogShow + 1)
                            } else {
                                AppSettings.saveSubscriptionPromoDialogShow(AppSettings.subscriptionPromoDialogShow + 1)
                            }
                        }
                    }

                    else -> {
                        // Expire dialog is been shown so we don't need to display this promo dialog!
                    }
                }
            }
        }
    }

    fun openUpgradeToPremium(
        nextTier: MemberShip?,
        displayType: BottomSheetMemberShip.Factory.DisplayType,
        onDismiss: ((isNotificationPermissionRequested: Boolean) -> Unit)? = null
    ) {
        // Users flagged for cycle ads never see this sheet, and onDismiss is never called for
        // them.
        if (AppSettings.user?.shouldShowCycleAds == true) {
            return
        }
        // Computed before the field is replaced, so it describes the previous sheet.
        val doesPremiumOfferOpned =
            (bottomSheetMemberShip != null && bottomSheetMemberShip?.dialog != null
                    && bottomSheetMemberShip?.dialog?.isShowing == true)
        // A new sheet always replaces the field, even when it is not shown; its dismiss listener
        // forwards the first object only when it is a Boolean.
        bottomSheetMemberShip =
            BottomSheetMemberShip.newInstance(displayType)
                .setDismissListener(object : DismissCallback {
                    override fun onDismiss(v: View?, vararg objects: Any?) {
                        (objects[0] as? Boolean)?.let {
                            onDismiss?.invoke(it)
                        }
                    }
                })
                .setNextTierToPurchase(nextTier)
        // Skipped only when a previous sheet is still showing and the activity is finishing.
        if (!doesPremiumOfferOpned || !isFinishing) {
            try {
                bottomSheetMemberShip?.show(supportFragmentManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The benefits view is the normal membership sheet offered for the next tier.
     */
    open override fun showSubscriptionBenefits() {
        super.showSubscriptionBenefits()
        openUpgradeToPremium(
            nextSubscriptionTier,
            BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_NORMAL
        )
    }

    /**
     * Subscribed users get the backend product with the same tier id, or null when none matches;
     * users without a tier get the first product in the list.
     */
    val nextSubscriptionTier: MemberShip?
        get() {
            val subscribedTier = AppSettings.user?.subscribedTier
            if (subscribedTier != null) {
                return billingViewModel.getAvailableBackendProducts()?.find {
                    it.tierType.id == subscribedTier.tierType.id
                }
            } else {
                return billingViewModel.getAvailableBackendProducts()?.first()
            }
        }


    private fun showPremiumPurchaseAckDialog(
        subscribedTier: MemberShip,
        onDismiss: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // The membership sheet is dismissed so the confirmation is not shown on top of it.
        val dialogShowing = bottomSheetMemberShip?.dialog
        if (dialogShowing != null && dialogShowing.isShowing) {
            bottomSheetMemberShip?.dismiss()
        }
        // An active trial picks the trial message, title, icon and formatting; otherwise the
        // subscription versions are used.
        val text =
            if (subscribedTier.isTrialActive()) subscribedTier.purchaseConfirmationMessageTrial else subscribedTier.purchaseConfirmationMessageSub
        val title = if (subscribedTier.isTrialActive()) getString(
            R.string.trial_activated_title
        ) else getString(
            R.string.subscription_activated_title
        )
        val icon =
            if (subscribedTier.isTrialActive()) R.drawable.ic_trial_activated else R.drawable.ic_subscription_activated
        val formattingTags =
            if (subscribedTier.isTrialActive()) subscribedTier.purchaseConfirmationMessageTrialFormatting else subscribedTier.purchaseConfirmationMessageSubFormatting

        // OK runs onDismiss and the close button runs onCancel.
        showDialog(
            okTextID = R.string.purchase_ack_ok,
            title = title,
            message = text,
            ok = { onDismiss?.invoke() },
            includeAnimation = true,
            showCloseCta = true,
            icon = icon,
            formattingTags = formattingTags,
            cancel = {
                onCancel?.invoke()
            })
    }
}
