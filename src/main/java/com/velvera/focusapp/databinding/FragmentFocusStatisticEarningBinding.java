/*
 * Declares the typed view holder for the earning statistics layout: the pie chart, the earnings
 * list and the empty-state message are kept in final fields set by the constructor. An
 * EarningAdapter is held as a bindable variable that subclasses write through setAdapter. The
 * inflate and bind overloads pass the fixed fragment_focus_statistic_earning resource to the
 * data-binding library, the shorter ones supplying the default component.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter;

/**
 * Binding for fragment_focus_statistic_earning: the earning pie chart and the list of earnings per task.
 */
public abstract class FragmentFocusStatisticEarningBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvEarning;

  @NonNull
  public final AppCompatTextView txtNoTaskMessage;

  @Bindable
  protected EarningAdapter mAdapter;

  /**
   * Views arrive already typed in this order; the local field count tells the base class how many
   * observable fields the subclass watches.
   */
  protected FragmentFocusStatisticEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart pieChart,
      RecyclerView rvEarning,
      AppCompatTextView txtNoTaskMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.rvEarning = rvEarning;
    this.txtNoTaskMessage = txtNoTaskMessage;
  }

  /**
   * The concrete binding decides how the adapter reaches the views; the annotation allows a null
   * adapter.
   */
  public abstract void setAdapter(@Nullable EarningAdapter adapter);

  @Nullable
  public EarningAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentFocusStatisticEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusStatisticEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFocusStatisticEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_focus_statistic_earning under root, attaching only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentFocusStatisticEarningBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic_earning, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusStatisticEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentFocusStatisticEarningBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic_earning, null, false, component);
  }

  public static FragmentFocusStatisticEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusStatisticEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the library to return a binding of this type
    // for the cast.
    return (FragmentFocusStatisticEarningBinding)bind(component, view, R.layout.fragment_focus_statistic_earning);
  }
}
