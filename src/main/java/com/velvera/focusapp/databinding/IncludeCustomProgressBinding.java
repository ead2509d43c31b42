/*
 * Declares the binding type for include_custom_progress. It exposes three bubble images, a
 * ConstraintLayout and a CircularProgressView as final fields and has no bindable variables. The
 * static inflate overloads resolve either to inflateInternal with that layout id or to bind on an
 * existing view, using the default binding component unless one is supplied.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.views.CircularProgressView;

public abstract class IncludeCustomProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBubble1;

  @NonNull
  public final AppCompatImageView ivBubble2;

  @NonNull
  public final AppCompatImageView ivBubble3;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final CircularProgressView timerProgressBar;

  /**
   * Each view is received already mapped by a subclass and stored once; the fields are final and
   * never reassigned.
   */
  protected IncludeCustomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBubble1, AppCompatImageView ivBubble2, AppCompatImageView ivBubble3,
      ConstraintLayout layout2, CircularProgressView timerProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBubble1 = ivBubble1;
    this.ivBubble2 = ivBubble2;
    this.ivBubble3 = ivBubble3;
    this.layout2 = layout2;
    this.timerProgressBar = timerProgressBar;
  }

  @NonNull
  public static IncludeCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_custom_progress into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<IncludeCustomProgressBinding>inflateInternal(inflater, R.layout.include_custom_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<IncludeCustomProgressBinding>inflateInternal(inflater, R.layout.include_custom_progress, null, false, component);
  }

  public static IncludeCustomProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCustomProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_custom_progress; the cast expects a binding for
    // that layout.
    return (IncludeCustomProgressBinding)bind(component, view, R.layout.include_custom_progress);
  }
}
