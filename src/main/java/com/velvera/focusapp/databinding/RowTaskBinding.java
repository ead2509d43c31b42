/*
 * Declares the view fields and the observable TaskModel slot for the row_task layout, plus static
 * factories that inflate that layout or bind to an existing view of it. The task is held in mTask.
 * setTask is left abstract so the concrete binding can store the task, register for its changes
 * and schedule a rebind, while getTask simply returns what was last set. The inflate overloads end
 * in inflateInternal and the bind overloads in ViewDataBinding.bind, using DataBindingUtil's
 * default component when none is passed.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.TaskModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowTaskBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgTask;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatTextView txtCompletedPercent;

  @NonNull
  public final AppCompatTextView txtCurrentLabel;

  @NonNull
  public final AppCompatTextView txtGoalTime;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected TaskModel mTask;

  protected RowTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgTask, ConstraintLayout layoutMain, AppCompatTextView txtCompletedPercent,
      AppCompatTextView txtCurrentLabel, AppCompatTextView txtGoalTime,
      AppCompatTextView txtStatus, AppCompatTextView txtTimer, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTask = imgTask;
    this.layoutMain = layoutMain;
    this.txtCompletedPercent = txtCompletedPercent;
    this.txtCurrentLabel = txtCurrentLabel;
    this.txtGoalTime = txtGoalTime;
    this.txtStatus = txtStatus;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root immediately.
    return ViewDataBinding.<RowTaskBinding>inflateInternal(inflater, R.layout.row_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTaskBinding>inflateInternal(inflater, R.layout.row_task, null, false, component);
  }

  public static RowTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view, and the result is cast
    // to this type.
    return (RowTaskBinding)bind(component, view, R.layout.row_task);
  }

  public abstract void setTask(@Nullable TaskModel task);

  @Nullable
  public TaskModel getTask() {
    return mTask;
  }
}
