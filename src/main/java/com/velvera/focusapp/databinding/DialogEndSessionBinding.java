/*
 * Abstract data-binding base for R.layout.dialog_end_session. It holds the dialog's view
 * references, including ConstraintLayout guidelines and a barrier, and provides static factories.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal with the layout id, or the base class's
 * protected bind. The instance returned is whatever binding the library creates for this layout,
 * and its constructor hands the found views to this class's constructor.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.focusapp.R;

/**
 * Data binding for R.layout.dialog_end_session. Its seventeen view fields are set once by the generated subclass
 * and never reassigned.
 */
public abstract class DialogEndSessionBinding extends ViewDataBinding {
  /**
   * The barrier and guidelines are ConstraintLayout helpers that position other views and draw
   * nothing; they are kept here only as references.
   */
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Filled from slot 0 of the subclass's bindings array, so it is the layout's root view.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtCoins;

  /**
   * Only subclasses call this, and the parameters follow field order. _localFieldCount is the
   * number of observable fields the base class tracks; the subclass in this package passes 0.
   */
  protected DialogEndSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierImage, AppCompatImageView buttonClose, AppCompatButton buttonNegative,
      AppCompatButton buttonPositive, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView imageBackground,
      AppCompatImageView imageViewIcon, LinearLayout layoutCoins, LottieAnimationView lottieView,
      FrameLayout mainLayout, AppCompatTextView tvMessage, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle, AppCompatTextView txtCoins) {
    // The base constructor has to run before the fields are set; it records the root and
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierImage = barrierImage;
    this.buttonClose = buttonClose;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageBackground = imageBackground;
    this.imageViewIcon = imageViewIcon;
    this.layoutCoins = layoutCoins;
    this.lottieView = lottieView;
    this.mainLayout = mainLayout;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txtCoins = txtCoins;
  }

  @NonNull
  public static DialogEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root inflated from R.layout.dialog_end_session.
   */
  public static DialogEndSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. The type argument
    // only sets the static return type.
    return ViewDataBinding.<DialogEndSessionBinding>inflateInternal(inflater, R.layout.dialog_end_session, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false makes this the same as the three-argument form called with no
    // parent.
    return ViewDataBinding.<DialogEndSessionBinding>inflateInternal(inflater, R.layout.dialog_end_session, null, false, component);
  }

  @Deprecated
  public static DialogEndSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for R.layout.dialog_end_session is this class.
    return (DialogEndSessionBinding)bind(component, view, R.layout.dialog_end_session);
  }
}
