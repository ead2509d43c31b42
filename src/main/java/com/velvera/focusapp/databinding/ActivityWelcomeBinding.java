/*
 * Holds typed references to the activity_welcome views, including the included logo loader as a
 * nested binding. It also holds five bindable variables: a language, a config, the country text, a
 * user and a click listener. The getters here return the stored values, while each setter is
 * abstract, so the concrete class controls how a change reaches the views. The static inflate and
 * bind methods all resolve to the activity_welcome layout through ViewDataBinding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.Language;
import com.velvera.focusapp.shared.model.User;
import com.velvera.focusapp.shared.model.UserConfig;
import java.lang.String;

/**
 * Base for the activity_welcome layout binding: the name, country and language form shown after sign-in.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * A binding rather than a View: the logo loader's own views and variables are reached through
   * it.
   */
  @NonNull
  public final IncludeLogoLoaderBinding appLogo;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * A MaterialTextView, not an editable field, despite the edt prefix; of the edt fields, only
   * edtUserName takes typed input.
   */
  @NonNull
  public final MaterialTextView edtCountry;

  /**
   * Also a MaterialTextView, so it displays the language but does not take typed input.
   */
  @NonNull
  public final MaterialTextView edtLanguage;

  /**
   * The only text input among these fields, a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The top container of the form content.
   */
  @NonNull
  public final ConstraintLayout layoutMainContainer;

  @NonNull
  public final AppCompatTextView lblCountry;

  @NonNull
  public final AppCompatTextView lblLanguage;

  @NonNull
  public final AppCompatTextView lblName;

  @NonNull
  public final AppCompatTextView lblUserName;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Null until setLanguage runs; getLanguage returns whatever was last set.
   */
  @Bindable
  protected Language mLanguage;

  /**
   * Null until setConfig runs.
   */
  @Bindable
  protected UserConfig mConfig;

  /**
   * Kept as a plain String rather than a model object, unlike the other data variables.
   */
  @Bindable
  protected String mCountry;

  /**
   * Null until setUser runs.
   */
  @Bindable
  protected User mUser;

  /**
   * Null until setClickListener runs.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLogoLoaderBinding appLogo,
      MaterialButton btnSend,
      MaterialTextView edtCountry,
      MaterialTextView edtLanguage,
      TextInputEditText edtUserName,
      Guideline guidelineEnd,
      Guideline guidelineStart,
      ConstraintLayout layoutMainContainer,
      AppCompatTextView lblCountry,
      AppCompatTextView lblLanguage,
      AppCompatTextView lblName,
      AppCompatTextView lblUserName,
      AppCompatTextView txtSubTitle,
      AppCompatTextView txtTitle) {
    // Passes the local field count up to ViewDataBinding; the fields below are then set once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.btnSend = btnSend;
    this.edtCountry = edtCountry;
    this.edtLanguage = edtLanguage;
    this.edtUserName = edtUserName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutMainContainer = layoutMainContainer;
    this.lblCountry = lblCountry;
    this.lblLanguage = lblLanguage;
    this.lblName = lblName;
    this.lblUserName = lblUserName;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract setters: the concrete class decides which views each value updates and when.
   */
  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setConfig(@Nullable UserConfig config);

  @Nullable
  public UserConfig getConfig() {
    return mConfig;
  }

  public abstract void setCountry(@Nullable String country);

  @Nullable
  public String getCountry() {
    return mCountry;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: it reaches the overload below with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_welcome and returns the result typed as this binding.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same endpoint with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_welcome rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
