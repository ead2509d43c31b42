/*
 * Declares the view handles and three bindable variables (a Language, a click listener and a User)
 * for the edit-profile layout, plus factories that inflate or bind R.layout.activity_edit_profile.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id and each bind
 * overload in ViewDataBinding.bind, both of which return the concrete subclass. The views are set
 * once in the constructor. The variables change only through the abstract setters, and the getters
 * return whatever was last stored in the protected fields.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.Language;
import com.velvera.focusapp.shared.model.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialTextView edtCountry;

  @NonNull
  public final MaterialTextView edtLanguage;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatTextView imgLabel;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMainContainer;

  /**
   * This is the binding of the included toolbar layout, not a View, so the toolbar's title and
   * other variables are set through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView lblCountry;

  @NonNull
  public final AppCompatTextView lblLanguage;

  @NonNull
  public final AppCompatTextView lblLanguageHint;

  @NonNull
  public final AppCompatTextView lblUserName;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ProgressBar photoUploadLoader;

  /**
   * Written by the implementing class's setLanguage and read back unchanged by getLanguage.
   */
  @Bindable
  protected Language mLanguage;

  /**
   * A single listener field serves the layout's clickable views, so the handler must use the view
   * it receives to tell them apart.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount comes from the subclass and sets how many observable slots the base class
   * tracks. The views arrive already resolved and are only stored here.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, MaterialTextView edtCountry, MaterialTextView edtLanguage,
      TextInputEditText edtUserName, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatTextView imgLabel,
      ShapeableImageView ivProfile, ConstraintLayout layoutContent, LinearLayout layoutMainContainer,
      LayoutToolbarBinding layoutToolbar, AppCompatTextView lblCountry,
      AppCompatTextView lblLanguage, AppCompatTextView lblLanguageHint,
      AppCompatTextView lblUserName, CircularProgressIndicator loader,
      ProgressBar photoUploadLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtCountry = edtCountry;
    this.edtLanguage = edtLanguage;
    this.edtUserName = edtUserName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgLabel = imgLabel;
    this.ivProfile = ivProfile;
    this.layoutContent = layoutContent;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutToolbar = layoutToolbar;
    this.lblCountry = lblCountry;
    this.lblLanguage = lblLanguage;
    this.lblLanguageHint = lblLanguageHint;
    this.lblUserName = lblUserName;
    this.loader = loader;
    this.photoUploadLoader = photoUploadLoader;
  }

  /**
   * Abstract: storing the value into mLanguage and refreshing the views is left to the
   * implementing class, and getLanguage only reads that field.
   */
  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Like the other setters, it is abstract so the implementation can mark the views that depend on
   * the user dirty, while getUser just returns mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component, because the
    // two-argument overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root. root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so no layout params come from a container and the result is not
    // attached.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_edit_profile, because the
   * layout id passed on is fixed.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
