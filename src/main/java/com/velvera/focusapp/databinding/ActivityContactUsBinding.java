/*
 * Declares the typed view handles and the two bindable variables for the contact-us layout, plus
 * the static factories that build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_contact_us, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id, so the caller gets back the concrete subclass
 * with its views already resolved. The views are stored once in the constructor as final fields.
 * The variables mData and mListener change only through the abstract setters, which the
 * implementing class overrides to set dirty bits and request a rebind, while the getters just read
 * the stored field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.UserConfig;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnFacebook;

  @NonNull
  public final AppCompatImageView btnInstagram;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutMainContainer;

  /**
   * This is the binding of the included toolbar layout, not a View, so the toolbar's own variables
   * are set through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView lblEmail;

  @NonNull
  public final AppCompatTextView lblMessage;

  @NonNull
  public final AppCompatTextView lblUserName;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final AppCompatTextView txtVelveraEmail;

  @NonNull
  public final AppCompatTextView txtMessage;

  /**
   * Holds the config whose Facebook link, Instagram link and email decide what the social buttons
   * and the email text show; setData writes it and getData reads it.
   */
  @Bindable
  protected UserConfig mData;

  /**
   * One handler is shared by the Facebook, Instagram and send buttons once it is bound, so it must
   * use the clicked view to tell them apart.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding. The
   * views arrive already resolved, so the constructor only stores them.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnFacebook, AppCompatImageView btnInstagram, MaterialButton btnSend,
      TextInputEditText edtEmail, TextInputEditText edtMessage, TextInputEditText edtUserName,
      Guideline guidelineEnd, Guideline guidelineStart, LinearLayout layoutContact,
      LinearLayout layoutMainContainer, LayoutToolbarBinding layoutToolbar,
      AppCompatTextView lblEmail, AppCompatTextView lblMessage, AppCompatTextView lblUserName,
      CircularProgressIndicator loader, AppCompatTextView txtVelveraEmail,
      AppCompatTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.edtMessage = edtMessage;
    this.edtUserName = edtUserName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutContact = layoutContact;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutToolbar = layoutToolbar;
    this.lblEmail = lblEmail;
    this.lblMessage = lblMessage;
    this.lblUserName = lblUserName;
    this.loader = loader;
    this.txtVelveraEmail = txtVelveraEmail;
    this.txtMessage = txtMessage;
  }

  /**
   * Abstract so that storing the value can also mark the dependent views dirty; calling it does
   * not refresh the views by itself before the next binding pass.
   */
  public abstract void setData(@Nullable UserConfig data);

  @Nullable
  public UserConfig getData() {
    return mData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Goes through the two-argument overload below, which inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so no layout params come from a container and the view is not
    // attached anywhere.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_contact_us, because the layout
   * id passed on is fixed.
   */
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
