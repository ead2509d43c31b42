/*
 * Binds one membership card. A MemberShip model supplies the title, price, selected state and
 * subscribed badge, and a benefits adapter supplies the inner RecyclerView. The model is
 * registered as observable field 0, so its change callbacks raise dirty bit 0x2 just as
 * setMemberShip does. The adapter raises 0x1 and invalidateAll raises 0x4. executeBindings takes
 * and clears those bits under the lock and reads the model once. It applies the model values only
 * when the model bit or the full-rebind bit is set, and the adapter only when its own bit or the
 * full-rebind bit is set.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvera.focusapp.BR;
import com.velvera.focusapp.utility.ViewBindingAdapters;

public class ItemMemberShipBindingImpl extends ItemMemberShipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every view in this layout carries a binding tag, so all
        // seven slots are filled from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMemberShipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberShipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot; local id 0 is the MemberShip model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The benefits list is kept as a private field and is not part of the base class's public
        // fields.
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.headerBackground.setTag(null);
        this.txtTitle.setTag(null);
        this.priceLabel.setTag(null);
        this.txtSubPrice.setTag(null);
        this.txtMemebershipStatus.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings, 0x6 and 0x5, include
                // it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the adapter and id 56 is the membership. Any other id returns false.
        if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.subscription.adapter.MemberShipBenefitAdapter) variable);
        }
        else if (56 == variableId) {
            setMemberShip((com.velvera.focusapp.ui.subscription.model.MemberShip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.subscription.adapter.MemberShipBenefitAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMemberShip(@Nullable com.velvera.focusapp.ui.subscription.model.MemberShip MemberShip) {
        // updateRegistration in slot 0 stops observing the previous model and starts observing the
        // new one, before the field is replaced. With a null model, no object is observed.
        updateRegistration(0, MemberShip);
        this.mMemberShip = MemberShip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 56 is the same id that setVariable uses for this property.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the model, is observed; any other id reports no change.
                return onChangeMemberShip((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberShip(com.velvera.focusapp.ui.subscription.model.MemberShip MemberShip, int fieldId) {
        // Any property change (or BR._all) re-binds the views that show this variable.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Returning true tells the base class that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.subscription.adapter.MemberShipBenefitAdapter adapter = mAdapter;
        com.velvera.focusapp.ui.subscription.model.MemberShip memberShip = mMemberShip;
        // These defaults apply when the model is null. Both texts are set to null and both flags
        // to false.
        java.lang.String memberShipPackageName = null;
        java.lang.String memberShipPricePerCountry = null;
        boolean memberShipHasSubscribed = false;
        boolean memberShipIsSelected = false;

        // Mask 0x6 combines the model bit 0x2 with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                if (memberShip != null) {
                    // The getters are read only on passes where 0x2 or 0x4 is set. A model that
                    // changes without notifying its observers will not refresh the card.
                    memberShipPackageName = memberShip.getPackageName();
                    memberShipPricePerCountry = memberShip.getPricePerCountry();
                    memberShipHasSubscribed = memberShip.getHasSubscribed();
                    memberShipIsSelected = memberShip.isSelected();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header and the price label take the same selected flag, so they always change
            // together.
            ViewBindingAdapters.setIsSelected(this.headerBackground, memberShipIsSelected);
            ViewBindingAdapters.setIsSelected(this.priceLabel, memberShipIsSelected);
            ViewBindingAdapters.setIsVisible(this.txtMemebershipStatus, memberShipHasSubscribed);
            ViewBindingAdapters.setValue(this.txtSubPrice, memberShipPricePerCountry);
            ViewBindingAdapters.setValue(this.txtTitle, memberShipPackageName);
        }
        // Mask 0x5 combines the adapter bit 0x1 with the full-rebind bit 0x4. For example, after
        // only setMemberShip the flags are 0x2: 0x2 & 0x6 is nonzero, so the texts update, but 0x2
        // & 0x5 is 0, so the adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView6.setAdapter(adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): memberShip
        flag 2 (0x4L): null
    flag mapping end*/
}
