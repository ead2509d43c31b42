/*
 * Concrete weekly statistics binding with no variables. It maps the root, five views found by id
 * and one included loading-graph layout into a seven-slot array. Its only binding work is to run
 * the nested loader binding. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the loader, so the two bindings stay in step.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentFocusStatisticWeeklyBindingImpl extends FragmentFocusStatisticWeeklyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table has seven entries, one per slot. setIncludes(0, ...) says the
        // view in slot 0, the root, contains layout_loading_graph, and that its binding goes into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_graph"},
            new int[] {1},
            new int[] {com.velvera.focusapp.R.layout.layout_loading_graph});
        // The views found by id fill slots 2 to 6, in the order the constructor below casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.layoutData, 2);
        sViewsWithIds.put(com.velvera.focusapp.R.id.dailyAverage, 3);
        sViewsWithIds.put(com.velvera.focusapp.R.id.ivWeeklyGrowth, 4);
        sViewsWithIds.put(com.velvera.focusapp.R.id.weeklyGrowth, 5);
        sViewsWithIds.put(com.velvera.focusapp.R.id.chartBar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFocusStatisticWeeklyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the loader binding at 1, and the views found by id at 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFocusStatisticWeeklyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velvera.focusapp.databinding.LayoutLoadingGraphBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so its own pending state does not lag behind this
        // one's.
        this.loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the nested loader has changes not yet
        // applied.
        if (this.loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
                    return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on means the nested layout's bindings follow the same lifecycle
        // as this one.
        this.loader.setLifecycleOwner(lifecycleOwner);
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
            // The flags are snapshotted and cleared under the lock, as in the other bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work as part of this pass.
        executeBindingsOn(this.loader);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
