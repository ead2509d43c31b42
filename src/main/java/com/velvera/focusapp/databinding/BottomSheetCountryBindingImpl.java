/*
 * Concrete binding for bottom_sheet_country that finds the layout's views, hands them to the
 * parent constructor, and pushes the listener and adapter variables into those views. Pending work
 * is tracked in mDirtyFlags: bit 0x1 marks the listener, 0x2 the adapter and 0x4 a full refresh.
 * Setters and invalidateAll set bits and request a rebind. executeBindings later reads and clears
 * the bits under the same lock and applies only the parts whose bits were set. The back and close
 * icons share one ClickDispatcher that forwards clicks to the current listener.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class BottomSheetCountryBindingImpl extends BottomSheetCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 11 of the bindings array. As the constructor's casts show,
        // slot 0 is the root and slots 1 to 3 are the back icon, the close icon and the list; for
        // example, guidelineTop lands in bindings[4] and is passed as the guidelineTop argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
        sViewsWithIds.put(R.id.imageBackground, 8);
        sViewsWithIds.put(R.id.lblCountry, 9);
        sViewsWithIds.put(R.id.layoutSearch, 10);
        sViewsWithIds.put(R.id.edtSearch, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private BottomSheetCountryBindingImpl.ClickDispatcher mListenerOnClickAndroidViewViewOnClickListener;
    // status bits
    private long mDirtyFlags = -1L;

    public BottomSheetCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 12 slots, one per index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private BottomSheetCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags on the views this binding drives, and setRootTag then ties the root to
        // this binding so it can be looked up from the view later.
        this.imgBack.setTag(null);
        this.imgClose.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the click listeners, the
        // adapter and the item animator setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already matches every mask
                // executeBindings tests (0x5, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 and 1 are the ids that setListener and setAdapter pass to notifyPropertyChanged; any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.country.CountryAdapter) variable);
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
        // Observers hear about the change at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.country.CountryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so this never reports
        // a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags inside the lock, so a setter called while binding runs
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.velvera.focusapp.ui.country.CountryAdapter adapter = mAdapter;
        android.view.View.OnClickListener listenerOnClickImpl = null;

        // Example: after setAdapter alone the flags are 0x2, so 0x2 & 0x5 is 0 and the icons keep
        // their listeners, while 0x2 & 0x6 is nonzero and the adapter is applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves listenerOnClickImpl null, which clears the click listener
                // on both icons.
                if (listener != null) {
                    // read listener != null ? listener::onClick : null
                    if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                        // Created on the first non-null listener and reused afterwards, so a later
                        // rebind only re-wraps the listener instead of allocating a new
                        // dispatcher.
                        this.mListenerOnClickAndroidViewViewOnClickListener = new ClickDispatcher();
                    }
                    listenerOnClickImpl =
                        this.mListenerOnClickAndroidViewViewOnClickListener.wrap(listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgBack.setOnClickListener(listenerOnClickImpl);
            this.imgClose.setOnClickListener(listenerOnClickImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.list.setAdapter(adapter);
        }
        // Matches only when 0x4 is set, which happens through invalidateAll, so a change to a
        // single variable never repeats this call.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setRemoveItemAnimator(this.list, true);
        }
    }
    // Listener Stub Implementations
    public static class ClickDispatcher implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Stores the listener and returns this dispatcher, or returns null when given null so the
         * views receive no listener at all.
         */
        public ClickDispatcher wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
