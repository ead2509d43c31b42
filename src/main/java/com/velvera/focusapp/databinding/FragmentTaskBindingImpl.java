/*
 * Implements the task screen binding: it maps 11 view slots, including five copies of a loading
 * placeholder, and holds the TaskAdapter as its only dynamic value. mDirtyFlags uses two bits, 0x1
 * for a new adapter and 0x2 for a full invalidation. executeBindings applies the adapter to
 * rvTasks when either bit is set and then binds each placeholder include. Because no fields are
 * observed, onFieldChange never reports a change.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class FragmentTaskBindingImpl extends FragmentTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10, which must cover every index cast in the constructor
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The loader container at slot 2 holds five copies of the same placeholder layout, stored
        // in slots 3 to 7.
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading_task", "layout_loading_task", "layout_loading_task", "layout_loading_task", "layout_loading_task"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.velvera.focusapp.R.layout.layout_loading_task, com.velvera.focusapp.R.layout.layout_loading_task, com.velvera.focusapp.R.layout.layout_loading_task, com.velvera.focusapp.R.layout.layout_loading_task, com.velvera.focusapp.R.layout.layout_loading_task});
        // Views with ids but no expressions, placed in slots 8 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDefault, 8);
        sViewsWithIds.put(R.id.lblDefault1, 9);
        sViewsWithIds.put(R.id.lblDefault2, 10);
    }
    // views
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingTaskBinding mboundView2;
    /**
     * Each further placeholder copy is an independent binding of the same layout, told apart only
     * by its suffix.
     */
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingTaskBinding mboundView21;
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingTaskBinding mboundView22;
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingTaskBinding mboundView23;
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingTaskBinding mboundView24;

    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.layoutMainContainer.setTag(null);
        this.loader.setTag(null);
        // Each placeholder binding is taken from its slot and registered as contained, so
        // invalidateAll and executeBindings reach it.
        this.mboundView2 = (com.velvera.focusapp.databinding.LayoutLoadingTaskBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.velvera.focusapp.databinding.LayoutLoadingTaskBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.velvera.focusapp.databinding.LayoutLoadingTaskBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.velvera.focusapp.databinding.LayoutLoadingTaskBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.velvera.focusapp.databinding.LayoutLoadingTaskBinding) bindings[7];
        setContainedBinding(this.mboundView24);
        this.rvTasks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2. Since 0x2 & 0x3 is nonzero, the next
                // pass sets the adapter even if it is still null.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the parent's own bits, each placeholder is checked in turn, and the first one with
        // pending work returns true.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the adapter, is accepted; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.home.focus.adapter.TaskAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.home.focus.adapter.TaskAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // For example, with flags at 0x1, 0x1 & 0x3 is nonzero, so the next pass hands the
            // adapter to rvTasks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter called during this pass
            // raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.home.focus.adapter.TaskAdapter adapter = mAdapter;

        // 0x3 covers both the adapter bit and the invalidation bit, so either cause reassigns the
        // RecyclerView adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rvTasks.setAdapter(adapter);
        }
        // Every placeholder is bound on each pass, after the parent's own update.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
