/*
 * Concrete binding for the rating sheet. mapBindings walks the inflated tree once and puts each
 * view into a ten-slot array, found either by its binding tag or through sViewsWithIds, and the
 * constructor casts those slots into the parent's fields. One dirty-flag word, guarded by
 * synchronizing on this, records pending work. invalidateAll and setListener set bits and request
 * a rebind, and executeBindings later clears the word and applies the work. Clicks on btnClose
 * come back through _internalCallbackOnClick, which forwards them to whatever listener is current
 * at that moment.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

import callback.ClickCallbackListener;

public class BottomSheetRateBindingImpl extends BottomSheetRateBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; for example R.id.n0 lands in slot
        // 2, which the constructor passes on as guidelineTop.
        sViewsWithIds.put(R.id.n0, 2);
        sViewsWithIds.put(R.id.l0, 3);
        sViewsWithIds.put(R.id.k0, 4);
        sViewsWithIds.put(R.id.g0, 5);
        sViewsWithIds.put(R.id.e, 6);
        sViewsWithIds.put(R.id.E3, 7);
        sViewsWithIds.put(R.id.n3, 8);
        sViewsWithIds.put(R.id.n2, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BottomSheetRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and slot 1 is btnClose, both found through binding
        // tags; the id map fills slots 2 to 9.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // mapBindings no longer needs the binding tags, so they are cleared from both tagged
        // views.
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 1);
        // Overwrites the initial all-ones word with just 0x2 and requests a rebind, so the first
        // executeBindings pass attaches the close-button callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 54 is the same id that setListener reports through notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        // Only bit 0x1 is added, and executeBindings acts only on 0x2, so a new listener needs no
        // view work: the callback reads mListener at click time. Example: setListener(a) and then
        // setListener(b) sends the next click to b.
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
            // Copying and zeroing under the lock means a setter running during binding sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClose.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener listener = mListener;
        // A click with no listener set, or after setListener(null), is dropped.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
