/*
 * Finds every view of the sleep layout, links four included child bindings, and applies a click
 * listener and two adapters through a dirty-bit scheme. Setters and child-change callbacks OR a
 * bit into mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits are set. The set-timer
 * button never holds the caller's listener directly; it holds a fixed ClickCallbackListener that
 * calls back here and forwards to whichever listener is current at click time.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.BR;
import com.velvera.focusapp.R;

import callback.ClickCallbackListener;

public class FragmentSleepBindingImpl extends FragmentSleepBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The lookup array has 19 slots: 0 is the root, 1 is the inner ConstraintLayout, 2 to 4
        // are the two lists and the button, 5 to 8 are the included child bindings, and 9 to 18
        // are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Includes inside the view at slot 1 land in slots 6, 7 and 8, in the order of the three
        // arrays, which must stay aligned and of equal length.
        sIncludes.setIncludes(1, 
            new String[] {"include_sleep_logo", "layout_loading_sleep_category", "layout_loading_sleep_sub_category"},
            new int[] {6, 7, 8},
            new int[] {com.velvera.focusapp.R.layout.include_sleep_logo, com.velvera.focusapp.R.layout.layout_loading_sleep_category, com.velvera.focusapp.R.layout.layout_loading_sleep_sub_category});
        // The toolbar is included directly under the root (slot 0) and lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.velvera.focusapp.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_top, 9);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_start, 10);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_end, 11);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_bottom, 12);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_center, 13);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblTitle, 14);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblSubTitle, 15);
        sViewsWithIds.put(com.velvera.focusapp.R.id.viewCurveBackground, 16);
        sViewsWithIds.put(com.velvera.focusapp.R.id.layoutDefault, 17);
        sViewsWithIds.put(com.velvera.focusapp.R.id.ivDefaultIcon, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included child binding, numbered 0
        // to 3 as in onFieldChange; each cast below must match the slot plan set up in the static
        // block.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.velvera.focusapp.databinding.LayoutLoadingSleepCategoryBinding) bindings[7]
            , (com.velvera.focusapp.databinding.LayoutLoadingSleepSubCategoryBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.velvera.focusapp.databinding.IncludeSleepLogoBinding) bindings[6]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[16]
            );
        this.btnSetTimer.setTag(null);
        // Registers each child with this binding, whose pass later drives their bindings through
        // executeBindingsOn.
        setContainedBinding(this.layoutLoadingSleepCategory);
        setContainedBinding(this.layoutLoadingSleepSubCategory);
        this.layoutMainContainer.setTag(null);
        setContainedBinding(this.layoutSleepLogo);
        setContainedBinding(this.layoutToolbar);
        this.listCategory.setTag(null);
        this.listSubCategory.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickCallbackListener(this, 1);
        // Called after mCallback26 exists, since the pass it schedules gives that object to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in; 0x80 alone enables every block in
                // executeBindings, because 0xa0 and 0xc0 both contain it.
                mDirtyFlags = 0x80L;
        }
        layoutToolbar.invalidateAll();
        layoutSleepLogo.invalidateAll();
        layoutLoadingSleepCategory.invalidateAll();
        layoutLoadingSleepSubCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding's own bits are clear, and the first child
        // with pending work ends the search.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutSleepLogo.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingSleepCategory.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingSleepSubCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false without changing any state; a value of the wrong type for a
        // known id fails its cast with ClassCastException.
        if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setCategoryAdapter((com.velvera.focusapp.ui.home.sleep.adapter.SleepCategoryAdapter) variable);
        }
        else if (69 == variableId) {
            setSubCategoryAdapter((com.velvera.focusapp.ui.home.sleep.adapter.SleepSubCategoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x10. The button always holds mCallback26,
            // which reads mClickListener at click time, so a new listener takes effect without
            // rebinding the view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCategoryAdapter(@Nullable com.velvera.focusapp.ui.home.sleep.adapter.SleepCategoryAdapter CategoryAdapter) {
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            // 0x20 enables the block that sets listCategory's adapter, so passing null removes the
            // adapter on the next pass; 0x40 does the same for listSubCategory.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSubCategoryAdapter(@Nullable com.velvera.focusapp.ui.home.sleep.adapter.SleepSubCategoryAdapter SubCategoryAdapter) {
        this.mSubCategoryAdapter = SubCategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children receive the same owner, so any lifecycle-aware work inside them follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutSleepLogo.setLifecycleOwner(lifecycleOwner);
        layoutLoadingSleepCategory.setLifecycleOwner(lifecycleOwner);
        layoutLoadingSleepSubCategory.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 to 3 map to the four children in this order, matching bits 0x1, 0x2, 0x4 and
        // 0x8; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoadingSleepSubCategory((com.velvera.focusapp.databinding.LayoutLoadingSleepSubCategoryBinding) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLoadingSleepCategory((com.velvera.focusapp.databinding.LayoutLoadingSleepCategoryBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSleepLogo((com.velvera.focusapp.databinding.IncludeSleepLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoadingSleepSubCategory(com.velvera.focusapp.databinding.LayoutLoadingSleepSubCategoryBinding LayoutLoadingSleepSubCategory, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a change to a single
        // property of the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingSleepCategory(com.velvera.focusapp.databinding.LayoutLoadingSleepCategoryBinding LayoutLoadingSleepCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSleepLogo(com.velvera.focusapp.databinding.IncludeSleepLogoBinding LayoutSleepLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each adapter is read once, so the checks below use one consistent value even if a setter
        // runs meanwhile.
        com.velvera.focusapp.ui.home.sleep.adapter.SleepCategoryAdapter categoryAdapter = mCategoryAdapter;
        com.velvera.focusapp.ui.home.sleep.adapter.SleepSubCategoryAdapter subCategoryAdapter = mSubCategoryAdapter;
        // Runs on the first pass and after any invalidateAll; with dirtyFlags 0x20 alone, for
        // example, this block is skipped and only the category list is updated.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnSetTimer.setOnClickListener(mCallback26);
            this.layoutToolbar.setShowProfile(true);
        }
        // 0xa0 is 0x80 | 0x20, so the category adapter is applied on full invalidation or after
        // setCategoryAdapter; 0xc0 works the same way for the sub-category list.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.listCategory.setAdapter(categoryAdapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.listSubCategory.setAdapter(subCategoryAdapter);
        }
        // Children are run on every pass, whichever of this binding's bits were set.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutSleepLogo);
        executeBindingsOn(layoutLoadingSleepCategory);
        executeBindingsOn(layoutLoadingSleepSubCategory);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // read the listener once so a concurrent change cannot null it between check and call
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoadingSleepSubCategory
        flag 1 (0x2L): layoutToolbar
        flag 2 (0x4L): layoutLoadingSleepCategory
        flag 3 (0x8L): layoutSleepLogo
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): categoryAdapter
        flag 6 (0x40L): subCategoryAdapter
        flag 7 (0x80L): null
    flag mapping end*/
}
