/*
 * Concrete binding for include_sleep_logo that starts the logo animations once its views are
 * bound. The constructor maps the six views out of the root, clears their tags and marks the
 * binding dirty. executeBindings, run later by the data binding framework, reads and clears the
 * dirty flag under a lock and then passes each view to a ViewBindingAdapters animation helper with
 * a fixed value. The layout has no variables, so setVariable stores nothing and onFieldChange
 * never asks for another pass.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.utility.ViewBindingAdapters;

public class IncludeSleepLogoBindingImpl extends IncludeSleepLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public IncludeSleepLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected from the root; both lookup tables are null, so no includes or id
        // lookups are used to find the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeSleepLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and the image views come from slots in a different
        // order from the parameter list: ivCloud is slot 5, ivMoon slot 2 and ivStar3 slot 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that were used to locate each view, so they are not left on the views
        // after binding.
        this.ivCloud.setTag(null);
        this.ivMoon.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.layoutAnim.setTag(null);
        setRootTag(root);
        // Setting the dirty flag here makes the first binding pass start the animations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding tests, standing for the whole layout needing a
                // pass.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means an invalidateAll that arrives during
        // the adapter calls sets the bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Each view gets exactly one adapter call; the three stars receive different
                // values, 2000, 2300 and 2500.
                ViewBindingAdapters.setCloudAnim(this.ivCloud, 15000L);
                ViewBindingAdapters.setShakeEffect(this.ivMoon, true);
                ViewBindingAdapters.setStarAnim(this.ivStar1, 2000L);
                ViewBindingAdapters.setStarAnim(this.ivStar2, 2300L);
                ViewBindingAdapters.setStarAnim(this.ivStar3, 2500L);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
