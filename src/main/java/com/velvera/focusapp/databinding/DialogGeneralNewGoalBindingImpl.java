/*
 * Binds a new-goal dialog layout to two variables, a click listener and an EstimatedEarningModel,
 * and pushes their values onto the views it holds. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, then updates only the views whose inputs changed. The listener reaches the
 * two buttons through one reused OnClickListenerWrapper, while the model supplies the image URL
 * for imageNewGoal and the credits text for txtCoins. The constructor ends by invalidating
 * everything, so the first pass sets every bound view.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;
import com.velvera.focusapp.utility.ViewBindingAdapters;

public class DialogGeneralNewGoalBindingImpl extends DialogGeneralNewGoalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array starting at 5, because slots 0 to 4 hold
        // the root and the four views located by tag rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.k, 5);
        sViewsWithIds.put(R.id.T1, 6);
        sViewsWithIds.put(R.id.n0, 7);
        sViewsWithIds.put(R.id.l0, 8);
        sViewsWithIds.put(R.id.k0, 9);
        sViewsWithIds.put(R.id.g0, 10);
        sViewsWithIds.put(R.id.q0, 11);
        sViewsWithIds.put(R.id.s0, 12);
        sViewsWithIds.put(R.id.h, 13);
        sViewsWithIds.put(R.id.U2, 14);
        sViewsWithIds.put(R.id.T2, 15);
        sViewsWithIds.put(R.id.N0, 16);
        sViewsWithIds.put(R.id.W2, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerWrapper mOnClickListenerWrapper;

    public DialogGeneralNewGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 17, where 17 is the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogGeneralNewGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then attaches this
        // binding to the root so it can be looked up from that view.
        this.buttonClose.setTag(null);
        this.buttonPositive.setTag(null);
        this.imageNewGoal.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCoins.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings pass runs both the listener
        // branch and the model branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x4 alone matches both masks 0x5 and 0x6, so
                // every bound view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value that
            // exists before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown IDs return false so the caller can tell this layout has no such variable; 54 and
        // 44 are the same IDs the two setters report through notifyPropertyChanged.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setEstimatedEarning((com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel) variable);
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
            // Bit 0x1 selects only the listener branch: after a finished pass the flags become
            // 0x1, 0x1 & 0x5 is nonzero so the buttons are given the listener again, and 0x1 & 0x6
            // is 0 so the image and text stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setEstimatedEarning(@Nullable com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel EstimatedEarning) {
        this.mEstimatedEarning = EstimatedEarning;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a model change reloads the image and text without
            // touching the button listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter that runs after this point sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel estimatedEarning = mEstimatedEarning;
        android.view.View.OnClickListener listenerClick = null;
        java.lang.String estimatedEarningExpectedCreditsRange = null;
        java.lang.String estimatedEarningImageURL = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null listener leaves listenerClick null, so both buttons have their click
                // listener cleared rather than keeping the previous one.
                if (listener != null) {
                    // read listener::click
                    if (mOnClickListenerWrapper == null) {
                        // One wrapper is created lazily and reused; later passes only swap its
                        // delegate.
                        mOnClickListenerWrapper = new OnClickListenerWrapper();
                    }
                    listenerClick = mOnClickListenerWrapper.setDelegate(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model both strings stay null, so the image adapter receives a null
                // URL and txtCoins receives null text.
                if (estimatedEarning != null) {
                    // read estimatedEarning.expectedCreditsRange
                    estimatedEarningExpectedCreditsRange = estimatedEarning.getExpectedCreditsRange();
                    // read estimatedEarning.imageURL
                    estimatedEarningImageURL = estimatedEarning.getImageURL();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonClose.setOnClickListener(listenerClick);
            this.buttonPositive.setOnClickListener(listenerClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The drawable resource s is resolved from the image view's context on every pass that
            // reaches this branch and handed to the adapter with the URL.
            ViewBindingAdapters.setImageUrl(this.imageNewGoal, estimatedEarningImageURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageNewGoal.getContext(), R.drawable.s), 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoins, estimatedEarningExpectedCreditsRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): estimatedEarning
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * The listener that clicks are forwarded to; replaced whenever a rebind runs the listener
         * branch.
         */
        private android.view.View.OnClickListener delegate;

        public OnClickListenerWrapper setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller hand null to setOnClickListener
            // instead of a wrapper with nothing to forward to.
            return delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to whichever delegate was set last.
            this.delegate.onClick(arg0);
        }
    }
}
