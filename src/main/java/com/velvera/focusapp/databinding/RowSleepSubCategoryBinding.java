/*
 * Declares the view holder for a sleep sub-category row: seven views, among them an icon, a Lottie
 * animation view, a progress bar and a highlight image, plus a bindable SleepSubCategory. Static
 * inflate and bind methods create or attach an instance for the row_sleep_sub_category layout
 * through ViewDataBinding. A concrete subclass supplies setData and turns the model into view
 * values.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowSleepSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A Lottie view, so it can play an animation rather than show a still image.
   */
  @NonNull
  public final LottieAnimationView ivMusicWaves;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeSubItem;

  @NonNull
  public final ShapeableImageView viewHighLight;

  /**
   * Holds the value last passed to setData, which getData reads; it stays null until set.
   */
  @Bindable
  protected SleepSubCategory mData;

  /**
   * Receives views already located by the subclass and assigns each final field exactly once.
   */
  protected RowSleepSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LottieAnimationView ivMusicWaves, LinearLayout layoutContent,
      MaterialTextView lblTitle, ProgressBar progressBar, RelativeLayout relativeSubItem,
      ShapeableImageView viewHighLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMusicWaves = ivMusicWaves;
    this.layoutContent = layoutContent;
    this.lblTitle = lblTitle;
    this.progressBar = progressBar;
    this.relativeSubItem = relativeSubItem;
    this.viewHighLight = viewHighLight;
  }

  public abstract void setData(@Nullable SleepSubCategory data);

  @Nullable
  public SleepSubCategory getData() {
    return mData;
  }

  @NonNull
  public static RowSleepSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSleepSubCategoryBinding>inflateInternal(inflater, R.layout.row_sleep_sub_category, null, false, component);
  }

  @NonNull
  public static RowSleepSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated row to root as part of inflation.
    return ViewDataBinding.<RowSleepSubCategoryBinding>inflateInternal(inflater, R.layout.row_sleep_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowSleepSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepSubCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the superclass result, which is looked up for the row_sleep_sub_category layout.
    return (RowSleepSubCategoryBinding)bind(component, view, R.layout.row_sleep_sub_category);
  }
}
