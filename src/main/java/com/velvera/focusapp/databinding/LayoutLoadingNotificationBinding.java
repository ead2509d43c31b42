/*
 * Offers static factories for the notification placeholder layout, whose binding exposes no child
 * views. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated ones. Those pass R.layout.layout_loading_notification to ViewDataBinding's
 * inflateInternal or bind, and the concrete subclass builds the instance.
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
 * Binding for layout_loading_notification: a placeholder row shown while the list loads.
 */
public abstract class LayoutLoadingNotificationBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because the layout has no views with ids to hold.
   */
  protected LayoutLoadingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding made for the new tree.
    return ViewDataBinding.<LayoutLoadingNotificationBinding>inflateInternal(inflater, R.layout.layout_loading_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, nothing is attached and the root's layout params are not resolved against
    // one.
    return ViewDataBinding.<LayoutLoadingNotificationBinding>inflateInternal(inflater, R.layout.layout_loading_notification, null, false, component);
  }

  public static LayoutLoadingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the binding class is
    // looked up by the layout id.
    return (LayoutLoadingNotificationBinding)bind(component, view, R.layout.layout_loading_notification);
  }
}
