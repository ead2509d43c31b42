/*
 * Declares the view holder for a sleep category row: an icon, a main layout, a title, a highlight
 * image and a bindable SleepCategory. Static inflate and bind methods create or attach an instance
 * for row_sleep_category through ViewDataBinding, and the concrete subclass turns a set
 * SleepCategory into view values.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowSleepCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final AppCompatImageView viewHighLight;

  /**
   * Holds the last value given to setData, which getData returns; it is null until set.
   */
  @Bindable
  protected SleepCategory mData;

  /**
   * The subclass passes views already located in its bindings array, so every final field is set
   * once here.
   */
  protected RowSleepCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout layoutMain, MaterialTextView lblTitle,
      AppCompatImageView viewHighLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutMain = layoutMain;
    this.lblTitle = lblTitle;
    this.viewHighLight = viewHighLight;
  }

  /**
   * Implementations store the value and schedule a rebind of the row.
   */
  public abstract void setData(@Nullable SleepCategory data);

  @Nullable
  public SleepCategory getData() {
    return mData;
  }

  @NonNull
  public static RowSleepCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSleepCategoryBinding>inflateInternal(inflater, R.layout.row_sleep_category, null, false, component);
  }

  @NonNull
  public static RowSleepCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSleepCategoryBinding>inflateInternal(inflater, R.layout.row_sleep_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowSleepCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSleepCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the superclass lookup for the row_sleep_category layout.
    return (RowSleepCategoryBinding)bind(component, view, R.layout.row_sleep_category);
  }
}
