/*
 * Holds typed references to the views of the activity_introduction layout and a bindable click
 * listener. Its static inflate and bind entry points all pass that one layout id to
 * ViewDataBinding. A concrete subclass supplies setClickListener and decides when the listener
 * reaches the views; this base only stores the listener so getClickListener can read it back.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.velvera.focusapp.R;

/**
 * Binding for activity_introduction: the intro pages, their tab dots and the next button.
 */
public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding for the included toolbar rather than a View, so the toolbar's widgets are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setClickListener and null until then, so getClickListener returns
   * null before any listener is set.
   */
  @Bindable
  protected OnClickListener mClickListener;

  protected ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext,
      LayoutToolbarBinding layoutToolbar,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutToolbar = layoutToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the listener and schedule a rebind rather than touching the button right
   * away.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false, root only
    // supplies layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it reaches the overload below with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, handing the fixed layout id to inflateInternal, which
    // inflates it and returns the binding typed as this class.
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }

  public static ActivityIntroductionBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_introduction instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
