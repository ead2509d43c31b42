/*
 * Declares the binding for the goal analysis layout, which exposes its PieChart, its earning
 * RecyclerView and an EarningAdapter variable. The adapter is read here but written only through
 * the abstract setAdapter. The concrete subclass implements setAdapter so that setting the adapter
 * also schedules the rebind that installs it in the list. All inflate and bind overloads pass this
 * layout's resource id to the data binding library, and the shorter ones fill in DataBindingUtil's
 * default component.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter;

/**
 * Binding for layout_statistic_goal_analysis: the goal pie chart and the earning list.
 */
public abstract class LayoutStatisticGoalAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvEarning;

  @Bindable
  protected EarningAdapter mAdapter;

  protected LayoutStatisticGoalAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart pieChart,
      RecyclerView rvEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.rvEarning = rvEarning;
  }

  /**
   * Implementations store the adapter and request a rebind. Assigning mAdapter directly would
   * leave the list showing its old adapter.
   */
  public abstract void setAdapter(@Nullable EarningAdapter adapter);

  @Nullable
  public EarningAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutStatisticGoalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticGoalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticGoalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource id selects the concrete binding the library builds for this layout.
    return ViewDataBinding.<LayoutStatisticGoalAnalysisBinding>inflateInternal(inflater, R.layout.layout_statistic_goal_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticGoalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticGoalAnalysisBinding>inflateInternal(inflater, R.layout.layout_statistic_goal_analysis, null, false, component);
  }

  public static LayoutStatisticGoalAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticGoalAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatisticGoalAnalysisBinding)bind(component, view, R.layout.layout_statistic_goal_analysis);
  }
}
