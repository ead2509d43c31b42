/*
 * Concrete binding for the earning statistics layout that finds its views in one pass over the
 * view tree and has no data expressions to evaluate. A static table maps each view id to a slot in
 * a bindings array. The constructor fills those slots with mapBindings and hands them to the
 * abstract parent. It then wraps slot 1 as a LineSeparatorBinding when that slot is present and
 * marks the binding dirty. Because nothing is bound, each bind pass only clears the dirty flag.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class LayoutStatisticYourEarningBindingImpl extends LayoutStatisticYourEarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so id slots start at 2; the array size passed to mapBindings (12)
        // must stay above the highest slot used here (11).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_center, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
        sViewsWithIds.put(R.id.lbl_title, 6);
        sViewsWithIds.put(R.id.your_earning_line_chart, 7);
        sViewsWithIds.put(R.id.view_legend_line1, 8);
        sViewsWithIds.put(R.id.legend1, 9);
        sViewsWithIds.put(R.id.view_legend_line2, 10);
        sViewsWithIds.put(R.id.legend2, 11);
    }
    // views
    @Nullable
    private final com.velvera.focusapp.databinding.LineSeparatorBinding mboundView0;

    public LayoutStatisticYourEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns a 12-slot array with each found
        // view at its assigned index; slots whose view is not found stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticYourEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root, so a
        // later bind on that view returns this instance.
        this.layoutYourEarning.setTag(null);
        // Slot 1 is optional: if no view landed there, the field is left null instead of the cast
        // failing.
        this.mboundView0 = bindings[1] != null ? com.velvera.focusapp.databinding.LineSeparatorBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
