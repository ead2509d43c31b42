/*
 * Declares the typed view fields of the withdraw screen layout and the factory methods that
 * inflate the layout or attach a binding to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_withdraw layout, and every bind overload ends
 * in the base bind with that same layout. The shorter forms fill in DataBindingUtil's default
 * component.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutMainContainer;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout layoutWithdrawContainer;

  /**
   * Subclasses pass in the views they mapped; the included toolbar arrives as its own binding
   * rather than as a view.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMainContainer, LayoutToolbarBinding layoutToolbar,
      FrameLayout layoutWithdrawContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMainContainer = layoutMainContainer;
    this.layoutToolbar = layoutToolbar;
    this.layoutWithdrawContainer = layoutWithdrawContainer;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, com.velvera.focusapp.R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, com.velvera.focusapp.R.layout.activity_withdraw, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must have been inflated from R.layout.activity_withdraw.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class by the activity_withdraw layout id, so the view must
    // come from that layout for the cast to hold.
    return (ActivityWithdrawBinding)bind(component, view, com.velvera.focusapp.R.layout.activity_withdraw);
  }
}
