/*
 * Binds the row_week layout to a WeekModel. The static inflate and bind methods build an instance
 * either from the layout or from an existing view, and setWeek, supplied by a subclass, pushes the
 * model into tvItemName. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one.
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

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.statistics.WeekModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowWeekBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvItemName;

  /**
   * Holds the last model given to setWeek; getWeek returns it as stored, or null before any call.
   */
  @Bindable
  protected WeekModel mWeek;

  protected RowWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
  }

  public abstract void setWeek(@Nullable WeekModel week);

  @Nullable
  public WeekModel getWeek() {
    return mWeek;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with a null root the row gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWeekBinding>inflateInternal(inflater, R.layout.row_week, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    return ViewDataBinding.<RowWeekBinding>inflateInternal(inflater, R.layout.row_week, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_week; the cast assumes the view came from that layout.
   */
  public static RowWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowWeekBinding)bind(component, view, R.layout.row_week);
  }
}
