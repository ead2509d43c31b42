/*
 * Concrete binding for the social login screen. It maps nine view slots into the base class, with
 * the logo loader include at slot 3, and puts one click listener on both the login and the skip
 * button. Two variables are accepted, an app config and the listener, each with its own dirty bit;
 * a third bit is set by invalidateAll. executeBindings snapshots and clears the bits, reapplies
 * the listener when its bit or the invalidate bit is set, and then runs the logo loader's pending
 * bindings.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySocialLoginBindingImpl extends ActivitySocialLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root container at 0, the two buttons at 1 and 2, the logo include at 3,
        // and the id-only views at 4 through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The logo loader include belongs to the root, slot 0, and fills slot 3 with its own
        // binding object.
        sIncludes.setIncludes(0, 
            new String[] {"include_logo_loader"},
            new int[] {3},
            new int[] {com.velvera.focusapp.R.layout.include_logo_loader});
        // Id-only views: mapBindings places each at the index given here, and the casts in the
        // private constructor must use the same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtTitle, 4);
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtSubTitle, 5);
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtTermsCondition, 6);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineStart, 7);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineEnd, 8);
    }
    // views
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySocialLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the nine-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed in as the layoutMainContainer field, so no separate root
        // field is kept here.
        super(bindingComponent, root, 0
            , (com.velvera.focusapp.databinding.IncludeLogoLoaderBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags used to find these views during mapping, now that they are held in
        // fields.
        this.layoutMainContainer.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSkip.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable. executeBindings masks with 0x6, so invalidation
                // reapplies the listener: 0x4 & 0x6 = 0x4, nonzero.
                mDirtyFlags = 0x4L;
        }
        // The nested logo loader is invalidated too, so its views refresh in the same pass.
        this.appLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own bits are checked first, and then the logo loader is asked, so work pending
            // in either one counts.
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
        // Id 29 goes to setAppConfig and id 34 to setClickListener; any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (29 == variableId) {
            setAppConfig((com.velvera.focusapp.shared.model.UserConfig) variable);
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
    public void setAppConfig(@Nullable com.velvera.focusapp.shared.model.UserConfig AppConfig) {
        this.mAppConfig = AppConfig;
        synchronized(this) {
            // Bit 0x1 is the config bit. It lies outside the 0x6 mask, so a config change alone
            // leaves the button listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change under id 29 before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next rebind gives the new listener to both
            // buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included logo loader shares this owner.
        this.appLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to handle.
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
        com.velvera.focusapp.shared.model.UserConfig appConfig = mAppConfig;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only setClickListener, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so
        // both buttons get the same listener; that listener must tell them apart by the view
        // passed to it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnLogin.setOnClickListener(clickListener);
            this.btnSkip.setOnClickListener(clickListener);
        }
        // Runs the logo loader's pending bindings after this layout's own.
        executeBindingsOn(this.appLogo);
    }
    /* flag mapping
        flag 0 (0x1L): appConfig
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
