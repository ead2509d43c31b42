/*
 * Concrete binding for dialog_general_goal that routes clicks on buttonClose, buttonNegative and
 * buttonPositive to one shared listener. The public constructor has mapBindings fill an 18-slot
 * array from the view tree, and the private one casts the slots into the parent's fields. Each
 * button gets a ClickCallbackListener stub with a source number that calls back into
 * _internalCallbackOnClick, which reads mListener at click time. Dirty bits updated under the lock
 * on this record pending work; only 0x2, set by invalidateAll, makes executeBindings attach the
 * stubs.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

import callback.ClickCallbackListener;

public class DialogGeneralGoalBindingImpl extends DialogGeneralGoalBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; slots 0 to 3 hold the tagged
     * views (mainLayout and the three buttons), so these entries start at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * The three stubs map to source ids as mCallback5 to 1 for buttonClose, mCallback6 to 2 for
     * buttonNegative and mCallback7 to 3 for buttonPositive.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurImage, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.guidelineBottom, 8);
        sViewsWithIds.put(R.id.imageBackground, 9);
        sViewsWithIds.put(R.id.imageViewIcon, 10);
        sViewsWithIds.put(R.id.lottieView, 11);
        sViewsWithIds.put(R.id.barrierImage, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvSubTitle, 14);
        sViewsWithIds.put(R.id.layoutCoins, 15);
        sViewsWithIds.put(R.id.txtCoins, 16);
        sViewsWithIds.put(R.id.tvMessage, 17);
    }

    public DialogGeneralGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogGeneralGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                );
        this.buttonClose.setTag(null);
        this.buttonNegative.setTag(null);
        this.buttonPositive.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallbackListener(this, 3);
        mCallback5 = new ClickCallbackListener(this, 1);
        mCallback6 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 is the same variable id setListener passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false so the caller knows it was not accepted.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting 0x1 gives executeBindings no work, since the stubs already read mListener on
        // each click; a new listener takes effect without rebinding the views.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a flag set while bindings run is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 attach the three stubs, while flags 0x1 alone skip this block,
        // leaving the stubs attached earlier in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonClose.setOnClickListener(mCallback5);
            this.buttonNegative.setOnClickListener(mCallback6);
            this.buttonPositive.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerValLoaded0 = false;
        // Reading the field once means the null check and the call use the same listener even if
        // setListener runs between them.
        android.view.View.OnClickListener listener = mListener;

        // All three cases forward the clicked view to the same listener, which can tell the
        // buttons apart by that view; a null listener or an unknown source id makes the click do
        // nothing.
        switch (sourceId) {
            case 1: {
                listenerValLoaded0 = (listener != null) ? true : false;
                if (listenerValLoaded0) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listenerValLoaded0 = (listener != null) ? true : false;
                if (listenerValLoaded0) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                listenerValLoaded0 = (listener != null) ? true : false;
                if (listenerValLoaded0) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
