/*
 * Shows a bottom sheet of membership tiers and starts a purchase for the chosen one. A caller
 * builds it with newInstance and the chained setters. init then observes billing readiness on the
 * BillingViewModel, which is shared with the activity. When products are ready, the sheet
 * preselects a tier, builds the list adapter and fills in the texts. Item clicks change
 * binding.selectedMembership and refresh the texts, while the subscribe button passes that
 * selection to processPayment. dismiss reports to the callback whether a purchase was attempted.
 */
package com.velvera.focusapp.ui.subscription

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.BottomSheetMemberShipBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.DialogExtensions
import com.velvera.focusapp.shared.extension.applyWindowInsets
import com.velvera.focusapp.shared.extension.highlightLinks
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import listener.DismissCallback
import listener.ItemClickListener
import com.velvera.focusapp.ui.subscription.adapter.MemberShipAdapter
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.ui.subscription.viewmodel.BillingViewModel
import app.prefs.AppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both click interfaces so that it can act as the binding's click listener and as the
 * adapter's item listener.
 */
class BottomSheetMemberShip  : BaseBottomSheetFragment<BottomSheetMemberShipBinding>(
    BottomSheetMemberShipBinding::inflate,
    true,
    false,
    true,
    false
), View.OnClickListener, ItemClickListener {

    companion object Factory {
        enum class DisplayType {
            DISPLAY_TYPE_NORMAL,
            DISPLAY_TYPE_EXPIRED,
            DISPLAY_TYPE_DAILY_LIMIT
        }

        /**
         * displayType is set on the instance, so a sheet created any other way keeps it null and
         * setButtonPrice leaves the title unchanged.
         */
        fun newInstance(display: DisplayType): BottomSheetMemberShip {
            val bottomSheet = BottomSheetMemberShip()
            bottomSheet.displayType = display
            return bottomSheet
        }
    }

    /**
     * When set, it takes priority over the user's subscribed tier for preselection and is matched
     * with indexOf, so equality decides. If nothing matches, no tier is selected.
     */
    private var nextTierToPurchase: MemberShip? = null
    private var onDismissCallback: DismissCallback? = null
    /**
     * Becomes true only when subscribe is tapped with a tier selected, and is passed to the
     * dismiss callback.
     */
    private var wasPurchaseClicked: Boolean = false
    private var displayType: DisplayType? = null

    /**
     * Scoped to the activity, so the product objects and the readiness LiveData are the same
     * instances other screens of that activity see.
     */
    private val mBillingViewModel: BillingViewModel by viewModels({ requireActivity() })

    // Preselects the requested or current tier once the billing products are available
    private val onBillingClientReady = Observer<Boolean> { isReady ->
        if (isReady) {
            lifecycleScope.launch {
                // Waits half a second before the container is shown and filled.
                delay(500)
                binding.layoutContainer.show()
                // If the view model returns no product list, the adapter is set to null and
                // nothing is preselected.
                val memberShipAdapter = mBillingViewModel.getAvailableBackendProducts()?.let {
                    // Resets the shared isSelected flags so that selections left from an earlier
                    // pass don't leave several tiers marked.
                    clearSelection(it)
                    val currentMembership = AppSettings.getUser()?.subscribedTier
                    if (nextTierToPurchase == null) {
                        if (currentMembership != null) {
                            val index = it.indexOf(currentMembership)
                            if (index != -1 && index < it.size) {
                                it[index].isSelected = true
                                binding.selectedMembership = it[index]
                            }
                        } else {
                            // With neither a requested tier nor a subscription, the first product
                            // is preselected.
                            it[0].isSelected = true
                            binding.selectedMembership = it[0]
                        }
                    } else {
                        val index = it.indexOf(nextTierToPurchase)
                        if (index != -1 && index < it.size) {
                            it[index].isSelected = true
                            binding.selectedMembership = it[index]
                        }
                    }
                    // The adapter gets a mutable copy of the list, and its clicks come back
                    // through onItemClick.
                    MemberShipAdapter(it.toMutableList(), this@BottomSheetMemberShip)
                }
                binding.adapterMemberShip = memberShipAdapter
                setButtonPrice()
            }
        }
    }

    private fun clearSelection(backendProduct: List<MemberShip>) {
        backendProduct.forEach {
            it.isSelected = false
        }
    }

    private fun setButtonPrice() {
        // Does nothing until a tier is selected.
        if (binding.selectedMembership != null) {
            // Subscribed tiers show the subscriber description and trial text, and other tiers
            // show the general description.
            if (binding.selectedMembership?.hasSubscribed == true) {
                binding.txtSubTitle.text = binding.selectedMembership?.subscribedUserDescription
                binding.selectedMembership?.subscribedUserDescriptionFormat?.let {
                    binding.txtSubTitle.highlightLinks(
                        it,
                        com.monetizationlib.data.R.color.a
                    )
                }

                binding.txtFreeTrialMessage.text = binding.selectedMembership?.getTrialActiveTitleText(binding.txtFreeTrialMessage)
                // A null trial period or package name is passed as an empty string.
                binding.txtFreeTrialMessage.highlightLinks(arrayListOf(binding.selectedMembership?.trialPeriod?:"", binding.selectedMembership?.packageName?:""), com.monetizationlib.data.R.color.a)
            } else {
                binding.txtSubTitle.text = binding.selectedMembership?.generalDescription
                binding.selectedMembership?.generalDescriptionFormat?.let {
                    binding.txtSubTitle.highlightLinks(
                        it,
                        com.monetizationlib.data.R.color.a
                    )
                }
            }

            // For an expired display the title joins the package name and a string resource, for
            // example "Gold" followed by that text.
            when (displayType) {
                DisplayType.DISPLAY_TYPE_NORMAL -> binding.title.text = (getString(R.string.X))
                DisplayType.DISPLAY_TYPE_EXPIRED -> binding.title.text = "${binding.selectedMembership?.packageName} ${getString(R.string.Y)}"
                DisplayType.DISPLAY_TYPE_DAILY_LIMIT -> binding.title.text = (getString(R.string.N))
                else -> {}
            }
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is
                // destroyed.
                mBillingViewModel.onBillingClientReadyWithProducts.observe(
                    viewLifecycleOwner,
                    onBillingClientReady
                )
            }
        }
    }

    override fun dismiss() {
        // The callback runs before the sheet is removed, and dismissAllowingStateLoss lets removal
        // happen after state is saved.
        onDismissCallback?.onDismiss(null, wasPurchaseClicked)
        super.dismissAllowingStateLoss()
    }

    override fun init() {
        super.init()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.b)
        binding.clickListener = this
        binding.layoutContainer.applyWindowInsets(false, 0, false)
        // Observers start last, after the click listener and insets are in place.
        setObservers()
    }

    fun setDismissListener(onDismissCallback: DismissCallback): BottomSheetMemberShip {
        this.onDismissCallback = onDismissCallback
        return this
    }

    fun setNextTierToPurchase(nextTierToPurchase: MemberShip?): BottomSheetMemberShip {
        this.nextTierToPurchase = nextTierToPurchase
        return this
    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.btnClose -> dismiss()
            binding.btnSubscribe -> {
                // With no tier selected, the tap is ignored.
                if (binding.selectedMembership != null) {
                    wasPurchaseClicked = true
                    // If processPayment invokes the callback, the message it passes appears in a
                    // dialog whose button dismisses the sheet.
                    mBillingViewModel.processPayment(requireActivity(), binding.selectedMembership!!) { string ->
                        DialogExtensions.showDialog(
                            context = this,
                            title = R.string.b0,
                            logo = R.drawable.C,
                            message = string,
                            primaryLabel = R.string.C0,
                            primaryAction = { dismiss() }
                        )
                    }
                }
            }
        }
    }

    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        // Only a MemberShip in the first payload slot changes the selection, and any other payload
        // is ignored.
        when (objects[0]) {
            is MemberShip -> {
                binding.selectedMembership = objects[0] as MemberShip
                setButtonPrice()
            }

            else -> { /* DO NO-OP */
            }
        }
    }
}
