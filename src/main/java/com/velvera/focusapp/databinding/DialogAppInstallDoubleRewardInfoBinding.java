/*
 * Declares the typed view holder for the double-reward info dialog, keeping its image, two
 * buttons, step list and two text views in final fields set once by the constructor. A single
 * click listener is held for the concrete binding to apply to the buttons. The inflate and bind
 * overloads all end in the data-binding library with the fixed dialog layout resource, the shorter
 * forms filling in the default component.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velvera.focusapp.R;

/**
 * Binding for dialog_app_install_double_reward_info: the steps of the double reward and its two buttons.
 */
public abstract class DialogAppInstallDoubleRewardInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPlayAds;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected OnClickListener mListener;

  /**
   * Views arrive already typed in this fixed order; the local field count tells the base class how
   * many observable fields the subclass watches.
   */
  protected DialogAppInstallDoubleRewardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView blurImage,
      AppCompatButton btnCancel,
      AppCompatButton btnPlayAds,
      RecyclerView rvSteps,
      AppCompatTextView title,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.btnCancel = btnCancel;
    this.btnPlayAds = btnPlayAds;
    this.rvSteps = rvSteps;
    this.title = title;
    this.txtTitle = txtTitle;
  }

  /**
   * In DialogAppInstallDoubleRewardInfoBindingImpl this stores the listener, marks it dirty and
   * requests a rebind, which later puts it on both buttons.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogAppInstallDoubleRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component, which may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppInstallDoubleRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppInstallDoubleRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed dialog layout under root, attaching only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<DialogAppInstallDoubleRewardInfoBinding>inflateInternal(inflater, R.layout.dialog_app_install_double_reward_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppInstallDoubleRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the caller adds the returned root to a window or container
    // itself.
    return ViewDataBinding.<DialogAppInstallDoubleRewardInfoBinding>inflateInternal(inflater, R.layout.dialog_app_install_double_reward_info, null, false, component);
  }

  public static DialogAppInstallDoubleRewardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppInstallDoubleRewardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_app_install_double_reward_info, or the
    // library cannot return a binding of this type for the cast.
    return (DialogAppInstallDoubleRewardInfoBinding)bind(component, view, R.layout.dialog_app_install_double_reward_info);
  }
}
