/*
 * Abstract data-binding base for R.layout.dialog_app_install_reward_info. It holds ten final view
 * references and offers static ways to get an instance. The short inflate and bind overloads fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand the
 * layout id either to ViewDataBinding.inflateInternal or to ViewDataBinding's protected bind. The
 * concrete object is whatever binding the library creates for this layout, and that subclass's
 * constructor supplies the views taken from the inflated tree.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.focusapp.R;

/**
 * Binding for R.layout.dialog_app_install_reward_info. The view fields are filled once by the generated subclass and are never
 * reassigned. Each one must be present in the layout.
 */
public abstract class DialogAppInstallRewardInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView additionalRewardsTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout dialogHolder;

  @NonNull
  public final LottieAnimationView giftLightAnimation;

  @NonNull
  public final AppCompatImageView giftRewardImageView;

  @NonNull
  public final AppCompatButton gotIt;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRewardBg;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final AppCompatTextView tvEarnings;

  /**
   * Only subclasses construct this. _localFieldCount is how many observable fields the base class
   * tracks; the subclass in this package passes 0 because the layout declares no variables.
   */
  protected DialogAppInstallRewardInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView additionalRewardsTextView,
      AppCompatTextView descriptionTextView, ConstraintLayout dialogHolder,
      LottieAnimationView giftLightAnimation, AppCompatImageView giftRewardImageView,
      AppCompatButton gotIt, AppCompatImageView ivClose, AppCompatImageView ivRewardBg,
      RecyclerView rvSteps, AppCompatTextView tvEarnings) {
    // Java requires the base constructor to run first, and it records the root and component
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalRewardsTextView = additionalRewardsTextView;
    this.descriptionTextView = descriptionTextView;
    this.dialogHolder = dialogHolder;
    this.giftLightAnimation = giftLightAnimation;
    this.giftRewardImageView = giftRewardImageView;
    this.gotIt = gotIt;
    this.ivClose = ivClose;
    this.ivRewardBg = ivRewardBg;
    this.rvSteps = rvSteps;
    this.tvEarnings = tvEarnings;
  }

  @NonNull
  public static DialogAppInstallRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using whatever component DataBindingUtil currently holds
    // as its default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppInstallRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a root inflated from R.layout.dialog_app_install_reward_info.
   */
  public static DialogAppInstallRewardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppInstallRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding made for
    // it. The type argument only fixes the static return type.
    return ViewDataBinding.<DialogAppInstallRewardInfoBinding>inflateInternal(inflater, R.layout.dialog_app_install_reward_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppInstallRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false is what makes the single-argument inflate return a detached root.
    return ViewDataBinding.<DialogAppInstallRewardInfoBinding>inflateInternal(inflater, R.layout.dialog_app_install_reward_info, null, false, component);
  }

  @Deprecated
  public static DialogAppInstallRewardInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding created for R.layout.dialog_app_install_reward_info is of this type.
    return (DialogAppInstallRewardInfoBinding)bind(component, view, R.layout.dialog_app_install_reward_info);
  }
}
