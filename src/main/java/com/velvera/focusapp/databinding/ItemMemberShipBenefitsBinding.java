/*
 * Gives typed access to the bullet image and the title and description text views of
 * item_member_ship_benefits, together with the bindable MembershipBenefit that the layout
 * displays. Callers supply the benefit through setMemberShipBenefit, which a subclass implements
 * to store it and schedule a rebind; getMemberShipBenefit only returns the stored field. Static
 * inflate and bind overloads create the binding and fall back to DataBindingUtil's default
 * component when none is given.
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
import com.velvera.focusapp.ui.subscription.model.MembershipBenefit;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMemberShipBenefitsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bullet;

    @NonNull
    public final MaterialTextView txtDesc;

    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * Holds the benefit last passed to setMemberShipBenefit; it is null until one is set, and the
     * subclass reads it on each binding pass.
     */
    @Bindable
    protected MembershipBenefit mMemberShipBenefit;

    /**
     * The three view references are final and assigned once here from views the subclass has
     * already located.
     */
    protected ItemMemberShipBenefitsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView bullet, MaterialTextView txtDesc,
            MaterialTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bullet = bullet;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    /**
     * getMemberShipBenefit reads mMemberShipBenefit directly, so an implementation must assign
     * that field for the getter to return the value set here.
     */
    public abstract void setMemberShipBenefit(@Nullable MembershipBenefit memberShipBenefit);

    @Nullable
    public MembershipBenefit getMemberShipBenefit() {
        return mMemberShipBenefit;
    }

    @NonNull
    public static ItemMemberShipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberShipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMemberShipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id item_member_ship_benefits tells ViewDataBinding which concrete binding to
        // build; root and attachToRoot control whether the view is added to a parent.
        return ViewDataBinding.<ItemMemberShipBenefitsBinding>inflateInternal(inflater, R.layout.item_member_ship_benefits, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMemberShipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<ItemMemberShipBenefitsBinding>inflateInternal(inflater, R.layout.item_member_ship_benefits, null, false, component);
    }

    public static ItemMemberShipBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberShipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_member_ship_benefits.
        return (ItemMemberShipBenefitsBinding)bind(component, view, R.layout.item_member_ship_benefits);
    }
}
