/*
 * Declares the view holder for a settings row: four view fields and a bindable Setting, plus
 * static inflate and bind entry points that all resolve to the row_setting layout. The concrete
 * subclass supplies setSetting and the binding logic; these entry points only create or attach an
 * instance through ViewDataBinding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.setting.model.Setting;

public abstract class RowSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnItem;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtSettingTitle;

  /**
   * Holds the last value passed to setSetting and is read back through getSetting; it stays null
   * until set.
   */
  @Bindable
  protected Setting mSetting;

  /**
   * Called by the concrete subclass with views already located, so each final field is assigned
   * exactly once.
   */
  protected RowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnItem, Switch btnSwitch, AppCompatImageView ivIcon,
      AppCompatTextView txtSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItem = btnItem;
    this.btnSwitch = btnSwitch;
    this.ivIcon = ivIcon;
    this.txtSettingTitle = txtSettingTitle;
  }

  public abstract void setSetting(@Nullable Setting setting);

  @Nullable
  public Setting getSetting() {
    return mSetting;
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, using the default
    // binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSettingBinding>inflateInternal(inflater, R.layout.row_setting, null, false, component);
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSettingBinding>inflateInternal(inflater, R.layout.row_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RowSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_setting.
    return (RowSettingBinding)bind(component, view, R.layout.row_setting);
  }
}
