/*
 * Fills the focus statistic binding from the inflated view tree and sends clicks on the two period
 * labels to one listener. The constructor maps six view slots, clears the lookup tags on the root
 * and both labels, and calls invalidateAll to mark a full pass; setListener adds its own dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock and, when either
 * is set, puts the listener on both labels. The tab layout and pager are handed to the base class
 * here, and executeBindings does not touch them.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentFocusStatisticBindingImpl extends FragmentFocusStatisticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, tab layout and pager are found by id in slots 3 to 5; slots 0 to 2 (root and the
        // two clickable labels) are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtTitle, 3);
        sViewsWithIds.put(com.velvera.focusapp.R.id.tabLayout, 4);
        sViewsWithIds.put(com.velvera.focusapp.R.id.viewPager2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFocusStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFocusStatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags now that the views are mapped.
        this.mboundView0.setTag(null);
        this.txtPrevious.setTag(null);
        this.txtThisWeek.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-pass bit 0x2, so the first pass sets the
                // listener on the labels even if setListener was never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 54 is the only one handled and is the id notified in setListener; other ids
        // return false.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks bit 0x1 so the next pass re-applies the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        // requestRebind defers the view update to executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setListener running
            // meanwhile is not lost: its bit lands after the reset and triggers another pass.
            mDirtyFlags = 0;
        }
        // Read once so both labels get the same listener. Example: setListener(null) gives flags
        // 0x1, 0x1 & 0x3 is nonzero, so both labels have their listener removed.
        android.view.View.OnClickListener listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.txtPrevious.setOnClickListener(listener);
            this.txtThisWeek.setOnClickListener(listener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
