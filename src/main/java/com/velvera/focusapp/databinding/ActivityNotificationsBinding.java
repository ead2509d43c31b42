/*
 * Exposes typed fields for the views of the activity_notifications layout: a list, a circular
 * progress indicator, an error block with an icon and a message, and the included toolbar as its
 * own binding. It declares no bindable variables, so callers drive these views directly through
 * the fields. The static inflate and bind methods all resolve to the same layout id through
 * ViewDataBinding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvera.focusapp.R;

/**
 * Binding for activity_notifications: the notification list with its loader and error view.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivErrorIcon;

  /**
   * Container for the error state, held as a field alongside its icon and message views so each
   * one can be changed on its own.
   */
  @NonNull
  public final LinearLayout layoutErrorView;

  /**
   * Binding of the included toolbar; the concrete class turns on its back and switch controls.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivErrorIcon,
      LinearLayout layoutErrorView,
      LayoutToolbarBinding layoutToolbar,
      CircularProgressIndicator loader,
      RecyclerView rvItems,
      AppCompatTextView txtErrorMessage) {
    // Passes the local field count up to ViewDataBinding; the concrete subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorIcon = ivErrorIcon;
    this.layoutErrorView = layoutErrorView;
    this.layoutToolbar = layoutToolbar;
    this.loader = loader;
    this.rvItems = rvItems;
    this.txtErrorMessage = txtErrorMessage;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: it reaches the overload below with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Endpoint for inflation with a parent. inflateInternal inflates activity_notifications and
    // returns the result typed as this binding.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same endpoint with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
