/*
 * Declares the data-binding handle for the dialog_general_goal layout: one final field per child
 * view with an id, plus a bindable click listener whose setter is left abstract for the concrete
 * subclass. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the dialog_general_goal layout id; the shorter overloads just pass
 * DataBindingUtil's default component. The instance those calls return is the concrete subclass,
 * typed here as this class.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.focusapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because the variable setter and binding execution live in the concrete subclass;
 * callers only see this type.
 */
public abstract class DialogGeneralGoalBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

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
  public final ShapeableImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LottieAnimationView lottieView;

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

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base class how
   * many observable fields the binding will track.
   */
  protected DialogGeneralGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierImage, AppCompatImageView blurImage, AppCompatImageView buttonClose,
      MaterialButton buttonNegative, MaterialButton buttonPositive, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatImageView imageBackground, ShapeableImageView imageViewIcon,
      LinearLayout layoutCoins, LottieAnimationView lottieView, FrameLayout mainLayout,
      AppCompatTextView tvMessage, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle,
      AppCompatTextView txtCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierImage = barrierImage;
    this.blurImage = blurImage;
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

  /**
   * Left abstract so the subclass can store the listener and also mark its bindings dirty and
   * request a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogGeneralGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGeneralGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGeneralGoalBinding bind(@NonNull View view) {
    // Expects a view already inflated from dialog_general_goal; the binding is built over it
    // rather than inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGeneralGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library create the concrete binding class for this layout.
    return ViewDataBinding.<DialogGeneralGoalBinding>inflateInternal(inflater, R.layout.dialog_general_goal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGeneralGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGeneralGoalBinding>inflateInternal(inflater, R.layout.dialog_general_goal, null, false, component);
  }

  @Deprecated
  public static DialogGeneralGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base ViewDataBinding type, so the result is
    // cast down to this class.
    return (DialogGeneralGoalBinding)bind(component, view, R.layout.dialog_general_goal);
  }
}
