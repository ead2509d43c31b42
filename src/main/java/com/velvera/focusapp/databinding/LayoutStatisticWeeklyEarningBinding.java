/*
 * Declares the binding for the weekly earning layout, which exposes its LineChart and has no
 * variables. Every inflate and bind overload passes this layout's resource id to the data binding
 * library, which builds the concrete subclass. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.velvera.focusapp.R;

/**
 * Binding for layout_statistic_weekly_earning: the weekly earning line chart.
 */
public abstract class LayoutStatisticWeeklyEarningBinding extends ViewDataBinding {
  @NonNull
  public final LineChart weeklyEarningLineChart;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; this layout's
   * subclass passes 0. The chart arrives already found by the subclass.
   */
  protected LayoutStatisticWeeklyEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart weeklyEarningLineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weeklyEarningLineChart = weeklyEarningLineChart;
  }

  @NonNull
  public static LayoutStatisticWeeklyEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticWeeklyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticWeeklyEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view, and the
    // caller must add that view itself.
    return ViewDataBinding.<LayoutStatisticWeeklyEarningBinding>inflateInternal(inflater, R.layout.layout_statistic_weekly_earning, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticWeeklyEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticWeeklyEarningBinding>inflateInternal(inflater, R.layout.layout_statistic_weekly_earning, null, false, component);
  }

  public static LayoutStatisticWeeklyEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticWeeklyEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout inflated from this resource.
    return (LayoutStatisticWeeklyEarningBinding)bind(component, view, R.layout.layout_statistic_weekly_earning);
  }
}
