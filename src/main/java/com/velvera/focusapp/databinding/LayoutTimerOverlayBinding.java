/*
 * Declares the timer overlay's views and its two bindable values, a membership and an estimated
 * earning model. Four fields are bindings of included layouts rather than plain views, so their
 * own views and variables are reached through them. Callers create an instance with inflate or
 * bind, then supply data through setSubscription and setWinning. A subclass implements those
 * setters to store the value, mark what changed and schedule a rebind. The getters only return the
 * value last set, or null before any call.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutTimerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEndSession;

  @NonNull
  public final View btnMakeTransparent;

  @NonNull
  public final AppCompatImageView btnPauseSession;

  @NonNull
  public final DialogEndSessionBinding dialogEndSession;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivSandWatch;

  @NonNull
  public final IncludeCustomProgressBinding layoutProgressBar;

  @NonNull
  public final IncludeSleepLogoBinding layoutSleepLogo;

  @NonNull
  public final AppCompatTextView lblSubTitle;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final View overlayBackground;

  @NonNull
  public final IncludeLayoutSubEarningBreakdownBinding subEarningInfoCell;

  @NonNull
  public final MaterialTextView txtLabel;

  @NonNull
  public final MaterialTextView txtTimer;

  /**
   * Last membership given to setSubscription; the subclass reads it during its bind pass.
   */
  @Bindable
  protected MemberShip mSubscription;

  /**
   * Last earning model given to setWinning; it is held apart from mSubscription so each can be
   * updated and rebound on its own.
   */
  @Bindable
  protected EstimatedEarningModel mWinning;

  /**
   * Only stores references; the subclass resolves the views and included bindings first, and the
   * local field count sizes the base class's table of observed objects.
   */
  protected LayoutTimerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEndSession, View btnMakeTransparent, AppCompatImageView btnPauseSession,
      DialogEndSessionBinding dialogEndSession, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView ivSandWatch,
      IncludeCustomProgressBinding layoutProgressBar, IncludeSleepLogoBinding layoutSleepLogo,
      AppCompatTextView lblSubTitle, AppCompatTextView lblTitle, View overlayBackground,
      IncludeLayoutSubEarningBreakdownBinding subEarningInfoCell, MaterialTextView txtLabel,
      MaterialTextView txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndSession = btnEndSession;
    this.btnMakeTransparent = btnMakeTransparent;
    this.btnPauseSession = btnPauseSession;
    this.dialogEndSession = dialogEndSession;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivSandWatch = ivSandWatch;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutSleepLogo = layoutSleepLogo;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.overlayBackground = overlayBackground;
    this.subEarningInfoCell = subEarningInfoCell;
    this.txtLabel = txtLabel;
    this.txtTimer = txtTimer;
  }

  @Nullable
  public MemberShip getSubscription() {
    return mSubscription;
  }

  /**
   * Implementations must store the value in mSubscription and request a rebind, because this class
   * has no code that does either.
   */
  public abstract void setSubscription(@Nullable MemberShip subscription);

  @Nullable
  public EstimatedEarningModel getWinning() {
    return mWinning;
  }

  /**
   * Implementations must store the value in mWinning and request a rebind for the labels and
   * includes that depend on it.
   */
  public abstract void setWinning(@Nullable EstimatedEarningModel winning);

  @NonNull
  public static LayoutTimerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTimerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be layout_timer_overlay for the unchecked cast to hold, since the id
    // decides which binding class the library builds.
    return ViewDataBinding.<LayoutTimerOverlayBinding>inflateInternal(inflater, R.layout.layout_timer_overlay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTimerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTimerOverlayBinding>inflateInternal(inflater, R.layout.layout_timer_overlay, null, false, component);
  }

  public static LayoutTimerOverlayBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout; if a binding is already stored on that view,
    // the library returns it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTimerOverlayBinding)bind(component, view, R.layout.layout_timer_overlay);
  }
}
