/*
 * Declares the membership bottom sheet's views, a nested LayoutLoadingViewBinding for the loading
 * layout, and three bindable values: the membership adapter, a click listener and the selected
 * MemberShip. Values reach the views only through the abstract setters, which a subclass
 * implements; the getters only read back the stored fields. The static inflate and bind methods
 * create or attach an instance for R.layout.bottom_sheet_member_ship, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.subscription.adapter.MemberShipAdapter;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of layout R.layout.bottom_sheet_member_ship and three bindable values. The subclass setters decide
 * which views react to each value.
 */
public abstract class BottomSheetMemberShipBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Holds a binding object rather than a view, so the loading layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutLoadingViewBinding layoutLoading;

  @NonNull
  public final RecyclerView lstMembership;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtBtnPrice;

  @NonNull
  public final AppCompatTextView txtBtnTitle;

  @NonNull
  public final AppCompatTextView txtExpirationDate;

  @NonNull
  public final AppCompatTextView txtFreeTrialMessage;

  @NonNull
  public final MaterialTextView txtNote;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  /**
   * These three fields are set only by subclass setters, so each getter returns null until its
   * setter has run.
   */
  @Bindable
  protected MemberShipAdapter mAdapterMemberShip;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected MemberShip mSelectedMembership;

  /**
   * Subclasses pass the twelve values in exactly this order; two arguments of the same type passed
   * in swapped order would compile and land in the wrong fields.
   */
  protected BottomSheetMemberShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, LinearLayout btnSubscribe, ConstraintLayout layoutContainer,
      LayoutLoadingViewBinding layoutLoading, RecyclerView lstMembership, AppCompatTextView title,
      AppCompatTextView txtBtnPrice, AppCompatTextView txtBtnTitle,
      AppCompatTextView txtExpirationDate, AppCompatTextView txtFreeTrialMessage,
      MaterialTextView txtNote, AppCompatTextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.layoutContainer = layoutContainer;
    this.layoutLoading = layoutLoading;
    this.lstMembership = lstMembership;
    this.title = title;
    this.txtBtnPrice = txtBtnPrice;
    this.txtBtnTitle = txtBtnTitle;
    this.txtExpirationDate = txtExpirationDate;
    this.txtFreeTrialMessage = txtFreeTrialMessage;
    this.txtNote = txtNote;
    this.txtSubTitle = txtSubTitle;
  }

  public abstract void setAdapterMemberShip(@Nullable MemberShipAdapter adapterMemberShip);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Null is allowed here, as the annotation says; what the views show for null is left to the
   * subclass.
   */
  public abstract void setSelectedMembership(@Nullable MemberShip selectedMembership);

  @Nullable
  public MemberShipAdapter getAdapterMemberShip() {
    return mAdapterMemberShip;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public MemberShip getSelectedMembership() {
    return mSelectedMembership;
  }

  @NonNull
  public static BottomSheetMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the parentless form below, always with R.layout.bottom_sheet_member_ship.
    return ViewDataBinding.<BottomSheetMemberShipBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_ship, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form: the view is inflated with no container and is not attached.
    return ViewDataBinding.<BottomSheetMemberShipBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_ship, null, false, component);
  }

  public static BottomSheetMemberShipBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMemberShipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.bottom_sheet_member_ship.
    return (BottomSheetMemberShipBinding)bind(component, view, R.layout.bottom_sheet_member_ship);
  }
}
