/*
 * Declares the typed view handles and the bindable toolbar state for the R.layout.layout_toolbar
 * layout, on top of the data binding library's ViewDataBinding. All the static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or bind with that layout id, and the library
 * returns the concrete subclass that implements the abstract setters. The getters only return the
 * protected field last stored, which may be null because every variable has a nullable boxed or
 * reference type. Callers set variables such as showBack or user after inflating, and the views
 * change on the next rebind, not inside the setter.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.User;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The view fields are public and final: the constructor fills them once, and they point at views
 * in the inflated tree for the lifetime of the binding.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnNotification;

  @NonNull
  public final Group btnReward;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final Group groupUserDetails;

  @NonNull
  public final AppCompatImageView iconPremiumUser;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView lblGift;

  @NonNull
  public final AppCompatImageView threeCentBackground;

  @NonNull
  public final AppCompatImageView threeCentsRewardImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvTotal;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final AppCompatImageView userImageBackground;

  @Bindable
  protected Boolean mShowBack;

  @Bindable
  protected User mUser;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Boolean mShowProfile;

  @Bindable
  protected Boolean mShowSetting;

  @Bindable
  protected String mAppTitle;

  @Bindable
  protected Boolean mShowNotification;

  @Bindable
  protected Boolean mShowSwitch;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can watch at
   * once; the views arrive already looked up from the inflated root, in the order the parameters
   * list them.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView btnNotification, Group btnReward,
      Switch btnSwitch, Group groupUserDetails, AppCompatImageView iconPremiumUser,
      AppCompatImageView ivGift, AppCompatImageView ivSettings, AppCompatTextView lblGift,
      AppCompatImageView threeCentBackground, AppCompatImageView threeCentsRewardImageView,
      Toolbar toolbar, MaterialTextView tvAmount, MaterialTextView tvTotal,
      MaterialTextView txtTitle, ShapeableImageView userImage, AppCompatImageView userImageBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNotification = btnNotification;
    this.btnReward = btnReward;
    this.btnSwitch = btnSwitch;
    this.groupUserDetails = groupUserDetails;
    this.iconPremiumUser = iconPremiumUser;
    this.ivGift = ivGift;
    this.ivSettings = ivSettings;
    this.lblGift = lblGift;
    this.threeCentBackground = threeCentBackground;
    this.threeCentsRewardImageView = threeCentsRewardImageView;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvTotal = tvTotal;
    this.txtTitle = txtTitle;
    this.userImage = userImage;
    this.userImageBackground = userImageBackground;
  }

  /**
   * Setters are abstract so that storing a value can also record what changed and request a
   * rebind; the view update happens later, on the next frame or on executePendingBindings.
   */
  public abstract void setShowBack(@Nullable Boolean showBack);

  @Nullable
  public Boolean getShowBack() {
    return mShowBack;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setShowProfile(@Nullable Boolean showProfile);

  @Nullable
  public Boolean getShowProfile() {
    return mShowProfile;
  }

  public abstract void setShowSetting(@Nullable Boolean showSetting);

  @Nullable
  public Boolean getShowSetting() {
    return mShowSetting;
  }

  public abstract void setAppTitle(@Nullable String appTitle);

  @Nullable
  public String getAppTitle() {
    return mAppTitle;
  }

  public abstract void setShowNotification(@Nullable Boolean showNotification);

  @Nullable
  public Boolean getShowNotification() {
    return mShowNotification;
  }

  public abstract void setShowSwitch(@Nullable Boolean showSwitch);

  @Nullable
  public Boolean getShowSwitch() {
    return mShowSwitch;
  }

  /**
   * Uses the process-wide default DataBindingComponent; with attachToRoot true the toolbar is
   * added to root at once, while false only uses root for layout params.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container until it
   * is added somewhere.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be a root inflated from layout R.layout.layout_toolbar, since that layout id selects this
   * binding.
   */
  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component object; the public overloads above call
   * them with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind checks the view against the layout id and returns a generic
    // ViewDataBinding; the cast narrows it to this type.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
