/*
 * Typed handle for the paging load-state layout, exposing its error text, retry button and nested
 * loading-notification binding as final fields. The static inflate and bind methods resolve the
 * library's default binding component. They funnel into the deprecated overloads, which call
 * ViewDataBinding with R.layout.pagin_state_adapter_notification. A concrete subclass supplies the
 * views and keeps the nested binding in step.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public abstract class PaginStateAdapterNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loadStateErrorMessage;

  /**
   * This is a whole child binding for an included layout, not a view. The subclass forwards
   * invalidation, the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final LayoutLoadingNotificationBinding loadStateProgress;

  @NonNull
  public final Button loadStateRetry;

  /**
   * The fields are filled once here from the views the subclass maps, and they never change
   * afterward.
   */
  protected PaginStateAdapterNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView loadStateErrorMessage,
      LayoutLoadingNotificationBinding loadStateProgress, Button loadStateRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadStateErrorMessage = loadStateErrorMessage;
    this.loadStateProgress = loadStateProgress;
    this.loadStateRetry = loadStateRetry;
  }

  @NonNull
  public static PaginStateAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaginStateAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PaginStateAdapterNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaginStateAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaginStateAdapterNotificationBinding>inflateInternal(inflater, R.layout.pagin_state_adapter_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaginStateAdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated unattached.
    return ViewDataBinding.<PaginStateAdapterNotificationBinding>inflateInternal(inflater, R.layout.pagin_state_adapter_notification, null, false, component);
  }

  @Deprecated
  public static PaginStateAdapterNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast, so the view must be the root of this layout.
    return (PaginStateAdapterNotificationBinding)bind(component, view, R.layout.pagin_state_adapter_notification);
  }
}
