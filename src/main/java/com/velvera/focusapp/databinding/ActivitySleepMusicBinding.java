/*
 * Declares the base binding for the sleep music layout. It holds one final reference per view,
 * group, guideline and included binding, all supplied by a subclass through the constructor. Two
 * bindable variables, a SleepCycle and a click listener, have abstract setters and plain getters.
 * The static inflate and bind factories all target R.layout.activity_sleep_music and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivitySleepMusicBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnEndSession;

  @NonNull
  public final AppCompatImageView btnMusicSetting;

  @NonNull
  public final AppCompatImageView btnMusicState;

  @NonNull
  public final MaterialButton btnResumeSession;

  /**
   * The four guidelines are handed in by the subclass like any other view in the layout.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView imgAlarm;

  @NonNull
  public final AppCompatImageView ivMusicIcon;

  @NonNull
  public final LottieAnimationView ivMusicWaves;

  @NonNull
  public final ConstraintLayout layoutAlarmDetails;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views.
   */
  @NonNull
  public final IncludeMusicLogoBinding layoutMusicLogo;

  @NonNull
  public final IncludeCustomProgressBinding layoutProgressBar;

  /**
   * A ConstraintLayout Group references other views by id, so this field holds the group itself
   * rather than its members.
   */
  @NonNull
  public final Group layoutSettings;

  @NonNull
  public final IncludeSleepLogoBinding layoutSleepLogo;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final MaterialTextView lblAlarmRingtone;

  @NonNull
  public final AppCompatTextView lblAlarmTime;

  @NonNull
  public final MaterialTextView lblSettings;

  @NonNull
  public final MaterialTextView lblSleeping;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final MaterialTextView lblVolume;

  @NonNull
  public final AppCompatSeekBar seekBarVolume;

  @NonNull
  public final MaterialTextView txtAlarmRingtone;

  @NonNull
  public final AppCompatTextView txtAlarmTime;

  @NonNull
  public final MaterialTextView txtMusicDescription;

  @NonNull
  public final MaterialTextView txtMusicName;

  @NonNull
  public final MaterialTextView txtMusicTime;

  @NonNull
  public final MaterialTextView txtMusicTimer;

  @NonNull
  public final MaterialTextView txtMusicTitle;

  @NonNull
  public final MaterialTextView txtSleepTimer;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final View viewCurveBackground;

  /**
   * Both dividers are separate instances of LineSeparatorBinding.
   */
  @NonNull
  public final LineSeparatorBinding viewDivider;

  @NonNull
  public final LineSeparatorBinding viewDivider2;

  @NonNull
  public final View viewMusicPlayer;

  /**
   * Both bindable fields are protected so that the subclass setters can write them; they stay null
   * until set.
   */
  @Bindable
  protected SleepCycle mData;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields.
   */
  protected ActivitySleepMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnEndSession, AppCompatImageView btnMusicSetting,
      AppCompatImageView btnMusicState, MaterialButton btnResumeSession,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, ShapeableImageView imgAlarm, AppCompatImageView ivMusicIcon,
      LottieAnimationView ivMusicWaves, ConstraintLayout layoutAlarmDetails,
      RelativeLayout layoutMainContainer, IncludeMusicLogoBinding layoutMusicLogo,
      IncludeCustomProgressBinding layoutProgressBar, Group layoutSettings,
      IncludeSleepLogoBinding layoutSleepLogo, LayoutToolbarBinding layoutToolbar,
      MaterialTextView lblAlarmRingtone, AppCompatTextView lblAlarmTime,
      MaterialTextView lblSettings, MaterialTextView lblSleeping, MaterialTextView lblSubTitle,
      MaterialTextView lblTitle, MaterialTextView lblVolume, AppCompatSeekBar seekBarVolume,
      MaterialTextView txtAlarmRingtone, AppCompatTextView txtAlarmTime,
      MaterialTextView txtMusicDescription, MaterialTextView txtMusicName,
      MaterialTextView txtMusicTime, MaterialTextView txtMusicTimer,
      MaterialTextView txtMusicTitle, MaterialTextView txtSleepTimer, AppCompatTextView txtTimer,
      View viewCurveBackground, LineSeparatorBinding viewDivider,
      LineSeparatorBinding viewDivider2, View viewMusicPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndSession = btnEndSession;
    this.btnMusicSetting = btnMusicSetting;
    this.btnMusicState = btnMusicState;
    this.btnResumeSession = btnResumeSession;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgAlarm = imgAlarm;
    this.ivMusicIcon = ivMusicIcon;
    this.ivMusicWaves = ivMusicWaves;
    this.layoutAlarmDetails = layoutAlarmDetails;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutMusicLogo = layoutMusicLogo;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutSettings = layoutSettings;
    this.layoutSleepLogo = layoutSleepLogo;
    this.layoutToolbar = layoutToolbar;
    this.lblAlarmRingtone = lblAlarmRingtone;
    this.lblAlarmTime = lblAlarmTime;
    this.lblSettings = lblSettings;
    this.lblSleeping = lblSleeping;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.lblVolume = lblVolume;
    this.seekBarVolume = seekBarVolume;
    this.txtAlarmRingtone = txtAlarmRingtone;
    this.txtAlarmTime = txtAlarmTime;
    this.txtMusicDescription = txtMusicDescription;
    this.txtMusicName = txtMusicName;
    this.txtMusicTime = txtMusicTime;
    this.txtMusicTimer = txtMusicTimer;
    this.txtMusicTitle = txtMusicTitle;
    this.txtSleepTimer = txtSleepTimer;
    this.txtTimer = txtTimer;
    this.viewCurveBackground = viewCurveBackground;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewMusicPlayer = viewMusicPlayer;
  }

  public abstract void setData(@Nullable SleepCycle data);

  @Nullable
  public SleepCycle getData() {
    // Returns whatever the subclass setter last stored, or null if nothing was set.
    return mData;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal with R.layout.activity_sleep_music; the
    // non-deprecated ones only add the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ActivitySleepMusicBinding>inflateInternal(inflater, R.layout.activity_sleep_music, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepMusicBinding>inflateInternal(inflater, R.layout.activity_sleep_music, root, attachToRoot, component);
  }

  public static ActivitySleepMusicBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ActivitySleepMusicBinding)bind(component, view, R.layout.activity_sleep_music);
  }
}
