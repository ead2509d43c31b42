/*
 * Holds direct references to the views of the earning statistics layout. The layout has a title, a
 * line chart, two legend texts each paired with a line swatch view, and four guidelines inside a
 * constraint layout root. Callers get an instance in one of two ways: an inflate overload inflates
 * the layout resource and builds the matching binding, while bind wraps a view that is already
 * inflated. The fields are final and set once by the constructor. No bindable variables are
 * declared, so the binding only exposes views.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.velvera.focusapp.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutStatisticYourEarningBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout layoutYourEarning;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final MaterialTextView legend1;

  @NonNull
  public final MaterialTextView legend2;

  @NonNull
  public final View viewLegendLine1;

  @NonNull
  public final View viewLegendLine2;

  @NonNull
  public final LineChart yourEarningLineChart;

  /**
   * Stores the views a subclass has already located; the local field count goes to the base class,
   * which sizes its table of observed objects from it.
   */
  protected LayoutStatisticYourEarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom, Guideline guidelineCenter,
      Guideline guidelineEnd, Guideline guidelineStart, ConstraintLayout layoutYourEarning,
      MaterialTextView lblTitle, MaterialTextView legend1, MaterialTextView legend2,
      View viewLegendLine1, View viewLegendLine2, LineChart yourEarningLineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutYourEarning = layoutYourEarning;
    this.lblTitle = lblTitle;
    this.legend1 = legend1;
    this.legend2 = legend2;
    this.viewLegendLine1 = viewLegendLine1;
    this.viewLegendLine2 = viewLegendLine2;
    this.yourEarningLineChart = yourEarningLineChart;
  }

  @NonNull
  public static LayoutStatisticYourEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticYourEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component held by DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticYourEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding the library builds, so the unchecked cast holds only
    // because this id is this binding's own layout.
    return ViewDataBinding.<LayoutStatisticYourEarningBinding>inflateInternal(inflater, R.layout.layout_statistic_your_earning, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticYourEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticYourEarningBinding>inflateInternal(inflater, R.layout.layout_statistic_your_earning, null, false, component);
  }

  public static LayoutStatisticYourEarningBinding bind(@NonNull View view) {
    // The view must be the root of an inflated copy of this layout, because the layout id below is
    // what the library matches it against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticYourEarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutStatisticYourEarningBinding)bind(component, view, R.layout.layout_statistic_your_earning);
  }
}
