/*
 * Binds the earning statistics layout to one adapter variable. A dirty-flag word records which
 * inputs changed: setAdapter and invalidateAll set bits and ask for a rebind. executeBindings
 * takes and clears those bits under the instance lock, then pushes the adapter into the
 * RecyclerView when either bit is set. The pie chart and the no-task message are only located by
 * id and exposed as fields; no value is bound to them here.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentFocusStatisticEarningBindingImpl extends FragmentFocusStatisticEarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: pieChart goes to slot 2 and
        // txtNoTaskMessage to slot 3. Slots 0 and 1, the root and the RecyclerView, are found
        // through the binding tags that the layout puts on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.pieChart, 2);
        sViewsWithIds.put(com.velvera.focusapp.R.id.txtNoTaskMessage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFocusStatisticEarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-slot array, using the id table
        // above for the views that carry no tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFocusStatisticEarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that were used to find these views keeps them from staying visible to
        // other code that reads view tags.
        this.mboundView0.setTag(null);
        this.rvEarning.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. executeBindings tests mask 0x3, so this bit
                // alone still reapplies the adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not been applied to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the adapter variable. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only bit 0x1 is added; requestRebind schedules executeBindings for later instead of
            // binding at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are read and cleared inside the same lock, so a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter adapter = mAdapter;
        // Mask 0x3 combines the adapter bit 0x1 with the full-rebind bit 0x2. For example, after
        // setAdapter alone the flags are 0x1, and 0x1 & 0x3 is 1, so the adapter is applied. A
        // null adapter is passed through to the RecyclerView unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvEarning.setAdapter(adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
