/*
 * Declares the typed view holder for the time-picker bottom sheet: the constructor receives views
 * the concrete binding has already found and keeps them in final fields, and a click listener is
 * held for the concrete binding to apply. Every inflate and bind overload ends in the data-binding
 * library with the fixed bottom_sheet_time_picker resource, so callers never name the layout. The
 * listener is written through the abstract setter, so a subclass can mark itself dirty before the
 * views are updated.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvera.focusapp.R;
import com.velvera.focusapp.views.spinnertimer.SpinnerTimer;

/**
 * Binding for bottom_sheet_time_picker: a title, the spinner time picker and its two buttons.
 */
public abstract class BottomSheetTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final SpinnerTimer timePickerView;

  @NonNull
  public final MaterialTextView txtTitle;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The local field count tells the base class how many observable fields the subclass watches;
   * the four views must arrive in this order, already typed.
   */
  protected BottomSheetTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel,
      MaterialButton btnOk,
      SpinnerTimer timePickerView,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.timePickerView = timePickerView;
    this.txtTitle = txtTitle;
  }

  /**
   * In BottomSheetTimePickerBindingImpl this stores the listener, marks it dirty and requests a
   * rebind, so the buttons pick it up on the next binding pass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root, attaching only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<BottomSheetTimePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the caller adds the returned root itself.
    return ViewDataBinding.<BottomSheetTimePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_picker, null, false, component);
  }

  public static BottomSheetTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_time_picker, or the library cannot
    // return a binding of this type for the cast.
    return (BottomSheetTimePickerBinding)bind(component, view, R.layout.bottom_sheet_time_picker);
  }
}
