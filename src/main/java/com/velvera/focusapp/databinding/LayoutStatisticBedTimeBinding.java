/*
 * Declares the binding for the bed time layout, which exposes its LineChart. Every inflate and
 * bind overload hands the layout's resource id to the data binding library, which builds the
 * concrete subclass. The two-argument forms fill in DataBindingUtil's default component and
 * delegate to the deprecated forms that take the component explicitly.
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
 * Binding for layout_statistic_bed_time: the bed time line chart.
 */
public abstract class LayoutStatisticBedTimeBinding extends ViewDataBinding {
  @NonNull
  public final LineChart bedTimeLineChart;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The chart arrives
   * already found by the subclass.
   */
  protected LayoutStatisticBedTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart bedTimeLineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedTimeLineChart = bedTimeLineChart;
  }

  @NonNull
  public static LayoutStatisticBedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticBedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticBedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects which concrete binding the library builds, so it must match
    // this class's layout.
    return ViewDataBinding.<LayoutStatisticBedTimeBinding>inflateInternal(inflater, R.layout.layout_statistic_bed_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticBedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticBedTimeBinding>inflateInternal(inflater, R.layout.layout_statistic_bed_time, null, false, component);
  }

  public static LayoutStatisticBedTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticBedTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a layout inflated from this resource.
    return (LayoutStatisticBedTimeBinding)bind(component, view, R.layout.layout_statistic_bed_time);
  }
}
