/*
 * Declares the binding for the sleep analysis layout, which exposes the daily average text, the
 * weekly growth icon and text, and the sleep BarChart. It holds no variables. Every inflate and
 * bind overload hands this layout's resource id to the data binding library. The shorter overloads
 * fill in DataBindingUtil's default component before delegating to the deprecated ones that take
 * it explicitly.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.velvera.focusapp.R;

/**
 * Binding for layout_statistic_sleep_analysis: the sleep bar chart, the daily average and the weekly growth.
 */
public abstract class LayoutStatisticSleepAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dailyAverage;

  @NonNull
  public final AppCompatImageView ivWeeklyGrowth;

  @NonNull
  public final BarChart sleepBarChart;

  @NonNull
  public final AppCompatTextView weeklyGrowth;

  /**
   * The four views arrive already found by the subclass, in the order this constructor lists them.
   * That order differs from their slot order in the bindings array.
   */
  protected LayoutStatisticSleepAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dailyAverage,
      AppCompatImageView ivWeeklyGrowth,
      BarChart sleepBarChart,
      AppCompatTextView weeklyGrowth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyAverage = dailyAverage;
    this.ivWeeklyGrowth = ivWeeklyGrowth;
    this.sleepBarChart = sleepBarChart;
    this.weeklyGrowth = weeklyGrowth;
  }

  @NonNull
  public static LayoutStatisticSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding for this layout id; with attachToRoot true, the
    // new view is added to root.
    return ViewDataBinding.<LayoutStatisticSleepAnalysisBinding>inflateInternal(inflater, R.layout.layout_statistic_sleep_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticSleepAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticSleepAnalysisBinding>inflateInternal(inflater, R.layout.layout_statistic_sleep_analysis, null, false, component);
  }

  public static LayoutStatisticSleepAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticSleepAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a layout inflated from this resource.
    return (LayoutStatisticSleepAnalysisBinding)bind(component, view, R.layout.layout_statistic_sleep_analysis);
  }
}
