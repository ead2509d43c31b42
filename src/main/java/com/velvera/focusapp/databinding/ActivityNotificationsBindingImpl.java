/*
 * Maps the activity_notifications views into seven slots, passes them to the base, and on each
 * rebind turns on the toolbar's back and switch controls. There are no variables, so the only
 * dirty bit comes from invalidateAll, which the constructor calls. After the first pass, the
 * toolbar flags are rewritten only if invalidateAll runs again. Invalidation, pending checks and
 * the lifecycle owner are passed on to the included toolbar binding.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the toolbar include at 1, and the five id-only views at 2
        // through 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.velvera.focusapp.R.layout.layout_toolbar});
        // These indices must match the casts in the private constructor; for example, slot 5 is
        // the error icon and slot 6 the message.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.rvItems, 2);
        sViewsWithIds.put(com.velvera.focusapp.R.id.loader, 3);
        sViewsWithIds.put(com.velvera.focusapp.R.id.layoutErrorView, 4);
        sViewsWithIds.put(com.velvera.focusapp.R.id.ivErrorIcon, 5);
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtErrorMessage, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the seven-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for no variable; it exists so
                // executeBindings applies the constant toolbar settings again.
                mDirtyFlags = 0x1L;
        }
        // The nested toolbar is invalidated too, so its own views refresh on the same pass.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first, and then the toolbar is asked, so work pending in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                    return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar shares this owner.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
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
            // Snapshot and reset under the lock, so bits set while the rebind runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll. The constant true is then sent to the toolbar's showBack
        // and showSwitch variables.
        if ((dirtyFlags & 0x1L) != 0) {
            this.layoutToolbar.setShowBack(true);
            this.layoutToolbar.setShowSwitch(true);
        }
        // Runs after the two setters so that this pass carries their values into the toolbar's
        // views.
        executeBindingsOn(this.layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
