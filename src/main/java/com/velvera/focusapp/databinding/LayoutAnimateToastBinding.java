/*
 * Exposes the three views of the toast layout as final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and passes it to a deprecated
 * overload. That overload hands R.layout.layout_animate_toast to ViewDataBinding's inflateInternal
 * or bind. The concrete subclass looks the views up and supplies them through the protected
 * constructor.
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
import com.velvera.focusapp.R;

/**
 * Binding for layout_animate_toast: the icon and message of the animated toast.
 */
public abstract class LayoutAnimateToastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatImageView toastIcon;

  @NonNull
  public final AppCompatTextView toastMessage;

  /**
   * The subclass must have found all three views before calling this; _localFieldCount is the
   * number of observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected LayoutAnimateToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent,
      AppCompatImageView toastIcon,
      AppCompatTextView toastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
  }

  @NonNull
  public static LayoutAnimateToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnimateToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnimateToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the toast layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for the new tree.
    return ViewDataBinding.<LayoutAnimateToastBinding>inflateInternal(inflater, R.layout.layout_animate_toast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAnimateToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, nothing is attached and the layout params of the layout's root are not
    // resolved against any parent.
    return ViewDataBinding.<LayoutAnimateToastBinding>inflateInternal(inflater, R.layout.layout_animate_toast, null, false, component);
  }

  public static LayoutAnimateToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnimateToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_animate_toast, because the binding class
    // is looked up by that layout id.
    return (LayoutAnimateToastBinding)bind(component, view, R.layout.layout_animate_toast);
  }
}
