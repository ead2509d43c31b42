/*
 * Declares the typed handle for the widget layout: one final field per view that has an id, plus a
 * bindable User slot whose setter a subclass supplies. Callers get an instance through the static
 * inflate and bind methods. The non-deprecated ones only add the library's default binding
 * component and pass through to the deprecated overloads, which call ViewDataBinding with
 * R.layout.layout_widget_view. The concrete subclass fills the view fields through the protected
 * constructor and turns setUser into a rebind of the balance text.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ShapeableImageView btnClose;

  @NonNull
  public final MaterialButton btnOpenApp;

  @NonNull
  public final AppCompatImageView btnWithdraw;

  @NonNull
  public final Group groupFooter;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ConstraintLayout layoutWidgetView;

  @NonNull
  public final MaterialTextView txtAppName;

  @NonNull
  public final MaterialTextView txtLabelBalance;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtUsdBalance;

  @NonNull
  public final AppCompatImageView widgetBackground;

  /**
   * Holds the last User given to setUser, and getUser reads it back, so it is null until a user
   * has been set.
   */
  @Bindable
  protected User mUser;

  /**
   * Only subclasses construct this. The local field count tells ViewDataBinding how many
   * observable slots to reserve, and each view argument is stored as given, in the order the
   * subclass passes them.
   */
  protected LayoutWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView appLogo, View bottomSpace, ShapeableImageView btnClose,
      MaterialButton btnOpenApp, AppCompatImageView btnWithdraw, Group groupFooter,
      Group groupHeader, ConstraintLayout layoutWidgetView, MaterialTextView txtAppName,
      MaterialTextView txtLabelBalance, MaterialTextView txtMessage, MaterialTextView txtUsdBalance,
      AppCompatImageView widgetBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.bottomSpace = bottomSpace;
    this.btnClose = btnClose;
    this.btnOpenApp = btnOpenApp;
    this.btnWithdraw = btnWithdraw;
    this.groupFooter = groupFooter;
    this.groupHeader = groupHeader;
    this.layoutWidgetView = layoutWidgetView;
    this.txtAppName = txtAppName;
    this.txtLabelBalance = txtLabelBalance;
    this.txtMessage = txtMessage;
    this.txtUsdBalance = txtUsdBalance;
    this.widgetBackground = widgetBackground;
  }

  /**
   * The subclass implements this: it stores the user, listens for changes to it and schedules a
   * rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id ties this class to one XML layout, and every inflate path ends here
    // with it.
    return ViewDataBinding.<LayoutWidgetViewBinding>inflateInternal(inflater, R.layout.layout_widget_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetViewBinding>inflateInternal(inflater, R.layout.layout_widget_view, null, false, component);
  }

  @Deprecated
  public static LayoutWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's generic bind result is cast to this type, so the view passed in must be the
    // root of layout_widget_view.
    return (LayoutWidgetViewBinding)bind(component, view, R.layout.layout_widget_view);
  }
}
