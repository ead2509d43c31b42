/*
 * Declares the typed handle for the fragment_new_goal layout: final fields for its views and for
 * the included toolbar binding, static factories that inflate or bind that layout, and three
 * bindable variables. The setters are abstract. The subclass stores each value, marks it dirty and
 * asks for a rebind, while the getters here read the protected fields directly. Every factory path
 * ends in the data binding library's inflateInternal or bind with R.layout.fragment_new_goal.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout R.layout.fragment_new_goal. It exposes its views, the included toolbar's binding and three
 * variables: clickListener, isDisable and task.
 */
public abstract class FragmentNewGoalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final MaterialButton btnStartSession;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final MaterialTextView edtChooseTask;

  @NonNull
  public final MaterialTextView edtChooseTime;

  @NonNull
  public final TextInputEditText edtTaskName;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMainContainer;

  /**
   * This is a nested binding rather than a view; the subclass keeps it in step by forwarding
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView lblChooseTask;

  @NonNull
  public final AppCompatTextView lblGoalTime;

  @NonNull
  public final AppCompatTextView lblOr;

  @NonNull
  public final AppCompatTextView lblOrChooseTask;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  /**
   * All fields are assigned only here and are final, so a binding never swaps its views after
   * construction.
   */
  protected FragmentNewGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, MaterialButton btnStartSession, AppCompatCheckBox checkbox,
      MaterialTextView edtChooseTask, MaterialTextView edtChooseTime,
      TextInputEditText edtTaskName, Guideline guidelineEnd, Guideline guidelineStart,
      ConstraintLayout layoutContainer, LinearLayout layoutMainContainer,
      LayoutToolbarBinding layoutToolbar, AppCompatTextView lblChooseTask,
      AppCompatTextView lblGoalTime, AppCompatTextView lblOr, AppCompatTextView lblOrChooseTask,
      AppCompatTextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.btnStartSession = btnStartSession;
    this.checkbox = checkbox;
    this.edtChooseTask = edtChooseTask;
    this.edtChooseTime = edtChooseTime;
    this.edtTaskName = edtTaskName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutContainer = layoutContainer;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutToolbar = layoutToolbar;

    this.lblChooseTask = lblChooseTask;
    this.lblGoalTime = lblGoalTime;
    this.lblOr = lblOr;
    this.lblOrChooseTask = lblOrChooseTask;
    this.txtSubTitle = txtSubTitle;
  }

  @NonNull
  public static FragmentNewGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentNewGoalBinding>inflateInternal(inflater, R.layout.fragment_new_goal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the new tree detached.
    return ViewDataBinding.<FragmentNewGoalBinding>inflateInternal(inflater, R.layout.fragment_new_goal, null, false, component);
  }

  public static FragmentNewGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_new_goal layout for this cast to hold.
    return (FragmentNewGoalBinding)bind(component, view, R.layout.fragment_new_goal);
  }

  /**
   * The subclass stores the listener without refreshing any view; the click callbacks read it at
   * the moment of each click.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last value passed to the setter, or null before any call.
    return mClickListener;
  }

  public abstract void setIsDisable(@Nullable Boolean isDisable);

  @Nullable
  public Boolean getIsDisable() {
    // May be null; the subclass treats null as false when it binds.
    return mIsDisable;
  }

  /**
   * The subclass shows this text in edtChooseTask on the next binding pass.
   */
  public abstract void setTask(@Nullable String task);

  @Nullable
  public String getTask() {
    return mTask;
  }

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Boolean mIsDisable;

  @Bindable
  protected String mTask;
}
