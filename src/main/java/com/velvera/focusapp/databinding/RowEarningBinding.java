/*
 * Binds one earning row layout to a WeekData item. It exposes the four child views and the
 * bindable task. The static inflate and bind helpers create or wrap a view of R.layout.row_earning
 * and return the concrete subclass the data binding library picks for it. Callers inflate or bind
 * first, then pass a WeekData to setTask, and the subclass copies its values into the views on the
 * next binding pass.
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

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.WeekData;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowEarningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final ShapeableImageView imgTask;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the row's current item. Only the subclass's setTask writes it, and getTask returns it as
   * it is, null included.
   */
  @Bindable
  protected WeekData mTask;

  /**
   * Takes views the subclass has already located and stores them once. The local field count says
   * how many observable fields the subclass watches.
   */
  protected RowEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBackground, ShapeableImageView imgTask, AppCompatTextView txtTimer,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBackground = imageBackground;
    this.imgTask = imgTask;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  public abstract void setTask(@Nullable WeekData task);

  @Nullable
  public WeekData getTask() {
    return mTask;
  }

  /**
   * Uses the default binding component, so any custom adapters come from whatever component
   * DataBindingUtil holds as its default.
   */
  @NonNull
  public static RowEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and the layout's root layout params
   * are not resolved against a parent.
   */
  @NonNull
  public static RowEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEarningBinding>inflateInternal(inflater, R.layout.row_earning, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowEarningBinding>inflateInternal(inflater, R.layout.row_earning, null, false, component);
  }

  /**
   * Wraps an already inflated row_earning view instead of inflating a new one.
   */
  public static RowEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowEarningBinding)bind(component, view, R.layout.row_earning);
  }
}
