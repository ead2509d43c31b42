/*
 * Concrete binding for activity_splash: it maps two slots, the root container and the logo loader
 * include, and passes them to the base. It has no variables and no expressions of its own, so
 * executeBindings only clears its flag and runs the logo loader's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are passed on to that nested binding.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the logo loader include at 1, which belongs to the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_logo_loader"},
            new int[] {1},
            new int[] {com.velvera.focusapp.R.layout.include_logo_loader});
        // There are no id-only views, so mapBindings receives null for this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the two-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.velvera.focusapp.databinding.IncludeLogoLoaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // The single bit stands for no variable; it keeps hasPendingBindings true until
                // the next rebind clears it.
                mDirtyFlags = 0x1L;
        }
        // The nested logo loader is invalidated too, so a full refresh reaches its views.
        this.appLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first, and then the logo loader is asked, so work pending in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appLogo.hasPendingBindings()) {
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
        // Forwarded so the included logo loader shares this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.appLogo.setLifecycleOwner(lifecycleOwner);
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
            // The flag is reset under the lock even though nothing here reads it; only the nested
            // binding has work to do.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a rebind: running the logo loader's pending bindings.
        executeBindingsOn(this.appLogo);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
