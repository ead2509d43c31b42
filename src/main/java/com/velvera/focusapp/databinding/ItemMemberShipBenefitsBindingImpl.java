/*
 * Concrete binding for item_member_ship_benefits that copies the title and description of a
 * MembershipBenefit into two text views. setMemberShipBenefit stores the benefit, registers it as
 * observed field 0 and marks bit 0x1 dirty; onFieldChange marks the same bit when that benefit
 * reports a whole-object change. executeBindings takes the dirty bits under the lock and, when bit
 * 0x1 or 0x2 is set, reads both strings and passes them to ViewBindingAdapters.setValue. A null
 * benefit leads to null being passed for both texts.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.subscription.model.MembershipBenefit;
import com.velvera.focusapp.utility.ViewBindingAdapters;
import com.google.android.material.textview.MaterialTextView;

public class ItemMemberShipBenefitsBindingImpl extends ItemMemberShipBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bullet is found by id into slot 3; slot 0 is the RelativeLayout root, and slots 1
        // and 2 are the title and description.
        sViewsWithIds.put(R.id.bullet, 3);
    }
    @NonNull
    private final RelativeLayout boundRoot;

    public ItemMemberShipBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMemberShipBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field is tracked, matching the single
        // registration slot 0 used in setMemberShipBenefit.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // The root is kept in its own field because it is not among the public view fields.
        this.boundRoot = (RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.txtDesc.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a separate bit from the variable's 0x1; executeBindings tests both with
                // the mask 0x3, so a full invalidation still refreshes the texts.
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is recognised; any other id returns false so the caller knows
        // nothing was set.
        if (57 == variableId) {
            setMemberShipBenefit((MembershipBenefit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberShipBenefit(@Nullable MembershipBenefit MemberShipBenefit) {
        // Registering before the assignment moves observation from the previous benefit to the new
        // one, so later changes on the new object arrive at onFieldChange with local id 0.
        updateRegistration(0, MemberShipBenefit);
        this.mMemberShipBenefit = MemberShipBenefit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 57 that setVariable accepts, then schedules a
        // binding pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only field registered, so every other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberShipBenefit((MembershipBenefit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberShipBenefit(MembershipBenefit MemberShipBenefit, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and leaves the
        // texts unchanged.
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
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock, so a change that arrives during
        // this pass sets a bit again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MembershipBenefit memberShipBenefit = mMemberShipBenefit;

        java.lang.String memberShipBenefitTitle = null;
        java.lang.String memberShipBenefitDesc = null;

        // For example, after setMemberShipBenefit the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // both getters run; a pass with flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null benefit both strings stay null and are still handed to setValue
                // below.
                if (memberShipBenefit != null) {
                    // read memberShipBenefit.title
                    memberShipBenefitTitle = memberShipBenefit.getTitle();
                    // read memberShipBenefit.desc
                    memberShipBenefitDesc = memberShipBenefit.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setValue(this.txtDesc, memberShipBenefitDesc);
            ViewBindingAdapters.setValue(this.txtTitle, memberShipBenefitTitle);
        }
    }

    /**
     * Starts as all ones, so the first pass reads the benefit even if no setter has run yet.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
