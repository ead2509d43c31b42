/*
 * Declares the data binding for layout_alarm, which exposes no views and no variables. Static
 * methods inflate the layout, or attach to a view already inflated from it, through the
 * data-binding component, and the concrete subclass supplies the rebind logic.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvera.focusapp.R;

/**
 * Binding for layout_alarm, a layout with no bound views.
 */
public abstract class LayoutAlarmBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor only passes its arguments to the base class.
   */
  protected LayoutAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves through the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_alarm and returns its binding. With attachToRoot false, the parent only
    // supplies layout params.
    return ViewDataBinding.<LayoutAlarmBinding>inflateInternal(inflater, R.layout.layout_alarm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutAlarmBinding>inflateInternal(inflater, R.layout.layout_alarm, null, false, component);
  }

  public static LayoutAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from layout_alarm and casts it.
    return (LayoutAlarmBinding)bind(component, view, R.layout.layout_alarm);
  }
}
