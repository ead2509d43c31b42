/*
 * Declares the typed view fields and three bindable variables for the
 * bottom_sheet_other_earning_app layout, plus the static inflate and bind entry points that create
 * a binding for it. Views are handed in once through the constructor and held in final fields. The
 * adapter, config and listener live in protected fields that the concrete subclass's setters fill
 * and its executeBindings reads. Getters only return the stored value, while each setter is
 * abstract so the subclass can also mark what must be redrawn.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.subscription.adapter.OtherAppAdapter;

import reward.EarningAppConfig;

public abstract class BottomSheetOtherEarningAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final AppCompatImageView dialogBackground;

  @NonNull
  public final Guideline dialogBackgroundEnd;

  @NonNull
  public final Guideline dialogBackgroundStart;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView imageDialogHeader;

  @NonNull
  public final AppCompatImageView listHeaderIcon;

  @NonNull
  public final RecyclerView otherApps;

  @NonNull
  public final TextView txtListHeader;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Filled through setAdapterApps; the concrete binding attaches it to otherApps on its next
   * binding pass.
   */
  @Bindable
  protected OtherAppAdapter mAdapterApps;

  /**
   * Supplies the title, message and list header texts, and may be null.
   */
  @Bindable
  protected EarningAppConfig mConfig;

  /**
   * Stored through setListener and read back through getListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is how many observable values the binding may register. Each view argument is
   * stored unchanged in its final field.
   */
  protected BottomSheetOtherEarningAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, ConstraintLayout contentParent, AppCompatImageView dialogBackground,
      Guideline dialogBackgroundEnd, Guideline dialogBackgroundStart, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatImageView imageDialogHeader, AppCompatImageView listHeaderIcon, RecyclerView otherApps,
      TextView txtListHeader, AppCompatTextView txtMessage, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.contentParent = contentParent;
    this.dialogBackground = dialogBackground;
    this.dialogBackgroundEnd = dialogBackgroundEnd;
    this.dialogBackgroundStart = dialogBackgroundStart;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageDialogHeader = imageDialogHeader;
    this.listHeaderIcon = listHeaderIcon;
    this.otherApps = otherApps;
    this.txtListHeader = txtListHeader;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomSheetOtherEarningAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, and the inflated layout is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetOtherEarningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOtherEarningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding that belongs to it, cast
    // to this type.
    return ViewDataBinding.<BottomSheetOtherEarningAppBinding>inflateInternal(inflater, R.layout.bottom_sheet_other_earning_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetOtherEarningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOtherEarningAppBinding>inflateInternal(inflater, R.layout.bottom_sheet_other_earning_app, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, without inflating
   * it again.
   */
  public static BottomSheetOtherEarningAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOtherEarningAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetOtherEarningAppBinding)bind(component, view, R.layout.bottom_sheet_other_earning_app);
  }

  @Nullable
  public OtherAppAdapter getAdapterApps() {
    return mAdapterApps;
  }

  /**
   * Abstract so the concrete binding can mark the list for rebinding in addition to storing the
   * value.
   */
  public abstract void setAdapterApps(@Nullable OtherAppAdapter adapterApps);

  @Nullable
  public EarningAppConfig getConfig() {
    return mConfig;
  }

  public abstract void setConfig(@Nullable EarningAppConfig config);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);
}
