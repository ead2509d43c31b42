/*
 * Binds the statistics screen's layout to its views and to six nested layout bindings.
 * Construction maps the inflated tree into a 17-slot array, and the setters record changes as bits
 * in mDirtyFlags before requesting a rebind. executeBindings reads and clears those bits, then
 * applies only the matching updates: the week adapter on rvWeeks, a shared click listener on the
 * arrows and month labels, and a one-time toolbar setup. It then runs the nested bindings.
 * invalidateAll, setLifecycleOwner and hasPendingBindings also fan out to all six included
 * bindings, so they stay in step with the parent.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class FragmentStatisticBindingImpl extends FragmentStatisticBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 17 must match the size of the array mapBindings fills, slots 0 to 16, and
        // every index used below has to fall inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The container view at slot 1 hosts the toolbar include, and its binding is placed in
        // slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar});
        // The container at slot 8 hosts five includes, stored in slots 10 to 14 in the same order
        // as the layout names and resource ids.
        sIncludes.setIncludes(8, 
            new String[] {"layout_statistic_bed_time", "layout_statistic_sleep_analysis", "layout_statistic_goal_analysis", "layout_statistic_your_earning", "layout_statistic_weekly_earning"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {R.layout.layout_statistic_bed_time,
                R.layout.layout_statistic_sleep_analysis,
                R.layout.layout_statistic_goal_analysis,
                R.layout.layout_statistic_your_earning,
                R.layout.layout_statistic_weekly_earning});
        // These views have ids but no bound expressions; they are captured in slots 15 and 16 only
        // so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 15);
        sViewsWithIds.put(R.id.collapsingToolbar, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Created once on demand in executeBindings and then reused, so rebinding with a new listener
     * replaces its target rather than building a new wrapper.
     */
    private ClickListenerWrapper mClickListenerWrapper;

    public FragmentStatisticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object[17] holding the views and included
        // bindings at the slot indices declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one for each included binding, and it
        // matches ids 0 to 5 in onFieldChange. Each cast relies on the slot numbers in sIncludes
        // and sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.velvera.focusapp.databinding.LayoutStatisticBedTimeBinding) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.velvera.focusapp.databinding.LayoutStatisticGoalAnalysisBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.velvera.focusapp.databinding.LayoutStatisticSleepAnalysisBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.velvera.focusapp.databinding.LayoutStatisticWeeklyEarningBinding) bindings[14]
            , (com.velvera.focusapp.databinding.LayoutStatisticYourEarningBinding) bindings[13]
            );
        // Registering each include as a contained binding links it to this parent, so the parent
        // can drive its rebinds.
        setContainedBinding(this.bedLayout);
        setContainedBinding(this.goalLayout);
        // Clears the tag that located this view while mapping, because the tag is no longer needed
        // once the view is held in a field.
        this.imgLeftArrow.setTag(null);
        this.imgRightArrow.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvWeeks.setTag(null);
        setContainedBinding(this.sleepLayout);
        this.txtMonthYear.setTag(null);
        this.txtNextMonthYear.setTag(null);
        this.txtPreviousMonthYear.setTag(null);
        setContainedBinding(this.weeklyEarningLayout);
        setContainedBinding(this.yourEarningLayout);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value, including
        // the null adapter and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any earlier bits with 0x100. Because
                // 0x100 is part of both the 0x180 and 0x140 masks, the next pass reapplies the
                // listener and adapter as well as the one-time toolbar setup.
                mDirtyFlags = 0x100L;
        }
        layoutToolbar.invalidateAll();
        bedLayout.invalidateAll();
        sleepLayout.invalidateAll();
        goalLayout.invalidateAll();
        yourEarningLayout.invalidateAll();
        weeklyEarningLayout.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several changes can be
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's own bits are checked first, then each include in turn; the first
            // pending one is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (bedLayout.hasPendingBindings()) {
            return true;
        }
        if (sleepLayout.hasPendingBindings()) {
            return true;
        }
        if (goalLayout.hasPendingBindings()) {
            return true;
        }
        if (yourEarningLayout.hasPendingBindings()) {
            return true;
        }
        if (weeklyEarningLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 maps to the adapter and id 54 to the listener. Any other id returns false,
        // which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.velvera.focusapp.ui.home.statistics.WeekAdapter) variable);
        }
        else if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.velvera.focusapp.ui.home.statistics.WeekAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 falls only in the 0x140 mask, so the next pass resets the RecyclerView
            // adapter without touching the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 falls only in the 0x180 mask, so the next pass rewires the five clickable
            // views and leaves the adapter alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include so nested observers follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        bedLayout.setLifecycleOwner(lifecycleOwner);
        sleepLayout.setLifecycleOwner(lifecycleOwner);
        goalLayout.setLifecycleOwner(lifecycleOwner);
        yourEarningLayout.setLifecycleOwner(lifecycleOwner);
        weeklyEarningLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an included binding was registered under, and that order
        // differs from the constructor's. For example, slot 3 is the toolbar and slot 5 is the
        // your-earning layout.
        switch (localFieldId) {
            case 0 :
                return onChangeBedLayout((com.velvera.focusapp.databinding.LayoutStatisticBedTimeBinding) object, fieldId);
            case 1 :
                return onChangeSleepLayout((com.velvera.focusapp.databinding.LayoutStatisticSleepAnalysisBinding) object, fieldId);
            case 2 :
                return onChangeGoalLayout((com.velvera.focusapp.databinding.LayoutStatisticGoalAnalysisBinding) object, fieldId);
            case 3 :
                return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
            case 4 :
                return onChangeWeeklyEarningLayout((com.velvera.focusapp.databinding.LayoutStatisticWeeklyEarningBinding) object, fieldId);
            case 5 :
                return onChangeYourEarningLayout((com.velvera.focusapp.databinding.LayoutStatisticYourEarningBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBedLayout(com.velvera.focusapp.databinding.LayoutStatisticBedTimeBinding BedLayout, int fieldId) {
        // Only field id 0 sets this include's bit and reports the change as handled; any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepLayout(com.velvera.focusapp.databinding.LayoutStatisticSleepAnalysisBinding SleepLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoalLayout(com.velvera.focusapp.databinding.LayoutStatisticGoalAnalysisBinding GoalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeeklyEarningLayout(com.velvera.focusapp.databinding.LayoutStatisticWeeklyEarningBinding WeeklyEarningLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYourEarningLayout(com.velvera.focusapp.databinding.LayoutStatisticYourEarningBinding YourEarningLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter called during this pass
        // raises fresh bits for the next pass rather than having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.home.statistics.WeekAdapter adapter = mAdapter;
        android.view.View.OnClickListener listener = mListener;
        ClickListenerWrapper listenerClickListenerWrapperSetListener = null;

        // 0x180 is the listener bit 0x80 plus the setup bit 0x100. For example, after only
        // setListener the flags are 0x80: 0x80 & 0x180 is nonzero so the listeners update, while
        // 0x80 & 0x140 is 0 so the adapter is skipped.
        if ((dirtyFlags & 0x180L) != 0) {
                // When the listener is null the wrapper is never consulted, and the local stays
                // null.
                if (listener != null) {
                    if (this.mClickListenerWrapper == null) {
                        this.mClickListenerWrapper = new ClickListenerWrapper();
                    }
                    // For a non-null value setValue returns the wrapper itself, now pointing at
                    // the new listener.
                    listenerClickListenerWrapperSetListener = this.mClickListenerWrapper.setValue(listener);
                }
        }
        // This runs even when the local is still null, and in that case passing null removes the
        // click listener from all five views.
        if ((dirtyFlags & 0x180L) != 0) {

            this.imgLeftArrow.setOnClickListener(listenerClickListenerWrapperSetListener);
            this.imgRightArrow.setOnClickListener(listenerClickListenerWrapperSetListener);
            this.txtMonthYear.setOnClickListener(listenerClickListenerWrapperSetListener);
            this.txtNextMonthYear.setOnClickListener(listenerClickListenerWrapperSetListener);
            this.txtPreviousMonthYear.setOnClickListener(listenerClickListenerWrapperSetListener);
        }
        // Bit 0x100 is set only by invalidateAll, so this setup runs on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layoutToolbar.setAppTitle(getRoot().getResources().getString(R.string.statistics_title));
            this.layoutToolbar.setShowBack(Boolean.FALSE);
            // The helper receives the RecyclerView and true; its effect is defined in
            // ViewBindingAdapters.
            com.velvera.focusapp.utility.ViewBindingAdapters.setRemoveItemAnimator(this.rvWeeks, true);
        }
        // 0x140 is the adapter bit 0x40 plus the setup bit 0x100, so a full invalidation also
        // reassigns the adapter, which may be null.
        if ((dirtyFlags & 0x140L) != 0) {

            this.rvWeeks.setAdapter(adapter);
        }
        // The includes run after the parent's updates, so the title and back flag set on the
        // toolbar above are applied within this same pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(bedLayout);
        executeBindingsOn(sleepLayout);
        executeBindingsOn(goalLayout);
        executeBindingsOn(yourEarningLayout);
        executeBindingsOn(weeklyEarningLayout);
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * The delegate that onClick forwards to; setValue replaces it.
         */
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null value, so the caller sets no listener at all instead of a
         * wrapper that has nothing to delegate to.
         */
        public ClickListenerWrapper setValue(android.view.View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged; it relies on setValue having stored a non-null
            // listener first.
            this.listener.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bedLayout
        flag 1 (0x2L): sleepLayout
        flag 2 (0x4L): goalLayout
        flag 3 (0x8L): layoutToolbar
        flag 4 (0x10L): weeklyEarningLayout
        flag 5 (0x20L): yourEarningLayout
        flag 6 (0x40L): adapter
        flag 7 (0x80L): listener
        flag 8 (0x100L): null
    flag mapping end*/
}
