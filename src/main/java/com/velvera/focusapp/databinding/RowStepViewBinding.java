/*
 * Declares the typed view references for the row_step_view layout and the static factories that
 * build a binding for it, either by inflating the layout or by attaching to a view that is already
 * inflated. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, and each fills in DataBindingUtil's default component when none is given.
 * The class declares no variables, so callers only read the four final view fields.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public abstract class RowStepViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppCompatTextView tvSteps;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the views; the concrete subclass decides which inflated view goes into each
   * parameter.
   */
  protected RowStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkboxImage, ConstraintLayout rootConstraintLayout, AppCompatTextView tvSteps,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxImage = checkboxImage;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvSteps = tvSteps;
    this.viewLine = viewLine;
  }

  @NonNull
  public static RowStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent and attachToRoot false, so
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root straight away.
    return ViewDataBinding.<RowStepViewBinding>inflateInternal(inflater, R.layout.row_step_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowStepViewBinding>inflateInternal(inflater, R.layout.row_step_view, null, false, component);
  }

  public static RowStepViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowStepViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (RowStepViewBinding)bind(component, view, R.layout.row_step_view);
  }
}
