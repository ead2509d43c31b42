/*
 * Connects a bottom-sheet layout to two bound values: a click listener that goes on imgBack and a
 * GeneralTaskAdapter that goes on the list. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and pushes to the views only the values whose bits are set. ClickListenerWrapper lets one
 * wrapper object stay on imgBack while the listener behind it changes.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class BottomSheetGeneralTaskBindingImpl extends BottomSheetGeneralTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the nine-slot bindings array; slots 0 to 2 are not
        // listed here, so mapBindings finds them by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n0, 3);
        sViewsWithIds.put(R.id.l0, 4);
        sViewsWithIds.put(R.id.k0, 5);
        sViewsWithIds.put(R.id.g0, 6);
        sViewsWithIds.put(R.id.q0, 7);
        sViewsWithIds.put(R.id.y1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first non-null listener and reused afterwards, so a later listener change
     * only swaps the target it forwards to.
     */
    private com.velvera.focusapp.databinding.BottomSheetGeneralTaskBindingImpl.ClickListenerWrapper listenerWrapper;

    public BottomSheetGeneralTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of slots, 0 through 8, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetGeneralTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order, or a view lands
        // in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags by which these two views and the root were located, since they are no
        // longer needed after mapping.
        this.imgBack.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // executeBindings sets both the listener and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one bit that both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        // 54 and 1 are the same ids that setListener and setAdapter pass to notifyPropertyChanged.
        // A value of the wrong type throws ClassCastException, and any other id returns false and
        // changes nothing.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.home.focus.newgoal.GeneralTaskAdapter) variable);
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
            // Marks only the listener bit, so the next pass leaves the list's adapter alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.home.focus.newgoal.GeneralTaskAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags inside the same lock, so a setter called during this pass marks a
            // fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Listener = mListener;
        com.velvera.focusapp.ui.home.focus.newgoal.GeneralTaskAdapter Adapter = mAdapter;
        com.velvera.focusapp.databinding.BottomSheetGeneralTaskBindingImpl.ClickListenerWrapper ListenerAndroidViewViewOnClickListener = null;

        // bit 0x1: listener changed, bit 0x2: adapter changed, bit 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener the local stays null, so imgBack gets a null click
                // listener.
                if (Listener != null) {
                    if (listenerWrapper == null) {listenerWrapper = new ClickListenerWrapper(); }
                    ListenerAndroidViewViewOnClickListener = listenerWrapper.setValue(Listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imgBack.setOnClickListener(ListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.list.setAdapter(Adapter);
        }
    }
    // Listener Stub Implementations
    // Reusable wrapper that forwards clicks to the currently bound listener
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickListenerWrapper setValue(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the view gets no listener rather than a wrapper
            // with nothing to forward to.
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, setValue is called only with a non-null listener, from
            // executeBindings.
            this.listener.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
