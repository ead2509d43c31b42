/*
 * Exposes the views of the bottom_sheet_general_task layout, namely guidelines, a background
 * image, a back icon, a title label and a RecyclerView. It also keeps two bindable variables, a
 * GeneralTaskAdapter and a click listener. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The setters are
 * abstract, so applying the variables to the views is left to a subclass.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.newgoal.GeneralTaskAdapter;

public abstract class BottomSheetGeneralTaskBinding extends ViewDataBinding {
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
  public final AppCompatTextView lblTask;

  @NonNull
  public final RecyclerView list;

  /**
   * The adapter last given to setAdapter, which may be null; getAdapter returns it unchanged.
   */
  @Bindable
  protected GeneralTaskAdapter mAdapter;

  /**
   * The click listener last given to setListener, which may be null; getListener returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores views the subclass has already resolved; _localFieldCount goes to ViewDataBinding for
   * observable-field tracking.
   */
  protected BottomSheetGeneralTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView imageBackground,
      AppCompatImageView imgBack, AppCompatTextView lblTask, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageBackground = imageBackground;
    this.imgBack = imgBack;
    this.lblTask = lblTask;
    this.list = list;
  }

  @Nullable
  public GeneralTaskAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * getAdapter reads mAdapter directly, so it returns whatever the subclass's override stores
   * there.
   */
  public abstract void setAdapter(@Nullable GeneralTaskAdapter adapter);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Adds the inflated layout to root only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static BottomSheetGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  public static BottomSheetGeneralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the bottom_sheet_general_task layout instead of inflating it.
   */
  public static BottomSheetGeneralTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id tells ViewDataBinding which
    // binding class to create.
    return ViewDataBinding.<BottomSheetGeneralTaskBinding>inflateInternal(inflater, R.layout.bottom_sheet_general_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGeneralTaskBinding>inflateInternal(inflater, R.layout.bottom_sheet_general_task, null, false, component);
  }

  @Deprecated
  public static BottomSheetGeneralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (BottomSheetGeneralTaskBinding)bind(component, view, R.layout.bottom_sheet_general_task);
  }
}
