/*
 * Declares typed final fields for the weekly statistics views and the static entry points that
 * build a binding, either by inflating the layout or from a view that already exists. Each entry
 * point resolves through the data-binding component and the layout id, and the concrete subclass
 * supplies the views in its constructor. One field holds the nested binding of an included layout
 * rather than a plain view.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.velvera.focusapp.R;

/**
 * Binding for fragment_focus_statistic_weekly: the weekly bar chart, the daily average and the weekly growth.
 */
public abstract class FragmentFocusStatisticWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final AppCompatTextView dailyAverage;

  @NonNull
  public final AppCompatImageView ivWeeklyGrowth;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * This is the binding of the included loading-graph layout. The concrete subclass forwards
   * invalidation, pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutLoadingGraphBinding loader;

  @NonNull
  public final AppCompatTextView weeklyGrowth;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks; the
   * weekly subclass passes 0.
   */
  protected FragmentFocusStatisticWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chartBar,
      AppCompatTextView dailyAverage,
      AppCompatImageView ivWeeklyGrowth,
      LinearLayout layoutData,
      LayoutLoadingGraphBinding loader,
      AppCompatTextView weeklyGrowth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBar = chartBar;
    this.dailyAverage = dailyAverage;
    this.ivWeeklyGrowth = ivWeeklyGrowth;
    this.layoutData = layoutData;
    this.loader = loader;
    this.weeklyGrowth = weeklyGrowth;
  }

  @NonNull
  public static FragmentFocusStatisticWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusStatisticWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFocusStatisticWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_focus_statistic_weekly under the given parent and returns
    // its binding. With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<FragmentFocusStatisticWeeklyBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic_weekly, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusStatisticWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and nothing is attached, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentFocusStatisticWeeklyBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic_weekly, null, false, component);
  }

  public static FragmentFocusStatisticWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusStatisticWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated from this layout and casts it to
    // this type.
    return (FragmentFocusStatisticWeeklyBinding)bind(component, view, R.layout.fragment_focus_statistic_weekly);
  }
}
