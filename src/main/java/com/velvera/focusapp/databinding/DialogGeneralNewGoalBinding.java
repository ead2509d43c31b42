/*
 * Declares the data-binding handle for the dialog_general_new_goal layout: one final field per
 * child view with an id, plus two bindable variables, an EstimatedEarningModel and a click
 * listener, whose setters are left to the concrete subclass. The getters return only what was last
 * set, null before any call. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, the shorter ones
 * passing DataBindingUtil's default component, and the result comes back typed as this class.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so that storing a variable and pushing it into the views stay in the concrete subclass.
 */
public abstract class DialogGeneralNewGoalBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatImageView buttonClose;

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
  public final AppCompatImageView imageNewGoal;

  @NonNull
  public final ShapeableImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtAdInfo;

  @NonNull
  public final AppCompatTextView txtCoins;

  @Bindable
  protected EstimatedEarningModel mEstimatedEarning;

  /**
   * Listener last given to setListener, null until set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will watch; the
   * views arrive already resolved.
   */
  protected DialogGeneralNewGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierImage, AppCompatImageView blurImage, AppCompatImageView buttonClose,
      MaterialButton buttonPositive, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView imageBackground,
      AppCompatImageView imageNewGoal, ShapeableImageView imageViewIcon,
      LinearLayout layoutCoins, ConstraintLayout mainLayout, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle, AppCompatTextView txtAdInfo, AppCompatTextView txtCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierImage = barrierImage;
    this.blurImage = blurImage;
    this.buttonClose = buttonClose;
    this.buttonPositive = buttonPositive;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageBackground = imageBackground;
    this.imageNewGoal = imageNewGoal;
    this.imageViewIcon = imageViewIcon;
    this.layoutCoins = layoutCoins;
    this.mainLayout = mainLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txtAdInfo = txtAdInfo;
    this.txtCoins = txtCoins;
  }

  /**
   * Abstract, so what a new model does to the views is decided by the concrete subclass.
   */
  public abstract void setEstimatedEarning(@Nullable EstimatedEarningModel estimatedEarning);

  @Nullable
  public EstimatedEarningModel getEstimatedEarning() {
    return mEstimatedEarning;
  }

  /**
   * Like setEstimatedEarning, left to the subclass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogGeneralNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGeneralNewGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGeneralNewGoalBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_general_new_goal instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGeneralNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what the library uses to pick the concrete binding for this
    // layout.
    return ViewDataBinding.<DialogGeneralNewGoalBinding>inflateInternal(inflater, R.layout.dialog_general_new_goal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGeneralNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGeneralNewGoalBinding>inflateInternal(inflater, R.layout.dialog_general_new_goal, null, false, component);
  }

  @Deprecated
  public static DialogGeneralNewGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the downcast.
    return (DialogGeneralNewGoalBinding)bind(component, view, R.layout.dialog_general_new_goal);
  }
}
