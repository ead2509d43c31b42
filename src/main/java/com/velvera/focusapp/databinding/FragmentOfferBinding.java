/*
 * Declares the typed handle for the fragment_offer layout: one FrameLayout field plus static
 * factories that inflate the layout or bind an already inflated view. The overloads without a
 * component argument fetch the default DataBindingComponent and delegate to the deprecated ones
 * that take it. Those call the data binding library's inflateInternal or bind with
 * R.layout.fragment_offer.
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
 * Binding for layout R.layout.fragment_offer. It exposes one FrameLayout container and has no variables.
 */
public abstract class FragmentOfferBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutOfferContainer;

  /**
   * The field is final, so the container a binding exposes never changes after construction.
   */
  protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutOfferContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOfferContainer = layoutOfferContainer;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the new tree detached.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, null, false, component);
  }

  public static FragmentOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an R.layout.fragment_offer inflation.
    return (FragmentOfferBinding)bind(component, view, R.layout.fragment_offer);
  }
}
