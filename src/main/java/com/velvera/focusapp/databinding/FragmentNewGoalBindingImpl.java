/*
 * Drives the new-goal screen. It pushes isDisable and task into the form views, sets the toolbar's
 * title and back button once, and routes clicks on the task chooser, the time chooser and the
 * start button to one shared listener. Each setter stores a value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, updates only the views those
 * bits cover, and finally runs the toolbar's own pass. The included toolbar binding is kept in
 * step through invalidateAll, hasPendingBindings and setLifecycleOwner, and mDirtyFlags is only
 * touched while holding a lock on this object.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

import callback.ClickCallbackListener;

public class FragmentNewGoalBindingImpl extends FragmentNewGoalBinding implements ClickCallbackListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 to 7 come from tagged views, 8 is the included toolbar, and 9 to 15 are
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include tagged layout_toolbar inside the view at index 0 goes to slot 8 and is
        // inflated from R.layout.layout_toolbar.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {8}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.P0, 9);
        sViewsWithIds.put(R.id.l0, 10);
        sViewsWithIds.put(R.id.k0, 11);
        sViewsWithIds.put(R.id.f, 12);
        sViewsWithIds.put(R.id.y3, 13);
        sViewsWithIds.put(R.id.o1, 14);
        sViewsWithIds.put(R.id.w1, 15);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentNewGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the toolbar binding at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.btnStartSession.setTag(null);
        this.checkbox.setTag(null);
        this.edtChooseTask.setTag(null);
        this.edtChooseTime.setTag(null);
        this.edtTaskName.setTag(null);
        this.layoutMainContainer.setTag(null);
        // Registers the toolbar as a child of this binding, so the toolbar's rebind requests are
        // routed through this one.
        setContainedBinding(this.layoutToolbar);
        this.lblGoalTime.setTag(null);
        this.lblOrChooseTask.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallbackListener(this, 2);
        // Source ids 1, 2 and 3 are the cases _internalCallbackOnClick switches on;
        // executeBindings attaches id 1 to edtChooseTask, id 2 to edtChooseTime and id 3 to
        // btnStartSession.
        mCallback16 = new ClickCallbackListener(this, 3);
        mCallback14 = new ClickCallbackListener(this, 1);
        // Runs after the callbacks are created, because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is the only bit that sets the click listeners,
                // the title and the back button, and it is part of both the 0x12 and 0x18 masks.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so its views are rebuilt in the same pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending here, even when this binding's own flags are
        // clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 49 isDisable, 34 clickListener, 71 task
        if (49 == variableId) {
            setIsDisable((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setTask((java.lang.String) variable);
        }
        else {
            // Returns false for any id other than 49, 34 and 71.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDisable(@Nullable java.lang.Boolean IsDisable) {
        this.mIsDisable = IsDisable;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x12 mask, so only the enabled state and alpha of the form
            // views are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new listener updates no view;
            // the click callbacks look up mClickListener when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setTask(@Nullable java.lang.String Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 mask, so only edtChooseTask is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in no tested mask; it only makes a pass run, so executeBindingsOn
                    // refreshes the toolbar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared in one locked step, so a setter that runs during this pass sets
            // fresh bits and queues another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDisable = mIsDisable;
        java.lang.String task = mTask;
        boolean isDisableSafeUnboxIsDisable = false;

        if ((dirtyFlags & 0x12L) != 0) {


                // A null isDisable keeps the false default. Example: after setIsDisable(null) the
                // flags are 0x2, 0x2 & 0x12 is non-zero, and the checkbox, the time chooser and
                // the task name are disabled and passed to setDisabledAlpha with 0.4f.
                if (isDisable != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDisable)
                    isDisableSafeUnboxIsDisable = androidx.databinding.ViewDataBinding.safeUnbox(isDisable);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click wrappers are attached once and stay valid when the listener changes,
            // because each click looks up mClickListener again.
            this.btnStartSession.setOnClickListener(mCallback16);
            this.edtChooseTask.setOnClickListener(mCallback14);
            this.edtChooseTime.setOnClickListener(mCallback15);
            // These toolbar variables are set before executeBindingsOn runs below, so the toolbar
            // picks them up in the same pass.
            this.layoutToolbar.setAppTitle(getRoot().getResources().getString(R.string.r0));
            this.layoutToolbar.setShowBack(java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A true value enables these views; the two labels are not enabled or disabled and
            // only get the lower 0.35f passed to setDisabledAlpha.
            this.checkbox.setEnabled(isDisableSafeUnboxIsDisable);
            com.velvera.focusapp.utility.ViewBindingAdapters.setDisabledAlpha(this.checkbox, isDisableSafeUnboxIsDisable, 0.4f);
            this.edtChooseTime.setEnabled(isDisableSafeUnboxIsDisable);
            com.velvera.focusapp.utility.ViewBindingAdapters.setDisabledAlpha(this.edtChooseTime, isDisableSafeUnboxIsDisable, 0.4f);
            this.edtTaskName.setEnabled(isDisableSafeUnboxIsDisable);
            com.velvera.focusapp.utility.ViewBindingAdapters.setDisabledAlpha(this.edtTaskName, isDisableSafeUnboxIsDisable, 0.4f);
            com.velvera.focusapp.utility.ViewBindingAdapters.setDisabledAlpha(this.lblGoalTime, isDisableSafeUnboxIsDisable, 0.35f);
            com.velvera.focusapp.utility.ViewBindingAdapters.setDisabledAlpha(this.lblOrChooseTask, isDisableSafeUnboxIsDisable, 0.35f);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null task is handed to the adapter as it is.
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.edtChooseTask, task);
        }
        // Runs last so the toolbar binds with the variables set above in this pass.
        executeBindingsOn(layoutToolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // all three click sources forward to the same listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                // A click that arrives while no listener is set is dropped. Because all three
                // sources share one listener, it receives callbackArg_0 unchanged and must tell
                // the sources apart itself.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): isDisable
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): task
        flag 4 (0x10L): null
    flag mapping end*/
}
