/*
 * Declares the view fields and the two bindable variables of the social-login layout, and provides
 * the inflate and bind factories for that layout. Subclasses supply the variable setters. The
 * two-argument inflate and one-argument bind use the default binding component, and every route
 * ends in inflateInternal or bind with R.layout.activity_social_login.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.UserConfig;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySocialLoginBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLogoLoaderBinding appLogo;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout layoutMainContainer;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTermsCondition;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the current configuration for the screen; it is written only by a subclass's
   * setAppConfig, and getAppConfig returns it.
   */
  @Bindable
  protected UserConfig mAppConfig;

  /**
   * Holds the listener that the layout's clickable views report to; getClickListener returns the
   * same value the subclass stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each view reference exactly as given; _localFieldCount is passed to the base class,
   * which uses it to size its observed-field tracking.
   */
  protected ActivitySocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLogoLoaderBinding appLogo, MaterialButton btnLogin, AppCompatButton btnSkip,
      Guideline guidelineEnd, Guideline guidelineStart, ConstraintLayout layoutMainContainer,
      AppCompatTextView txtSubTitle, AppCompatTextView txtTermsCondition,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutMainContainer = layoutMainContainer;
    this.txtSubTitle = txtSubTitle;
    this.txtTermsCondition = txtTermsCondition;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the value in mAppConfig and schedule a rebind, since the getter
   * reads the field directly.
   */
  public abstract void setAppConfig(@Nullable UserConfig appConfig);

  @Nullable
  public UserConfig getAppConfig() {
    return mAppConfig;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates without a parent, so the root is not attached; this is the same as calling inflate
   * with null, false and the default component.
   */
  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts inflateInternal's result to this type, which only works when the layout resource is the
   * social-login layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated from the social-login layout, using the default
   * component; the base bind looks up the binding that matches this layout id.
   */
  public static ActivitySocialLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySocialLoginBinding)bind(component, view, R.layout.activity_social_login);
  }
}
