/*
 * Binds the settings screen layout to an adapter, a user model and a click listener. The
 * constructor first maps the inflated view tree into a sixteen-slot array and wires the toolbar
 * and progress layouts in as contained bindings. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. Property changes on the observed user arrive through
 * onFieldChange and set bits in the same way. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose bits are set, before running the two
 * included bindings.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 16 matches the size of the array that mapBindings fills. Included layouts take
        // slots 8 and 9, and views that only have ids take slots 10 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The toolbar include sits under the view in slot 0 and lands in slot 8, which the
        // constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        // The progress include sits under the view in slot 1 (the content layout) and lands in
        // slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"include_custom_progress"},
            new int[] {9},
            new int[] {R.layout.include_custom_progress});
        // These views have ids but no bound expressions; mapBindings puts each one into the slot
        // given here so the constructor can pass it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_Top, 10);
        sViewsWithIds.put(R.id.guideline_End, 11);
        sViewsWithIds.put(R.id.guideline_Bottom, 12);
        sViewsWithIds.put(R.id.guideline_Start, 13);
        sViewsWithIds.put(R.id.lbl_your_earning, 14);
        sViewsWithIds.put(R.id.txt_cash_out, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.velvera.focusapp.databinding.LayoutLoadingViewBinding loadingView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private ClickListenerWrapper mClickListenerWrapper;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching cases 0, 1 and 2 in
        // onFieldChange (toolbar, progress bar, user).
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.velvera.focusapp.databinding.IncludeCustomProgressBinding) bindings[9]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        this.btnWithdraw.setTag(null);
        // Registering the includes as contained bindings lets their changes come back through
        // onFieldChange with ids 0 and 1.
        setContainedBinding(this.layoutProgressBar);
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 7 is null-checked, so loadingView stays null when mapBindings found no view for it.
        this.loadingView = (bindings[7] != null) ? com.velvera.focusapp.databinding.LayoutLoadingViewBinding.bind((android.view.View) bindings[7]) : null;
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rvItems.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCoins.setTag(null);
        this.tvPercentage.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask tested in
                // executeBindings (0x64, 0x44, 0x50, 0x48, 0x40) contains 0x40.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own flags, so each one is invalidated separately.
        layoutToolbar.invalidateAll();
        layoutProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the includes counts as well, because executeBindings runs them through
        // executeBindingsOn.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22, 73 and 34 route to the matching setter. Any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        if (22 == variableId) {
            setAdapterSetting((com.velvera.focusapp.ui.setting.adapter.SettingAdapter) variable);
        }
        else if (73 == variableId) {
            setUser((com.velvera.focusapp.shared.model.User) variable);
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
    public void setAdapterSetting(@Nullable com.velvera.focusapp.ui.setting.adapter.SettingAdapter AdapterSetting) {
        // The adapter is not observed, so only bit 0x8 (or a full rebind) re-runs
        // rvItems.setAdapter.
        this.mAdapterSetting = AdapterSetting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velvera.focusapp.shared.model.User User) {
        // Local field 2 moves the observer from the previous user to this one, so later property
        // changes reach onChangeUser.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x10 selects the click-listener step (mask 0x50) in executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in setContainedBinding or updateRegistration. A true
        // result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProgressBar((com.velvera.focusapp.databinding.IncludeCustomProgressBinding) object, fieldId);
            case 2 :
                return onChangeUser((com.velvera.focusapp.shared.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 (a change to the whole object) is acted on; any other field of the
        // include is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgressBar(com.velvera.focusapp.databinding.IncludeCustomProgressBinding LayoutProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.velvera.focusapp.shared.model.User User, int fieldId) {
        // A whole-user change sets the same bit as setUser. A coinBalance change sets 0x20, and
        // 0x20 & 0x44 is 0 while 0x20 & 0x64 is 0x20, so only tvCoins is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // user.coinBalance
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags inside the lock means that changes arriving during this
        // pass set fresh bits for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBalanceWithCurrency = null;
        com.velvera.focusapp.ui.setting.adapter.SettingAdapter adapterSetting = mAdapterSetting;
        long userCoinBalance = 0;
        java.lang.String stringValueOfUserCashOutPercentValueInt = null;
        int userCashOutPercentValue = 0;
        com.velvera.focusapp.shared.model.User user = mUser;
        android.view.View.OnClickListener clickListener = mClickListener;
        ClickListenerWrapper clickListenerWrapper = null;

        // 0x64 combines the user, coinBalance and full-rebind bits; any one of them means the user
        // values must be read again.
        if ((dirtyFlags & 0x64L) != 0) {

            // The balance text and the percentage depend only on the whole user (0x4) or a full
            // rebind (0x40), not on a coinBalance change.
            if ((dirtyFlags & 0x44L) != 0) {

                if (user != null) {
                    // read user.balanceWithCurrency
                    userBalanceWithCurrency = user.getBalanceWithCurrency();
                    // read user.cashOutPercentValue
                    userCashOutPercentValue = user.getCashOutPercentValue();
                }


                // read (user.cashOutPercentValue) + ("%")
                stringValueOfUserCashOutPercentValueInt = (userCashOutPercentValue) + ("%");
            }


                // A null user leaves userCoinBalance at 0, which setNumericAdverb then shows.
                if (user != null) {
                    // read user.coinBalance
                    userCoinBalance = user.getCoinBalance();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // With a null listener the wrapper stays null, so btnWithdraw receives null and
                // loses its click handler.
                if (clickListener != null) {
                    // read ClickListenerWrapper.withListener(ClickListener)
                    clickListenerWrapper = (mClickListenerWrapper == null) ? (mClickListenerWrapper = new ClickListenerWrapper()) : mClickListenerWrapper;
                    clickListenerWrapper = clickListenerWrapper.withListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // These constant toolbar settings are applied only on a full rebind (0x40).
            this.layoutToolbar.setAppTitle(getRoot().getResources().getString(R.string.settings));
            this.layoutToolbar.setShowBack(((boolean) true));
            this.layoutToolbar.setShowNotification(((boolean) true));
            this.layoutToolbar.setShowSetting(((boolean) true));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.btnWithdraw.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs for an adapter change (0x8) or a full rebind.
            this.rvItems.setAdapter(adapterSetting);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.tvAmount, userBalanceWithCurrency);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.tvPercentage, stringValueOfUserCashOutPercentValueInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The three trailing arguments are passed as null. tvCoins refreshes on a user change,
            // a coinBalance change or a full rebind.
            com.velvera.focusapp.utility.ViewBindingAdapters.setNumericAdverb(this.tvCoins, userCoinBalance, null, null, null);
        }
        // The includes run last so that the toolbar values set above are applied in this same
        // pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutProgressBar);
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so callers can pass the result straight to
         * setOnClickListener.
         */
        public ClickListenerWrapper withListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the listener stored by the most recent withListener call.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): layoutProgressBar
        flag 2 (0x4L): user
        flag 3 (0x8L): AdapterSetting
        flag 4 (0x10L): ClickListener
        flag 5 (0x20L): user.coinBalance
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
