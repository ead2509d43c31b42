/*
 * Declares the binding holder for the bottom_sheet_country layout. It exposes that layout's views
 * as final fields and keeps two bindable variables, a CountryAdapter and a click listener. Static
 * factories either inflate the layout or attach to a view that already holds it. Each factory
 * without a component argument forwards to its deprecated overload with DataBindingUtil's default
 * component, and that overload calls ViewDataBinding.inflateInternal or bind with the layout
 * resource id. The setters are abstract, so how a new value reaches the views is left to a
 * subclass.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.country.CountryAdapter;

public abstract class BottomSheetCountryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final AppCompatTextView lblCountry;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the adapter last passed to setAdapter, which may be null; getAdapter returns it without
   * triggering any rebind.
   */
  @Bindable
  protected CountryAdapter mAdapter;

  /**
   * Holds the click listener last passed to setListener; null is allowed and getListener returns
   * it unchanged.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views the subclass has already located and only keeps references to them;
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it must
   * track.
   */
  protected BottomSheetCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView imageBackground,
      AppCompatImageView imgBack, AppCompatImageView imgClose, LinearLayout layoutSearch,
      AppCompatTextView lblCountry, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageBackground = imageBackground;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.layoutSearch = layoutSearch;
    this.lblCountry = lblCountry;
    this.list = list;
  }

  @Nullable
  public CountryAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract because the subclass decides how the new adapter is marked for rebinding; getAdapter
   * reads mAdapter directly, so it returns whatever the override stores there.
   */
  public abstract void setAdapter(@Nullable CountryAdapter adapter);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * When attachToRoot is true the inflated layout is added to root; the default component supplies
   * any binding adapters.
   */
  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false, so the
   * result is not attached to any parent.
   */
  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the bottom_sheet_country layout instead of inflating a new
   * one.
   */
  public static BottomSheetCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout resource id tells ViewDataBinding
    // which binding to create.
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, null, false, component);
  }

  @Deprecated
  public static BottomSheetCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // the binding class that matches this layout.
    return (BottomSheetCountryBinding)bind(component, view, R.layout.bottom_sheet_country);
  }
}
