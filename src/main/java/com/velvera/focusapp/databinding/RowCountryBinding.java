/*
 * Typed handle for the country row layout, holding its single name text view and a bindable
 * Country slot whose setter a subclass implements. The static inflate and bind methods add the
 * library's default binding component. They delegate to the deprecated overloads, which pass
 * R.layout.row_country to ViewDataBinding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.Country;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowCountryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvItemName;

  /**
   * Holds the last Country passed to setCountry; getCountry returns it, and it stays null until
   * one is set.
   */
  @Bindable
  protected Country mCountry;

  protected RowCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
  }

  /**
   * The subclass stores the country, registers for its changes and schedules a rebind.
   */
  public abstract void setCountry(@Nullable Country country);

  @Nullable
  public Country getCountry() {
    return mCountry;
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCountryBinding>inflateInternal(inflater, R.layout.row_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCountryBinding>inflateInternal(inflater, R.layout.row_country, null, false, component);
  }

  @Deprecated
  public static RowCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must be the root of row_country.
    return (RowCountryBinding)bind(component, view, R.layout.row_country);
  }
}
