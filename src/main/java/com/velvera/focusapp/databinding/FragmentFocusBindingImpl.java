/*
 * Binds the focus screen layout to three inputs (a MemberShip, a TaskModel and a click listener)
 * and to three included layouts. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, derives
 * text and visibility from the inputs, and writes only the views whose inputs changed. Bits 0x1 to
 * 0x20 mark the inputs and included layouts, and 0x40 marks a full rebind. Higher bits are set
 * only inside executeBindings, to record which branch of each condition was taken. The three
 * session buttons send their clicks through one shared listener.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.BR;
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel;
import com.velvera.focusapp.ui.home.focus.model.TaskModel;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.velvera.focusapp.utility.ViewBindingAdapters;

import callback.ClickCallbackListener;

public class FragmentFocusBindingImpl extends FragmentFocusBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 35 slots split into three ranges, and the same count is passed to mapBindings. Slots
        // 0 to 14 hold the views this binding writes or that host includes. Slots 15 to 17 hold
        // the included layout bindings. Slots 18 to 34 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The root view in slot 0 hosts the toolbar include, stored in slot 15.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] {R.layout.layout_toolbar});
        // The view in slot 1, later held as rootLayout, hosts two includes stored in slots 16 and
        // 17, in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"include_custom_progress", "include_layout_sub_earning_breakdown"},
            new int[] {16, 17},
            new int[] {R.layout.include_custom_progress,R.layout.include_layout_sub_earning_breakdown});
        // Each id is paired with the slot index that the private constructor reads back when it
        // casts the mapped views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.K3, 18);
        sViewsWithIds.put(R.id.R3, 19);
        sViewsWithIds.put(R.id.d, 20);
        sViewsWithIds.put(R.id.H, 21);
        sViewsWithIds.put(R.id.n0, 22);
        sViewsWithIds.put(R.id.l0, 23);
        sViewsWithIds.put(R.id.k0, 24);
        sViewsWithIds.put(R.id.g0, 25);
        sViewsWithIds.put(R.id.t, 26);
        sViewsWithIds.put(R.id.I0, 27);
        sViewsWithIds.put(R.id.x, 28);
        sViewsWithIds.put(R.id.y2, 29);
        sViewsWithIds.put(R.id.E2, 30);
        sViewsWithIds.put(R.id.D2, 31);
        sViewsWithIds.put(R.id.B3, 32);
        sViewsWithIds.put(R.id.F2, 33);
        sViewsWithIds.put(R.id.G2, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Not exposed by the parent class; its visibility follows showNewGoal in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener resumeSessionCallback;
    /**
     * Each callback wraps this binding with a fixed source id (end 1, new goal 2, resume 3), and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener endSessionCallback;
    @Nullable
    private final android.view.View.OnClickListener newGoalCallback;

    /**
     * Maps the inflated view tree into the 35-slot array once, then hands the array to the private
     * constructor.
     */
    public FragmentFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange. Each
        // argument casts a fixed slot, so the order must match the parent constructor exactly.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.velvera.focusapp.databinding.IncludeCustomProgressBinding) bindings[16]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the tags that were used to locate these views during mapping. The included
        // layouts are registered as contained bindings instead.
        this.btnEndSession.setTag(null);
        this.btnNewGoal.setTag(null);
        this.btnResumeSession.setTag(null);
        setContainedBinding(this.layoutProgressBar);
        setContainedBinding(this.layoutToolbar);
        this.lblEarnDescription.setTag(null);
        this.lblSubTitle.setTag(null);
        this.lblTitle.setTag(null);
        this.mainContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.iconView.setTag(null);
        setContainedBinding(this.subEarningInfoCell);
        this.subscriptionButton.setTag(null);
        this.subscriptionLayout.setTag(null);
        this.subscriptionPrice.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.txtLabel.setTag(null);
        this.txtTimer.setTag(null);
        // Attaches this binding to the root view, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        this.resumeSessionCallback = new ClickCallbackListener(this, 3);
        this.endSessionCallback = new ClickCallbackListener(this, 1);
        this.newGoalCallback = new ClickCallbackListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because each input-driven check in
                // executeBindings includes that bit and the derived bits follow from it. The
                // includes are invalidated too, so their own views refresh.
                mDirtyFlags = 64L;
        }
        layoutToolbar.invalidateAll();
        layoutProgressBar.invalidateAll();
        subEarningInfoCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if any included layout has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressBar.hasPendingBindings()) {
            return true;
        }
        if (subEarningInfoCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with a ClassCastException.
        if (70 == variableId) {
            setSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) variable);
        }
        else if (39 == variableId) {
            setData((com.velvera.focusapp.ui.home.focus.model.TaskModel) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.velvera.focusapp.ui.subscription.model.MemberShip Subscription) {
        // Registers the MemberShip as observed field 0, so its whole-object change notices reach
        // onChangeSubscription.
        updateRegistration(0, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            // Bit 0x1 drives the subscription texts and, through the 0x49 checks, the visibility
            // of the subscription layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.velvera.focusapp.ui.home.focus.model.TaskModel Data) {
        // Observed as field 3. Bit 0x8 makes executeBindings re-read every value taken from the
        // task.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Not registered for observation. Bit 0x20 only forwards the listener to the earnings
        // include, since the three buttons read mClickListener at click time.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so whatever they observe follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutProgressBar.setLifecycleOwner(lifecycleOwner);
        this.subEarningInfoCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration: 0 for the subscription, 3 for the data,
        // and 1, 2 and 4 for the includes. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
            case 1 :
                return onChangeSubEarningInfoCell((com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeData((com.velvera.focusapp.ui.home.focus.model.TaskModel) object, fieldId);
            case 4 :
                return onChangeLayoutProgressBar((com.velvera.focusapp.databinding.IncludeCustomProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(com.velvera.focusapp.ui.subscription.model.MemberShip Subscription, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. A notice for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no check in executeBindings reads; the include still refreshes through
     * executeBindingsOn.
     */
    private boolean onChangeSubEarningInfoCell(com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding SubEarningInfoCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.velvera.focusapp.ui.home.focus.model.TaskModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgressBar(com.velvera.focusapp.databinding.IncludeCustomProgressBinding LayoutProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter called during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so the whole pass works from one consistent set of
        // values.
        MemberShip subscription = mSubscription;
        TaskModel data = mData;
        View.OnClickListener clickListener = mClickListener;
        String formattedSubscriptionTitle = null;
        String buttonText = null;

        // 0x41 means the subscription changed or a full rebind is due. With a null MemberShip,
        // both texts stay null.
        if ((dirtyFlags & 0x41L) != 0) {
                if (subscription != null) {
                    formattedSubscriptionTitle = subscription.getFormattedSubscriptionTitle(subscriptionTitle);
                }
                if (subscription != null) {
                    buttonText = subscription.getButtonText(subscriptionPrice);
                }
        }

        String estimatedWinning = null;
        String currentWinning = null;
        boolean hasData = false;
        boolean userTaskCompleted = false;
        boolean userTaskRunning = false;
        boolean userTaskNotRunning = false;
        EstimatedEarningModel estimatedWinningData = null;

        // 0x49 covers data, subscription and full rebind, because the new-goal and subscription
        // visibility depend on both inputs.
        if ((dirtyFlags & 0x49L) != 0) {
                // 0x48: data changed or full rebind
                if ((dirtyFlags & 0x48L) != 0) {
                    if (data != null) {
                        estimatedWinning = data.getEstimatedWinning(lblTitle);
                        currentWinning = data.getCurrentWinning(lblSubTitle);
                        userTaskRunning = data.isUserTaskRunning();
                        estimatedWinningData = data.getEstimatedWinningData();
                    }
                    // Each branch records its outcome as a derived bit: running sets 0x40000 and
                    // not running sets 0x20000. Later checks use these bits to decide whether a
                    // dependent value must be read.
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (userTaskRunning) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // A null task counts as no data. In that case 0x200 and 0x800 are set instead
                    // of 0x400 and 0x1000, so the formatted time is never read.
                    hasData = data != null;
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (hasData) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    userTaskNotRunning = !userTaskRunning;
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (userTaskNotRunning) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }

                // Read outside the 0x48 check, so a change to the subscription alone still
                // recomputes completion for showNewGoal. With null data it stays false.
                if (data != null) {
                    userTaskCompleted = data.isUserTaskCompleted();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (userTaskCompleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        String taskName = null;
        boolean showNewGoal = false;

        // The task name is needed in two cases: when the task is not completed (0x80), to decide
        // showNewGoal, and when data exists (0x1000), for the label. For a task that is not
        // completed, a null name gives showNewGoal true and the name "Read" gives false.
        if ((dirtyFlags & 0x1080L) != 0) {
                if (data != null) {
                    taskName = data.getTaskName();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    showNewGoal = taskName == null;
                }
        }
        String formattedTime = null;
        if ((dirtyFlags & 0x400L) != 0 && data != null) {
                formattedTime = data.getFormattedTime();
        }
        boolean taskPaused = false;
        // 0x8000 and 0x40000 are each set only when the task is running, so the paused state is
        // read only for a running task.
        if ((dirtyFlags & 0x48000L) != 0 && data != null) {
                taskPaused = data.isTaskPaused();
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // A completed task always shows the new-goal controls, overriding the name test.
                // The outcome is stored as bit 0x4000 (shown) or 0x2000 (hidden).
                if (userTaskCompleted) {
                    showNewGoal = true;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (showNewGoal) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        else {
                showNewGoal = false;
        }

        String timerText = null;
        boolean hideEndSession = false;

        // With no task, hasData is false, so the timer shows R.string.a and the label shows
        // R.string.i1. The end button is hidden because nothing is running, and resume stays
        // hidden.
        if ((dirtyFlags & 0x48L) != 0) {
            if (hasData) {
                    timerText = formattedTime;
            }
            else {
                    timerText = txtTimer.getResources().getString(R.string.a);
            }
            if (!hasData) {
                    taskName = txtLabel.getResources().getString(R.string.i1);
            }
            // End is hidden when the task is not running or is paused. A running, paused task
            // hides End and shows Resume; a running, unpaused task shows End and hides Resume.
            hideEndSession = userTaskNotRunning ? true : taskPaused;
            // resume is only offered for a running, paused task
            if (!userTaskRunning) {
                    taskPaused = false;
            }
        }
        else {
            taskPaused = false;
            taskName = null;
        }
        // Evaluated only when showNewGoal took its true branch. The subscription layout therefore
        // shows only when the new-goal controls show and a MemberShip is set.
        boolean hasSubscription = (dirtyFlags & 0x4000L) != 0 ? subscription != null : false;
        boolean showSubscriptionLayout = false;
        if ((dirtyFlags & 0x49L) != 0) {
            showSubscriptionLayout = showNewGoal ? hasSubscription : false;
        }

        // These views depend on the task alone, so they are written only on a data change or a
        // full rebind.
        if ((dirtyFlags & 0x48L) != 0) {
                ViewBindingAdapters.setIsGone(this.btnEndSession, hideEndSession);
                ViewBindingAdapters.setIsVisible(this.btnNewGoal, showNewGoal);
                ViewBindingAdapters.setIsVisible(this.btnResumeSession, taskPaused);
                ViewBindingAdapters.setIsGone(this.lblEarnDescription, userTaskRunning);
                ViewBindingAdapters.setIsGone(this.lblSubTitle, userTaskNotRunning);
                ViewBindingAdapters.setValue(this.lblSubTitle, currentWinning);
                ViewBindingAdapters.setIsGone(this.lblTitle, userTaskNotRunning);
                ViewBindingAdapters.setValue(this.lblTitle, estimatedWinning);
                ViewBindingAdapters.setIsVisible(this.iconView, showNewGoal);
                this.subEarningInfoCell.setIsTaskRunning(userTaskRunning);
                this.subEarningInfoCell.setWinning(estimatedWinningData);
                ViewBindingAdapters.setIsVisible(this.txtLabel, userTaskRunning);
                ViewBindingAdapters.setValue(this.txtLabel, taskName);
                ViewBindingAdapters.setValue(this.txtTimer, timerText);
        }
        // Fixed settings applied once per full rebind: the button callbacks, the toolbar profile
        // flag, the subscription button effect and the label's selected state.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnEndSession.setOnClickListener(endSessionCallback);
            this.btnNewGoal.setOnClickListener(newGoalCallback);
            this.btnResumeSession.setOnClickListener(resumeSessionCallback);
            this.layoutToolbar.setShowProfile(Boolean.TRUE);
            ViewBindingAdapters.applyBounceShadow(this.subscriptionButton, true, null, null, null);
            ViewBindingAdapters.setIsSelected(this.txtLabel, true);
        }
        // 0x60 passes the listener on when it changes or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            this.subEarningInfoCell.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The earnings include has its own subscription setter, so it receives the same
            // MemberShip alongside these texts.
            this.subEarningInfoCell.setSubscription(subscription);
            ViewBindingAdapters.setValue(this.subscriptionPrice, buttonText);
            ViewBindingAdapters.setValue(this.subscriptionTitle, formattedSubscriptionTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Written under 0x49 because this visibility depends on both task completion and the
            // subscription.
            ViewBindingAdapters.setIsVisible(this.subscriptionLayout, showSubscriptionLayout);
        }
        // The included layouts run their pending bindings in this same pass, after their variables
        // were set above.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutProgressBar);
        executeBindingsOn(subEarningInfoCell);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id each ClickCallbackListener was given in the constructor. All three
        // cases pass the clicked view to the current listener, so the receiver tells the buttons
        // apart by that view. If the listener is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
