/*
 * Exposes the header background, the price label and three text views of the item_member_ship
 * layout, and holds two bindable values, a MemberShipBenefitAdapter and a MemberShip. The setters
 * are abstract, so storing each value and refreshing the views happen in a subclass, while the
 * getters here only return the stored fields. Static inflate and bind overloads create the binding
 * for this layout, using DataBindingUtil's default component when none is supplied. The view
 * fields are final and are assigned once, in the constructor.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.subscription.adapter.MemberShipBenefitAdapter;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMemberShipBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView headerBackground;

    @NonNull
    public final AppCompatImageView priceLabel;

    @NonNull
    public final MaterialTextView txtMemebershipStatus;

    @NonNull
    public final MaterialTextView txtSubPrice;

    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * Null until setAdapter stores a value; getAdapter returns whatever was last assigned here.
     */
    @Bindable
    protected MemberShipBenefitAdapter mAdapter;

    /**
     * Likewise null until setMemberShip stores a value, and it is read back unchanged by
     * getMemberShip.
     */
    @Bindable
    protected MemberShip mMemberShip;

    /**
     * The local field count and the five views come from the subclass, which has already located
     * each view in the inflated root.
     */
    protected ItemMemberShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView headerBackground, AppCompatImageView priceLabel,
            MaterialTextView txtMemebershipStatus, MaterialTextView txtSubPrice,
            MaterialTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackground = headerBackground;
        this.priceLabel = priceLabel;
        this.txtMemebershipStatus = txtMemebershipStatus;
        this.txtSubPrice = txtSubPrice;
        this.txtTitle = txtTitle;
    }

    /**
     * getAdapter reads mAdapter directly, so an implementation must assign that field for the
     * getter to see the adapter.
     */
    public abstract void setAdapter(@Nullable MemberShipBenefitAdapter adapter);

    @Nullable
    public MemberShipBenefitAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * As with setAdapter, the implementation must assign mMemberShip so that getMemberShip returns
     * the new value.
     */
    public abstract void setMemberShip(@Nullable MemberShip memberShip);

    @Nullable
    public MemberShip getMemberShip() {
        return mMemberShip;
    }

    @NonNull
    public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<ItemMemberShipBinding>inflateInternal(inflater, R.layout.item_member_ship, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the caller must attach the returned root view to a hierarchy.
        return ViewDataBinding.<ItemMemberShipBinding>inflateInternal(inflater, R.layout.item_member_ship, null, false, component);
    }

    public static ItemMemberShipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberShipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_member_ship.
        return (ItemMemberShipBinding)bind(component, view, R.layout.item_member_ship);
    }
}
