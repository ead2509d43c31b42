/*
 * Declares the typed handle for the fragment_invite layout, together with static factories that
 * either inflate that layout or bind an already inflated view. The overloads without a component
 * argument fetch the default DataBindingComponent and delegate to the deprecated ones that take
 * it. Those call the data binding library's inflateInternal or bind with R.layout.fragment_invite.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

/**
 * Binding for layout R.layout.fragment_invite. It exposes two FrameLayouts and has no variables.
 */
public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutInviteContainer;

  @NonNull
  public final FrameLayout layoutMain;

  /**
   * Subclasses pass in views they have already looked up; the fields are final, so they stay fixed
   * for the binding's lifetime.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutInviteContainer, FrameLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInviteContainer = layoutInviteContainer;
    this.layoutMain = layoutMain;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the new tree detached, without parent layout params.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an R.layout.fragment_invite inflation.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
