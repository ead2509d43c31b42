/*
 * Binds the membership bottom sheet's views to a selected MemberShip, a MemberShipAdapter and a
 * click listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. The selected membership is also registered as an observable, so a change it reports
 * with field id 0 marks the same bit as calling its setter. Taps on the close and subscribe
 * buttons go through ClickCallbackListener into _internalCallbackOnClick, which forwards them to
 * whatever click listener is set at tap time.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.utility.ViewBindingAdapters;

import callback.ClickCallbackListener;

public class BottomSheetMemberShipBindingImpl extends BottomSheetMemberShipBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to a fixed slot in the bindings array. The constructor reads
        // slots 11 to 14 from these entries; for example, the loading include is at slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_include_view, 11);
        sViewsWithIds.put(R.id.membershipContent, 12);
        sViewsWithIds.put(R.id.find_pair, 13);
        sViewsWithIds.put(R.id.txtMembershipTitle, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BottomSheetMemberShipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array, indexes 0 to 14, which the
        // private constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetMemberShipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, and only slot 0, the
        // selected membership, uses it. Slot 11 holds the included loading layout's root. It is
        // wrapped in its own binding only when present; otherwise the field is null.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , bindings[11] != null ? com.velvera.focusapp.databinding.LayoutLoadingViewBinding.bind((View) bindings[11]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Resets the tag of each view that was read from a tagged slot, including the three views
        // held only in this class.
        this.btnClose.setTag(null);
        this.btnSubscribe.setTag(null);
        this.lstMembership.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtBtnPrice.setTag(null);
        this.txtBtnTitle.setTag(null);
        this.txtExpirationDate.setTag(null);
        this.txtFreeTrialMessage.setTag(null);
        this.txtSubTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickCallbackListener(this, 1);
        mCallback18 = new ClickCallbackListener(this, 2);
        // Invalidate through binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for everything, because every block that writes a view tests a
                // mask that includes it (0x8, 0x9 or 0xa). Assigning instead of OR-ing is enough,
                // since 0x8 alone already triggers each of those blocks.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setSelectedMembership((com.velvera.focusapp.ui.subscription.model.MemberShip) variable);
        }
        else if (14 == variableId) {
            setAdapterMemberShip((com.velvera.focusapp.ui.subscription.adapter.MemberShipAdapter) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedMembership(@Nullable com.velvera.focusapp.ui.subscription.model.MemberShip SelectedMembership) {
        // Registers the new membership as observable slot 0 before storing it, so its later change
        // notifications arrive through onFieldChange.
        updateRegistration(0, SelectedMembership);
        this.mSelectedMembership = SelectedMembership;
        synchronized(this) {
            // Bit 0x1 drives all text and visibility work in executeBindings through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setAdapterMemberShip(@Nullable com.velvera.focusapp.ui.subscription.adapter.MemberShipAdapter AdapterMemberShip) {
        this.mAdapterMemberShip = AdapterMemberShip;
        synchronized(this) {
            // Bit 0x2 only gates lstMembership.setAdapter, through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is tested by no block in executeBindings. The listener still takes effect
            // because _internalCallbackOnClick reads mClickListener at each tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the membership registered in setSelectedMembership, is observed; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedMembership((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedMembership(com.velvera.focusapp.ui.subscription.model.MemberShip SelectedMembership, int fieldId) {
        // Only a notification with field id 0 marks the membership dirty. Any other field id
        // leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String selectedMembershipDurationTerms = null;
        // Each field is read once into a local so one pass works with a single consistent set of
        // values.
        com.velvera.focusapp.ui.subscription.model.MemberShip selectedMembership = mSelectedMembership;
        com.velvera.focusapp.ui.subscription.adapter.MemberShipAdapter adapterMemberShip = mAdapterMemberShip;
        java.lang.String selectedMembershipPricePerCountry = null;
        java.lang.String generalDescription = null;
        java.lang.String selectedMembershipExpirationDate = null;
        boolean selectedMembershipTrialApplicable = false;
        java.lang.String selectedMembershipSubscribedUserDescription = null;
        java.lang.String selectedMembershipTrialActiveTitleText = null;
        java.lang.String selectedMembershipSubButtonTextWithDuration = null;
        boolean selectedMembershipHasSubscribed = false;
        java.lang.String selectedMembershipSubscribedUserDescriptionSelectedMembershipGeneralDescription = null;
        java.lang.String selectedMembershipPricePerCountryDurationTerms = null;
        boolean txtBtnPriceVisibility = false;
        boolean btnSubscribeVisibility = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null membership every value keeps its default: the strings stay null and
                // both booleans stay false.
                if (selectedMembership != null) {
                    // read selectedMembership.durationTerms
                    selectedMembershipDurationTerms = selectedMembership.getDurationTerms();
                    // read selectedMembership.pricePerCountry
                    selectedMembershipPricePerCountry = selectedMembership.getPricePerCountry();
                    // read selectedMembership.getExpirationDate(txtExpirationDate)
                    selectedMembershipExpirationDate = selectedMembership.getExpirationDate(txtExpirationDate);
                    // read selectedMembership.getTrialActiveTitleText(txtFreeTrialMessage)
                    selectedMembershipTrialActiveTitleText = selectedMembership.getTrialActiveTitleText(txtFreeTrialMessage);
                    // read selectedMembership.hasSubscribed
                    selectedMembershipHasSubscribed = selectedMembership.getHasSubscribed();
                    // read selectedMembership.getSubButtonTextWithDuration(txtBtnTitle)
                    selectedMembershipSubButtonTextWithDuration = selectedMembership.getSubButtonTextWithDuration(txtBtnTitle);
                    // read selectedMembership.trialApplicable
                    selectedMembershipTrialApplicable = selectedMembership.isTrialApplicable();
                }
            // Records which branch of each conditional is needed as local-only bits 0x10 to 0x200,
            // so later blocks read just the properties that branch uses. For example,
            // hasSubscribed true with trialApplicable true sets 0x80, 0x200 and 0x20.
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedMembershipHasSubscribed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // A true trial flag sets 0x20, which later computes the price visibility. False sets
            // 0x10, which no block tests, so the price stays hidden. The price text that follows
            // is built even for a null membership: both parts are null and string concatenation
            // yields "null null".
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedMembershipTrialApplicable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read selectedMembership.pricePerCountry + " " + selectedMembership.durationTerms
                selectedMembershipPricePerCountryDurationTerms = selectedMembershipPricePerCountry + " " + selectedMembershipDurationTerms;
        }

        // Reached only when trialApplicable is true, the one case in which the price visibility
        // depends on !hasSubscribed.
        if ((dirtyFlags & 0x20L) != 0) {
                // read !selectedMembership.hasSubscribed
                txtBtnPriceVisibility = !selectedMembershipHasSubscribed;
        }
        // Bit 0x40 is set only when hasSubscribed is false, so the general description is read
        // only when it will be shown.
        if ((dirtyFlags & 0x40L) != 0) {

                if (selectedMembership != null) {
                    // read selectedMembership.generalDescription
                    generalDescription = selectedMembership.getGeneralDescription();
                }
        }
        // Bit 0x80 is set only when hasSubscribed is true, the case where the subscribed-user text
        // replaces the general description.
        if ((dirtyFlags & 0x80L) != 0) {

                if (selectedMembership != null) {
                    // read selectedMembership.subscribedUserDescription
                    selectedMembershipSubscribedUserDescription = selectedMembership.getSubscribedUserDescription();
                }
        }
        // Bit 0x200 is set only for a subscribed membership. Example: hasSubscribed true and
        // trialApplicable false give true here, so the button stays visible, while the price stays
        // hidden because no trial applies.
        if ((dirtyFlags & 0x200L) != 0) {
                // read !selectedMembership.trialApplicable
                btnSubscribeVisibility = !selectedMembershipTrialApplicable;
        }

        // The price shows only if a trial applies and the user is not subscribed. The subscribe
        // button shows for a tier the user has not subscribed to, and for a subscribed one only if
        // no trial applies.
        if ((dirtyFlags & 0x9L) != 0) {
                // read selectedMembership.trialApplicable ? !selectedMembership.hasSubscribed : false
                txtBtnPriceVisibility = selectedMembershipTrialApplicable ? txtBtnPriceVisibility : false;
                // read selectedMembership.hasSubscribed ? selectedMembership.subscribedUserDescription : selectedMembership.generalDescription
                selectedMembershipSubscribedUserDescriptionSelectedMembershipGeneralDescription = selectedMembershipHasSubscribed ? selectedMembershipSubscribedUserDescription : generalDescription;
                // read selectedMembership.hasSubscribed ? !selectedMembership.trialApplicable : true
                btnSubscribeVisibility = selectedMembershipHasSubscribed ? btnSubscribeVisibility : true;
        }

        // Runs only on full invalidation: it attaches both click callbacks and sets mboundView6's
        // image from ic_download. A later setter call alone never repeats this.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback17);
            this.btnSubscribe.setOnClickListener(mCallback18);
            androidx.appcompat.widget.AppCompatImageView mboundView61 = mboundView6;
            ViewBindingAdapters.setImageUrl(mboundView61, AppCompatResources.getDrawable(mboundView61.getContext(), R.drawable.ic_download), AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_download), 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // btnSubscribe's visible and selected states always take the same value. With a null
            // membership the subscribe button is still shown, the price and expiration date are
            // hidden, and every other text gets null.
            ViewBindingAdapters.setIsVisible(this.btnSubscribe, btnSubscribeVisibility);
            ViewBindingAdapters.setIsSelected(this.btnSubscribe, btnSubscribeVisibility);
            ViewBindingAdapters.setIsVisible(this.txtBtnPrice, txtBtnPriceVisibility);
            ViewBindingAdapters.setValue(this.txtBtnPrice, selectedMembershipPricePerCountryDurationTerms);
            ViewBindingAdapters.setValue(this.txtBtnTitle, selectedMembershipSubButtonTextWithDuration);
            ViewBindingAdapters.setIsVisible(this.txtExpirationDate, selectedMembershipHasSubscribed);
            ViewBindingAdapters.setValue(this.txtExpirationDate, selectedMembershipExpirationDate);
            ViewBindingAdapters.setValue(this.txtFreeTrialMessage, selectedMembershipTrialActiveTitleText);
            ViewBindingAdapters.setValue(this.txtSubTitle, selectedMembershipSubscribedUserDescriptionSelectedMembershipGeneralDescription);
        }
        // Runs on a full invalidation or after setAdapterMemberShip; a null adapter is passed
        // straight to the RecyclerView.
        if ((dirtyFlags & 0xaL) != 0) {

            this.lstMembership.setAdapter(adapterMemberShip);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from btnClose and 2 from btnSubscribe. Both forward the tapped view to
        // the same listener, so the receiver has to tell them apart by that view. A tap while no
        // listener is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
