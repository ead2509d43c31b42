/*
 * Declares the task screen's binding type: final fields for six views of fragment_task and a
 * bindable TaskAdapter that subclasses must apply through setAdapter. Each static inflate and bind
 * overload ends up either inflating that layout through inflateInternal or wrapping a view that is
 * already inflated, using the default binding component unless one is passed in.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.adapter.TaskAdapter;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  @NonNull
  public final MaterialTextView lblDefault1;

  @NonNull
  public final MaterialTextView lblDefault2;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final RecyclerView rvTasks;

  /**
   * Written by the subclass's setAdapter and returned by getAdapter; it stays null until an
   * adapter is set.
   */
  @Bindable
  protected TaskAdapter mAdapter;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields this binding
   * tracks.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDefault, RelativeLayout layoutMainContainer,
      MaterialTextView lblDefault1, MaterialTextView lblDefault2, LinearLayout loader,
      RecyclerView rvTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefault = layoutDefault;
    this.layoutMainContainer = layoutMainContainer;
    this.lblDefault1 = lblDefault1;
    this.lblDefault2 = lblDefault2;
    this.loader = loader;
    this.rvTasks = rvTasks;
  }

  public abstract void setAdapter(@Nullable TaskAdapter adapter);

  @Nullable
  public TaskAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the deprecated two-argument form, passing the application's default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_task into root, optionally attaching it, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root has no parent to attach
    // to.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.fragment_task; the cast assumes the view really
    // came from that layout.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
