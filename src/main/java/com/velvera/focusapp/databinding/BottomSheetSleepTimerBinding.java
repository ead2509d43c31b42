/*
 * Typed handle on the views of R.layout.bottom_sheet_sleep_timer, with a nested binding for an
 * included layout held in layoutSleepLog. The static inflate and bind factories go through
 * ViewDataBinding, which creates the concrete subclass for this layout and passes it the located
 * views. The constructor stores each view in a final field. The only bindable value is
 * mClickListener, which is written by the subclass's setClickListener and read back by
 * getClickListener. Callers must inflate or bind before setting the listener.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.views.spinnertimer.SpinnerTimer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetSleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSetTimer;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivAlarmIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * Holds a binding object, not a view; it is the way in to the included layout's own views.
   */
  @NonNull
  public final IncludeSleepLogoBinding layoutSleepLog;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTimerTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final SpinnerTimer timePickerView;

  @NonNull
  public final View viewCurveBackground;

  /**
   * Null until the subclass setter runs, and setClickListener accepts null, so readers of
   * getClickListener must check for it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The remaining arguments are stored
   * in parameter order, so a subclass must pass the views in exactly this sequence.
   */
  protected BottomSheetSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSetTimer, Guideline guidelineBottom,
      Guideline guidelineCenter, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, AppCompatImageView ivAlarmIcon, ConstraintLayout layoutContent,
      RelativeLayout layoutMainContainer, IncludeSleepLogoBinding layoutSleepLog,
      MaterialTextView lblSubTitle, MaterialTextView lblTimerTitle, MaterialTextView lblTitle,
      SpinnerTimer timePickerView, View viewCurveBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSetTimer = btnSetTimer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivAlarmIcon = ivAlarmIcon;
    this.layoutContent = layoutContent;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutSleepLog = layoutSleepLog;
    this.lblSubTitle = lblSubTitle;
    this.lblTimerTitle = lblTimerTitle;
    this.lblTitle = lblTitle;
    this.timePickerView = timePickerView;
    this.viewCurveBackground = viewCurveBackground;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout params; the inflated view is
   * not added to it.
   */
  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root element's layout params are not resolved against any container.
   */
  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and false attach, so this overload always returns a detached view
    // tree.
    return ViewDataBinding.<BottomSheetSleepTimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSleepTimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view rather than inflating a new one, using the default component.
   */
  public static BottomSheetSleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.bottom_sheet_sleep_timer.
    return (BottomSheetSleepTimerBinding)bind(component, view, R.layout.bottom_sheet_sleep_timer);
  }
}
