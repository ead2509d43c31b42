/*
 * Holds typed references to the activity_settings views and three bindable variables: the settings
 * adapter, the current user and a click listener. Two included layouts, a custom progress bar and
 * the toolbar, are kept as nested bindings. Each variable has a getter here and an abstract
 * setter, left to the concrete class, which decides how a new value reaches the views. The static
 * inflate and bind methods all resolve to the same layout id through ViewDataBinding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.User;
import com.velvera.focusapp.ui.setting.adapter.SettingAdapter;

/**
 * Base for the activity_settings layout binding: the user's earnings, the withdraw button and the list of settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View btnWithdraw;

  /**
   * Four guidelines frame the content: top, bottom, end and start.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A nested binding for the included progress layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeCustomProgressBinding layoutProgressBar;

  /**
   * A nested binding for the included toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvCoins;

  @NonNull
  public final MaterialTextView tvEarningLabel;

  @NonNull
  public final MaterialTextView tvPercentage;

  @NonNull
  public final MaterialTextView txtCashOut;

  /**
   * Stored here for getAdapterSetting; the concrete setter decides whether and when it reaches a
   * view.
   */
  @Bindable
  protected SettingAdapter mAdapterSetting;

  /**
   * Null until setUser runs; getUser returns whatever was last set, including null.
   */
  @Bindable
  protected User mUser;

  /**
   * Null until setClickListener runs.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnWithdraw,
      Guideline guidelineTop,
      Guideline guidelineBottom,
      Guideline guidelineEnd,
      Guideline guidelineStart,
      IncludeCustomProgressBinding layoutProgressBar,
      LayoutToolbarBinding layoutToolbar,
      RecyclerView rvItems,
      MaterialTextView tvAmount,
      MaterialTextView tvCoins,
      MaterialTextView tvEarningLabel,
      MaterialTextView tvPercentage,
      MaterialTextView txtCashOut) {
    // Passes the local field count up to ViewDataBinding; the fields below are then set once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutToolbar = layoutToolbar;
    this.rvItems = rvItems;
    this.tvAmount = tvAmount;
    this.tvCoins = tvCoins;
    this.tvEarningLabel = tvEarningLabel;
    this.tvPercentage = tvPercentage;
    this.txtCashOut = txtCashOut;
  }

  /**
   * Left to the concrete class, which owns how the adapter is applied.
   */
  public abstract void setAdapterSetting(@Nullable SettingAdapter adapterSetting);

  @Nullable
  public SettingAdapter getAdapterSetting() {
    return mAdapterSetting;
  }

  /**
   * Left to the concrete class, which decides which text views reflect the user.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Left to the concrete class, which decides which views receive the listener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: it reaches the overload below with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method; inflateInternal inflates
    // activity_settings and returns the result typed as this binding.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same endpoint with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_settings rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
