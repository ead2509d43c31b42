/*
 * Declares the views, included child bindings and two bindable variables of the fragment_statistic
 * layout, along with the entry points that create a binding for it. A subclass constructor
 * supplies every reference once, and each is kept in a public final field. The week adapter and
 * click listener live in protected fields that the getters read back, while their setters are
 * abstract. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate or
 * bind R.layout.fragment_statistic.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.statistics.WeekAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentStatisticBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * This field and the other fields typed as binding classes hold included layouts; their views
     * are reached through these bindings rather than directly.
     */
    @NonNull
    public final LayoutStatisticBedTimeBinding bedLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LayoutStatisticGoalAnalysisBinding goalLayout;
    @NonNull
    public final AppCompatImageView imgLeftArrow;
    @NonNull
    public final AppCompatImageView imgRightArrow;
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final RecyclerView rvWeeks;
    @NonNull
    public final LayoutStatisticSleepAnalysisBinding sleepLayout;
    @NonNull
    public final AppCompatTextView txtMonthYear;
    @NonNull
    public final AppCompatTextView txtNextMonthYear;
    @NonNull
    public final AppCompatTextView txtPreviousMonthYear;
    @NonNull
    public final LayoutStatisticWeeklyEarningBinding weeklyEarningLayout;
    @NonNull
    public final LayoutStatisticYourEarningBinding yourEarningLayout;
    /**
     * getAdapter returns this value as-is, so it is null until a setter stores an adapter here.
     */
    @Bindable
    protected WeekAdapter mAdapter;
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Arguments after _localFieldCount are assigned by position to the field of the same name, so
     * a subclass must pass the found views in exactly this order.
     */
    protected FragmentStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, LayoutStatisticBedTimeBinding bedLayout,
            CollapsingToolbarLayout collapsingToolbar, LayoutStatisticGoalAnalysisBinding goalLayout,
            AppCompatImageView imgLeftArrow, AppCompatImageView imgRightArrow,
            LayoutToolbarBinding layoutToolbar, RecyclerView rvWeeks,
            LayoutStatisticSleepAnalysisBinding sleepLayout,
            AppCompatTextView txtMonthYear, AppCompatTextView txtNextMonthYear,
            AppCompatTextView txtPreviousMonthYear,
            LayoutStatisticWeeklyEarningBinding weeklyEarningLayout,
            LayoutStatisticYourEarningBinding yourEarningLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bedLayout = bedLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.goalLayout = goalLayout;
        this.imgLeftArrow = imgLeftArrow;
        this.imgRightArrow = imgRightArrow;
        this.layoutToolbar = layoutToolbar;
        this.rvWeeks = rvWeeks;
        this.sleepLayout = sleepLayout;
        this.txtMonthYear = txtMonthYear;
        this.txtNextMonthYear = txtNextMonthYear;
        this.txtPreviousMonthYear = txtPreviousMonthYear;
        this.weeklyEarningLayout = weeklyEarningLayout;
        this.yourEarningLayout = yourEarningLayout;
    }

    public abstract void setAdapter(@Nullable WeekAdapter adapter);

    @Nullable
    public WeekAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * getListener below only reads mListener, so it returns null until the concrete setter stores
     * a listener there.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Passing attachToParent true adds the inflated root to parent; with false, the parent only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (FragmentStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistic, parent, attachToParent, component);
    }

    /**
     * No parent is given, so the root is neither attached to a container nor given layout
     * parameters by one.
     */
    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistic, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_statistic instead of creating a new hierarchy,
     * then casts the result to this type.
     */
    public static FragmentStatisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStatisticBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentStatisticBinding)bind(component, view, R.layout.fragment_statistic);
    }
}
