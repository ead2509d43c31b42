/*
 * Declares the home screen's view fields and the static ways to get a binding for the
 * activity_home layout. The inflate and bind helpers hand the layout id to ViewDataBinding, which
 * creates the concrete binding for that layout. That binding passes the views it found to the
 * protected constructor, which stores them in the final fields.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvera.focusapp.R;

/**
 * Binding for activity_home: the tab container, the bottom navigation and its five custom tab items.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final FrameLayout layoutMainContainer;

  @NonNull
  public final AppCompatTextView navItemHome;

  @NonNull
  public final AppCompatTextView navItemInvite;

  @NonNull
  public final AppCompatTextView navItemOffers;

  @NonNull
  public final AppCompatTextView navItemSleep;

  @NonNull
  public final AppCompatTextView navItemStats;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomMenu,
      FrameLayout layoutMainContainer,
      AppCompatTextView navItemHome,
      AppCompatTextView navItemInvite,
      AppCompatTextView navItemOffers,
      AppCompatTextView navItemSleep,
      AppCompatTextView navItemStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.layoutMainContainer = layoutMainContainer;
    this.navItemHome = navItemHome;
    this.navItemInvite = navItemInvite;
    this.navItemOffers = navItemOffers;
    this.navItemSleep = navItemSleep;
    this.navItemStats = navItemStats;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_home; the cast in the two-argument form relies on
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
