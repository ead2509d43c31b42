/*
 * Holds the go button of the other-apps item and one bindable OtherApp value. Static factories
 * either inflate item_other_apps or attach to a view already inflated from it, in both cases
 * through the data-binding component. The concrete subclass implements setData to store the value
 * and schedule a rebind.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvera.focusapp.R;
import reward.OtherApp;

/**
 * Binding for item_other_apps: one other earning app and its go button.
 */
public abstract class ItemOtherAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGO;

  @Bindable
  protected OtherApp mData;

  protected ItemOtherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGO) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGO = btnGO;
  }

  /**
   * The concrete setter stores the value, sets its dirty bit and requests a rebind; null is
   * allowed.
   */
  public abstract void setData(@Nullable OtherApp data);

  @Nullable
  public OtherApp getData() {
    // Returns the value last passed to setData, or null before the first call.
    return mData;
  }

  @NonNull
  public static ItemOtherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves through the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_other_apps and returns its binding. With attachToRoot false, the parent only
    // supplies layout params.
    return ViewDataBinding.<ItemOtherAppsBinding>inflateInternal(inflater, R.layout.item_other_apps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOtherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherAppsBinding>inflateInternal(inflater, R.layout.item_other_apps, null, false, component);
  }

  public static ItemOtherAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_other_apps and casts it.
    return (ItemOtherAppsBinding)bind(component, view, R.layout.item_other_apps);
  }
}
