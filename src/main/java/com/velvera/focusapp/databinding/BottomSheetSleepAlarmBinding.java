/*
 * Typed handle on the views of R.layout.bottom_sheet_sleep_alarm, including the nested binding of
 * an included layout held in layoutSleepLog. The static inflate and bind factories go through
 * ViewDataBinding, which constructs the concrete subclass and passes it every located view. The
 * constructor stores these views in final fields, so they stay fixed for the life of the binding.
 * One bindable click listener lives in mClickListener: subclasses must implement setClickListener,
 * and getClickListener returns the stored value, which is null until a listener is set.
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

public abstract class BottomSheetSleepAlarmBinding extends ViewDataBinding {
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

  /**
   * Filled from slot 0 of the binding array, which is the root of the inflated layout.
   */
  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * A binding object rather than a view; the subclass forwards invalidation, pending-binding
   * checks, the lifecycle owner and binding execution to it.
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
   * Both buttons report to this single listener, so the listener has to inspect the clicked view
   * to tell Cancel from Set Timer.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 1 for the included binding it
   * observes. The views are stored in parameter order.
   */
  protected BottomSheetSleepAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * With attachToRoot false, a non-null root only lends layout params; the inflated view is not
   * added to it.
   */
  @NonNull
  public static BottomSheetSleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root element's layout params have no container to resolve against.
   */
  @NonNull
  public static BottomSheetSleepAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always yields a detached tree, because the root is null and attach is false.
    return ViewDataBinding.<BottomSheetSleepAlarmBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_alarm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSleepAlarmBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_alarm, root, attachToRoot, component);
  }

  /**
   * Binds a view that already exists instead of inflating one, using the default component.
   */
  public static BottomSheetSleepAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSleepAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.bottom_sheet_sleep_alarm.
    return (BottomSheetSleepAlarmBinding)bind(component, view, R.layout.bottom_sheet_sleep_alarm);
  }
}
