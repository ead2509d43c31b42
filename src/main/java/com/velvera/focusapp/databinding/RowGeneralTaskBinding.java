/*
 * Binds a general task row, exposing its name view, its timer view and a bindable
 * TaskTemplateModel. Static helpers inflate R.layout.row_general_task or bind an existing view,
 * and they return the concrete subclass that turns setTask calls into view updates.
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

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowGeneralTaskBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvItemName;

  @NonNull
  public final AppCompatTextView txtTimer;

  /**
   * Current task, set only through the subclass's setTask. getTask returns it unchanged, possibly
   * null.
   */
  @Bindable
  protected TaskTemplateModel mTask;

  /**
   * Stores the two child views the subclass located and passes the local field count to the base
   * class.
   */
  protected RowGeneralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvItemName, AppCompatTextView txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
    this.txtTimer = txtTimer;
  }

  public abstract void setTask(@Nullable TaskTemplateModel task);

  @Nullable
  public TaskTemplateModel getTask() {
    return mTask;
  }

  /**
   * With attachToRoot true the row is added to root at once. With false, root only supplies the
   * layout params for the row.
   */
  @NonNull
  public static RowGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGeneralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGeneralTaskBinding>inflateInternal(inflater, R.layout.row_general_task, root, attachToRoot, component);
  }

  /**
   * Inflates with an explicit binding component and no parent.
   */
  @NonNull
  @Deprecated
  public static RowGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGeneralTaskBinding>inflateInternal(inflater, R.layout.row_general_task, null, false, component);
  }

  public static RowGeneralTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for an existing row_general_task view.
   */
  @Deprecated
  public static RowGeneralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowGeneralTaskBinding)bind(component, view, R.layout.row_general_task);
  }
}
