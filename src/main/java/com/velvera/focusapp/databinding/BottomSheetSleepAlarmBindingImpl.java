/*
 * Concrete binding for the sleep-alarm sheet. mapBindings fills a sixteen-slot array from tagged
 * views, the id map and the one include, and the constructor casts the slots into the parent's
 * fields and registers the included binding as its child. One dirty-flag word, guarded by
 * synchronized(this), collects bits from invalidateAll, setClickListener and changes in the
 * include. executeBindings clears that word, does its own first-pass setup and then runs the
 * child's bindings. Each button gets its own ClickCallbackListener, and _internalCallbackOnClick
 * forwards either click to the current mClickListener.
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

public class BottomSheetSleepAlarmBindingImpl extends BottomSheetSleepAlarmBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Inside the view in slot 1 (layoutContent), the include tagged include_sleep_logo is
        // bound into slot 5, which the constructor passes on as layoutSleepLog.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_sleep_logo"},
            new int[] {5},
            new int[] {R.layout.include_sleep_logo});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 15; for example R.id.I2 lands in slot 15, which becomes
        // timePickerView.
        sViewsWithIds.put(R.id.n0, 6);
        sViewsWithIds.put(R.id.l0, 7);
        sViewsWithIds.put(R.id.j0, 8);
        sViewsWithIds.put(R.id.k0, 9);
        sViewsWithIds.put(R.id.g0, 10);
        sViewsWithIds.put(R.id.A1, 11);
        sViewsWithIds.put(R.id.x1, 12);
        sViewsWithIds.put(R.id.J3, 13);
        sViewsWithIds.put(R.id.z1, 14);
        sViewsWithIds.put(R.id.I2, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public BottomSheetSleepAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetSleepAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is local field 0, which
        // onFieldChange routes to onChangeLayoutSleepLog.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.velvera.focusapp.databinding.IncludeSleepLogoBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.velvera.focusapp.views.spinnertimer.SpinnerTimer) bindings[15]
            , (android.view.View) bindings[13]
            );
        // mapBindings found these five views by their binding tags, so the tags are cleared once
        // the views are in hand.
        this.btnCancel.setTag(null);
        this.btnSetTimer.setTag(null);
        this.ivAlarmIcon.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutMainContainer.setTag(null);
        // Marks layoutSleepLog as contained in this binding, so its bindings are run from this
        // binding's executeBindings.
        setContainedBinding(this.layoutSleepLog);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallbackListener(this, 1);
        mCallback13 = new ClickCallbackListener(this, 2);
        // The first pass sees only bit 0x4, which wires both buttons and applies the floating
        // effect to the alarm icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full refresh also covers its views.
        layoutSleepLog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this return true even when this binding's own word is
        // zero.
        if (layoutSleepLog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id that setClickListener reports through notifyPropertyChanged; any other id
        // returns false.
        if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        // Bit 0x2 is never tested in executeBindings, so swapping listeners needs no view work;
        // both callbacks read mClickListener when a click happens.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        layoutSleepLog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSleepLog((com.velvera.focusapp.databinding.IncludeSleepLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSleepLog(com.velvera.focusapp.databinding.IncludeSleepLogoBinding LayoutSleepLog, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the include sets bit 0x1 and returns true so that a rebind is
            // requested; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so a listener change or an include change alone skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCancel.setOnClickListener(mCallback12);
            this.btnSetTimer.setOnClickListener(mCallback13);
            com.velvera.focusapp.utility.ViewBindingAdapters.setFloatingEffect(this.ivAlarmIcon, true);
        }
        // Runs after this layout's own bindings on every pass, so work flagged inside the include
        // is applied here.
        executeBindingsOn(layoutSleepLog);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener listener;
        // sourceId 1 is btnCancel and 2 is btnSetTimer, matching the ids given to
        // ClickCallbackListener; any other id does nothing.
        switch(sourceId) {
            case 1: {
                listener = mClickListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listener = mClickListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSleepLog
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
