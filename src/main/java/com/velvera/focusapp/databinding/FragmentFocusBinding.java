/*
 * Declares the abstract binding for the fragment_focus layout: final references to its views,
 * nested bindings for three included layouts, and three bindable variables (a TaskModel, a click
 * listener and a MemberShip). The constructor only stores the view references that a concrete
 * subclass resolves and passes in. Storing variables and scheduling rebinds is left to that
 * subclass through the abstract setters. Every static inflate and bind helper funnels into
 * ViewDataBinding with R.layout.fragment_focus, using either the default DataBindingComponent or
 * one the caller supplies.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.TaskModel;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFocusBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnEndSession;

  @NonNull
  public final MaterialButton btnNewGoal;

  @NonNull
  public final AppCompatImageView btnPauseSession;

  @NonNull
  public final MaterialButton btnResumeSession;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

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

  /**
   * Typed as a binding rather than a view, like layoutToolbar and subEarningInfoCell, so the
   * included layout's own views are reached through this object.
   */
  @NonNull
  public final IncludeCustomProgressBinding layoutProgressBar;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final MaterialTextView lblEarnDescription;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final IncludeLayoutSubEarningBreakdownBinding subEarningInfoCell;

  @NonNull
  public final AppCompatImageView subscriptionButton;

  @NonNull
  public final AppCompatImageView subscriptionCell;

  @NonNull
  public final Guideline subscriptionLabelEnd;

  @NonNull
  public final Guideline subscriptionLabelStart;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group subscriptionLayout;

  @NonNull
  public final TextView subscriptionPrice;

  @NonNull
  public final Barrier subscriptionSection;

  @NonNull
  public final MaterialTextView subscriptionTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView txtLabel;

  @NonNull
  public final MaterialTextView txtSubscriptionSubTitle;

  @NonNull
  public final MaterialTextView txtTimer;

  @NonNull
  public final AppCompatImageView viewCurveBackgroundBlur;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the TaskModel variable; getData returns whatever the subclass stored here, and it is
   * null until something is set.
   */
  @Bindable
  protected TaskModel mData;

  /**
   * Holds the click listener variable read by getClickListener; null until set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the membership variable read by getSubscription; null until set.
   */
  @Bindable
  protected MemberShip mSubscription;

  /**
   * _localFieldCount tells the base class how many observable variables it must watch; the dialog
   * binding in this document passes 0 and so has no field-change handling.
   */
  protected FragmentFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnEndSession, MaterialButton btnNewGoal,
      AppCompatImageView btnPauseSession, MaterialButton btnResumeSession, Barrier buttonBarrier,
      CollapsingToolbarLayout collapsingToolbar, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView ivSandWatch,
      IncludeCustomProgressBinding layoutProgressBar, LayoutToolbarBinding layoutToolbar,
      MaterialTextView lblEarnDescription, MaterialTextView lblSubTitle, MaterialTextView lblTitle,
      LinearLayout mainContainer, IncludeLayoutSubEarningBreakdownBinding subEarningInfoCell,
      AppCompatImageView subscriptionButton, AppCompatImageView subscriptionCell,
      Guideline subscriptionLabelEnd, Guideline subscriptionLabelStart, Group subscriptionLayout,
      TextView subscriptionPrice, Barrier subscriptionSection,
      MaterialTextView subscriptionTitle, TabLayout tabLayout, MaterialTextView txtLabel,
      MaterialTextView txtSubscriptionSubTitle, MaterialTextView txtTimer,
      AppCompatImageView viewCurveBackgroundBlur, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnEndSession = btnEndSession;
    this.btnNewGoal = btnNewGoal;
    this.btnPauseSession = btnPauseSession;
    this.btnResumeSession = btnResumeSession;
    this.buttonBarrier = buttonBarrier;
    this.collapsingToolbar = collapsingToolbar;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivSandWatch = ivSandWatch;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutToolbar = layoutToolbar;
    this.lblEarnDescription = lblEarnDescription;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.mainContainer = mainContainer;
    this.subEarningInfoCell = subEarningInfoCell;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionCell = subscriptionCell;
    this.subscriptionLabelEnd = subscriptionLabelEnd;
    this.subscriptionLabelStart = subscriptionLabelStart;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionPrice = subscriptionPrice;
    this.subscriptionSection = subscriptionSection;
    this.subscriptionTitle = subscriptionTitle;
    this.tabLayout = tabLayout;
    this.txtLabel = txtLabel;
    this.txtSubscriptionSubTitle = txtSubscriptionSubTitle;
    this.txtTimer = txtTimer;
    this.viewCurveBackgroundBlur = viewCurveBackgroundBlur;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides how storing Data marks it dirty and requests a rebind; getData only reads
   * mData, so it sees a value only if the implementation writes that field.
   */
  public abstract void setData(@Nullable TaskModel Data);

  @Nullable
  public TaskModel getData() {
    return mData;
  }

  /**
   * Implemented by the subclass, which stores the listener in mClickListener for getClickListener
   * to return.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by the subclass, which stores the value in mSubscription for getSubscription to
   * return.
   */
  public abstract void setSubscription(@Nullable MemberShip Subscription);

  @Nullable
  public MemberShip getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters from XML are not applied
    // and the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from R.layout.fragment_focus.
   */
  public static FragmentFocusBinding bind(@NonNull View view) {
    // Wraps an already inflated hierarchy instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object; inflation ends in
    // inflateInternal with the fragment_focus layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the one-argument inflate above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus, null, false, component);
  }

  @Deprecated
  public static FragmentFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentFocusBinding)bind(component, view, R.layout.fragment_focus);
  }
}
