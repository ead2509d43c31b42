/*
 * Binds a notification row. It holds the icon, title, message, date and date label views, a nested
 * binding for an included separator layout, and a bindable Notification. Static helpers inflate
 * R.layout.row_notification or wrap an existing view. They return the concrete subclass, which
 * applies the values passed to setNotification to the views.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.notification.model.Notification;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivNotification;

  /**
   * Binding of the included separator layout, so its views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final LineSeparatorBinding layoutSeparator;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDateLabel;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The notification the row shows. It is set through the subclass's setNotification and read back
   * by getNotification, possibly null.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * All six view references arrive ready from the subclass and are stored once, and being final
   * they cannot be reassigned.
   */
  protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivNotification, LineSeparatorBinding layoutSeparator,
      AppCompatTextView txtDate, AppCompatTextView txtDateLabel, AppCompatTextView txtMessage,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotification = ivNotification;
    this.layoutSeparator = layoutSeparator;
    this.txtDate = txtDate;
    this.txtDateLabel = txtDateLabel;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  /**
   * Uses the default component. attachToRoot decides whether the row is added to root or root only
   * supplies its layout params.
   */
  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, root, attachToRoot, component);
  }

  /**
   * Variant that takes an explicit component and uses no parent, so the row comes back detached.
   */
  @NonNull
  @Deprecated
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, null, false, component);
  }

  public static RowNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's binding for an existing view of this layout.
   */
  @Deprecated
  public static RowNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowNotificationBinding)bind(component, view, R.layout.row_notification);
  }
}
