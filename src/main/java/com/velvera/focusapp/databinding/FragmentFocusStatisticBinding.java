/*
 * Declares the views and the bindable click listener of the focus statistic layout, plus factory
 * methods that inflate that layout or attach to an already inflated one. A subclass must implement
 * setListener and store the value in mListener, which getListener returns. The inflate and bind
 * variants without a component argument use the default data binding component. Every inflate
 * variant uses the same layout resource.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvera.focusapp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFocusStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtPrevious;

  @NonNull
  public final AppCompatTextView txtThisWeek;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view fields are
   * final and are fixed once, here.
   */
  protected FragmentFocusStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppCompatTextView txtPrevious, AppCompatTextView txtThisWeek,
      AppCompatTextView txtTitle, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.txtPrevious = txtPrevious;
    this.txtThisWeek = txtThisWeek;
    this.txtTitle = txtTitle;
    this.viewPager2 = viewPager2;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentFocusStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFocusStatisticBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic, null, false, component);
  }

  @NonNull
  public static FragmentFocusStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, attachToRoot decides whether the inflated root is added to it.
    return ViewDataBinding.<FragmentFocusStatisticBinding>inflateInternal(inflater, R.layout.fragment_focus_statistic, root, attachToRoot, component);
  }

  public static FragmentFocusStatisticBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the general result to this
    // type.
    return (FragmentFocusStatisticBinding)bind(component, view, R.layout.fragment_focus_statistic);
  }
}
