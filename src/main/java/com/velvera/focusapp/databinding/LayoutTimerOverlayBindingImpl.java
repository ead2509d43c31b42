/*
 * Drives the timer overlay by finding its views and four included bindings, then tracking which
 * inputs changed in a bit mask. Setters and change callbacks set bits under the object lock and
 * schedule a rebind. executeBindings copies and clears the mask, then writes only what the set
 * bits require. The earning model's texts go to the two labels, and the membership and earning
 * model are forwarded to the earning breakdown include. Fixed starting values are written only
 * when bit 0x40 is set. Every pass ends by running the pending bindings of all four includes.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.BR;
import com.velvera.focusapp.R;

public class LayoutTimerOverlayBindingImpl extends LayoutTimerOverlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity equals the 18-slot bindings array; the four includes sit under the root at
        // slot 0 and take slots 5 to 8, in the same order as their names and layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_custom_progress", "include_sleep_logo", "include_layout_sub_earning_breakdown", "dialog_end_session"},
            new int[] {5, 6, 7, 8},
            new int[] {com.velvera.focusapp.R.layout.include_custom_progress, com.velvera.focusapp.R.layout.include_sleep_logo, com.velvera.focusapp.R.layout.include_layout_sub_earning_breakdown, com.velvera.focusapp.R.layout.dialog_end_session});
        // Plain views found by id take slots 9 to 17; slots 1 to 4 are missing here because those
        // views are found by their binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.overlay_background, 9);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_top, 10);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_start, 11);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_end, 12);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guideline_bottom, 13);
        sViewsWithIds.put(com.velvera.focusapp.R.id.iv_sand_watch, 14);
        sViewsWithIds.put(com.velvera.focusapp.R.id.btn_pause_session, 15);
        sViewsWithIds.put(com.velvera.focusapp.R.id.btn_end_session, 16);
        sViewsWithIds.put(com.velvera.focusapp.R.id.btn_make_transparent, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTimerOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutTimerOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 for the membership and 1 to 4 for the includes, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.velvera.focusapp.databinding.DialogEndSessionBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.velvera.focusapp.databinding.IncludeCustomProgressBinding) bindings[5]
            , (com.velvera.focusapp.databinding.IncludeSleepLogoBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Making this binding the container of each include routes the includes' own rebind
        // requests through this binding.
        setContainedBinding(this.dialogEndSession);
        setContainedBinding(this.layoutProgressBar);
        setContainedBinding(this.layoutSleepLogo);
        // The tags used to find these views during mapping are cleared now that the fields hold
        // the views.
        this.lblSubTitle.setTag(null);
        this.lblTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.subEarningInfoCell);
        this.txtLabel.setTag(null);
        this.txtTimer.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // Schedules the first pass with only bit 0x40 set, and invalidates each include so they
        // bind in that same pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because it passes the membership mask
                // 0x41, the earning mask 0x60 and the fixed-value check.
                mDirtyFlags = 0x40L;
        }
        layoutProgressBar.invalidateAll();
        layoutSleepLogo.invalidateAll();
        subEarningInfoCell.invalidateAll();
        dialogEndSession.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked after this binding's own flags, so one pending include is enough to
        // report true even when this binding has nothing of its own to write.
        if (layoutProgressBar.hasPendingBindings()) {
            return true;
        }
        if (layoutSleepLogo.hasPendingBindings()) {
            return true;
        }
        if (subEarningInfoCell.hasPendingBindings()) {
            return true;
        }
        if (dialogEndSession.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the layout has no such variable.
        if (70 == variableId) {
            setSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) variable);
        }
        else if (79 == variableId) {
            setWinning((com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.velvera.focusapp.ui.subscription.model.MemberShip Subscription) {
        // Registers the membership in observed slot 0 so its change notices reach onFieldChange;
        // passing null removes the earlier listener.
        updateRegistration(0, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // The rebind is scheduled, not run here, so several setters called in a row share one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setWinning(@Nullable com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel Winning) {
        // The earning model is not registered for observation, so changes made inside it show only
        // after setWinning is called again or the binding is invalidated.
        this.mWinning = Winning;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so includes that use lifecycle-aware data observe with the same
        // lifecycle as this binding.
        this.layoutProgressBar.setLifecycleOwner(lifecycleOwner);
        this.layoutSleepLogo.setLifecycleOwner(lifecycleOwner);
        this.subEarningInfoCell.setLifecycleOwner(lifecycleOwner);
        this.dialogEndSession.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
            case 1 :
                return onChangeSubEarningInfoCell((com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding) object, fieldId);
            case 2 :
                return onChangeDialogEndSession((com.velvera.focusapp.databinding.DialogEndSessionBinding) object, fieldId);
            case 3 :
                return onChangeLayoutProgressBar((com.velvera.focusapp.databinding.IncludeCustomProgressBinding) object, fieldId);
            case 4 :
                return onChangeLayoutSleepLogo((com.velvera.focusapp.databinding.IncludeSleepLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(com.velvera.focusapp.ui.subscription.model.MemberShip Subscription, int fieldId) {
        // Only a whole-object notice (BR._all) marks the membership dirty; a notice for a single
        // property returns false and the views stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubEarningInfoCell(com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBinding SubEarningInfoCell, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x2 to 0x10 are never read by executeBindings; setting them only keeps
                    // hasPendingBindings true, so the next pass runs the includes' bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEndSession(com.velvera.focusapp.databinding.DialogEndSessionBinding DialogEndSession, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgressBar(com.velvera.focusapp.databinding.IncludeCustomProgressBinding LayoutProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSleepLogo(com.velvera.focusapp.databinding.IncludeSleepLogoBinding LayoutSleepLogo, int fieldId) {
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
        synchronized(this) {
            // Reads and resets the mask in one locked step, so a setter that runs during the pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.subscription.model.MemberShip subscription = mSubscription;
        java.lang.String winningCurrentWinninglblSubTitleGetStringAndroidLibraryBaseR0String = null;
        com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel winning = mWinning;
        java.lang.String winningGetEstimatedWinningRangeWithTextLblTitleGetStringAndroidLibraryBaseR0CharSequence = null;
        // Example: after only setWinning the mask is 0x20, so 0x20 & 0x41 is 0 and the membership
        // is not forwarded, while 0x20 & 0x60 is 0x20 and the labels update; on the first pass
        // 0x40 passes both tests.
        long dirtyFlagsAndSubscription = dirtyFlags & 0x41L;
        long dirtyFlagsAndWinning = dirtyFlags & 0x60L;

        if (dirtyFlagsAndWinning != 0) {
                // With a null model both strings stay null, so the two labels receive null and the
                // breakdown receives a null model.
                if (winning != null) {
                    // read winning.getCurrentWinning(lblSubTitle)
                    winningCurrentWinninglblSubTitleGetStringAndroidLibraryBaseR0String = winning.getCurrentWinning(lblSubTitle);
                    // read winning.getEstimatedWinningRangeWithText(lblTitle)
                    winningGetEstimatedWinningRangeWithTextLblTitleGetStringAndroidLibraryBaseR0CharSequence = winning.getEstimatedWinningRangeWithText(lblTitle);
                }
        }
        if (dirtyFlagsAndWinning != 0) {
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.lblSubTitle, winningCurrentWinninglblSubTitleGetStringAndroidLibraryBaseR0String);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.lblTitle, winningGetEstimatedWinningRangeWithTextLblTitleGetStringAndroidLibraryBaseR0CharSequence);
            this.subEarningInfoCell.setWinning(winning);
        }
        if (dirtyFlagsAndSubscription != 0) {
            this.subEarningInfoCell.setSubscription(subscription);
        }
        // Written only when bit 0x40 is set: the breakdown is told a task is running, the label
        // gets true through setIsSelected, and the timer gets the default text from resources.
        if ((dirtyFlags & 0x40L) != 0) {
            this.subEarningInfoCell.setIsTaskRunning(java.lang.Boolean.TRUE);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsSelected(this.txtLabel, true);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTimer, this.txtTimer.getResources().getString(R.string.timer_default_text));
        }
        // Includes run last so the values just forwarded to the breakdown are bound within this
        // same pass.
        executeBindingsOn(layoutProgressBar);
        executeBindingsOn(layoutSleepLogo);
        executeBindingsOn(subEarningInfoCell);
        executeBindingsOn(dialogEndSession);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): SubEarningInfoCell
        flag 2 (0x4L): DialogEndSession
        flag 3 (0x8L): LayoutProgressBar
        flag 4 (0x10L): LayoutSleepLogo
        flag 5 (0x20L): winning
        flag 6 (0x40L): null
    flag mapping end*/
}
