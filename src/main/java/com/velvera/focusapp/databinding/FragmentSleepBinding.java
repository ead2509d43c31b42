/*
 * Declares the view references and bindable variables for the fragment_sleep layout, along with
 * the entry points that create a binding for it. A subclass constructor passes in each view,
 * guideline and included-layout binding once, and each is kept in a public final field. Three
 * variables, a click listener and two adapters, live in protected fields that the getters read
 * back, while their setters are abstract. The inflate and bind overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which do the actual inflation or binding.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.sleep.adapter.SleepCategoryAdapter;
import com.velvera.focusapp.ui.home.sleep.adapter.SleepSubCategoryAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSleepBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSetTimer;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final AppCompatImageView ivDefaultIcon;
    @NonNull
    public final LinearLayout layoutDefault;
    /**
     * Fields typed as binding classes wrap layouts included into this one, so their views are
     * reached through them; layoutToolbar, for example, holds the toolbar layout's binding.
     */
    @NonNull
    public final LayoutLoadingSleepCategoryBinding layoutLoadingSleepCategory;
    @NonNull
    public final LayoutLoadingSleepSubCategoryBinding layoutLoadingSleepSubCategory;
    @NonNull
    public final RelativeLayout layoutMainContainer;
    @NonNull
    public final IncludeSleepLogoBinding layoutSleepLogo;
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final MaterialTextView lblSubTitle;
    @NonNull
    public final MaterialTextView lblTitle;
    @NonNull
    public final RecyclerView listCategory;
    @NonNull
    public final RecyclerView listSubCategory;
    @NonNull
    public final View viewCurveBackground;
    /**
     * Protected so the subclass setter can write it; getClickListener returns it as-is, which is
     * null until a listener is stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected SleepCategoryAdapter mCategoryAdapter;
    @Bindable
    protected SleepSubCategoryAdapter mSubCategoryAdapter;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The
     * other arguments are assigned by position to the field of the same name without checks, so a
     * subclass must pass the found views in exactly this order.
     */
    protected FragmentSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSetTimer, Guideline guidelineBottom, Guideline guidelineCenter,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
            AppCompatImageView ivDefaultIcon, LinearLayout layoutDefault,
            LayoutLoadingSleepCategoryBinding layoutLoadingSleepCategory,
            LayoutLoadingSleepSubCategoryBinding layoutLoadingSleepSubCategory,
            RelativeLayout layoutMainContainer, IncludeSleepLogoBinding layoutSleepLogo,
            LayoutToolbarBinding layoutToolbar, MaterialTextView lblSubTitle,
            MaterialTextView lblTitle, RecyclerView listCategory, RecyclerView listSubCategory,
            View viewCurveBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetTimer = btnSetTimer;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivDefaultIcon = ivDefaultIcon;
        this.layoutDefault = layoutDefault;
        this.layoutLoadingSleepCategory = layoutLoadingSleepCategory;
        this.layoutLoadingSleepSubCategory = layoutLoadingSleepSubCategory;
        this.layoutMainContainer = layoutMainContainer;
        this.layoutSleepLogo = layoutSleepLogo;
        this.layoutToolbar = layoutToolbar;
        this.lblSubTitle = lblSubTitle;
        this.lblTitle = lblTitle;
        this.listCategory = listCategory;
        this.listSubCategory = listSubCategory;
        this.viewCurveBackground = viewCurveBackground;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setCategoryAdapter(@Nullable SleepCategoryAdapter categoryAdapter);

    @Nullable
    public SleepCategoryAdapter getCategoryAdapter() {
        return mCategoryAdapter;
    }

    public abstract void setSubCategoryAdapter(@Nullable SleepSubCategoryAdapter subCategoryAdapter);

    @Nullable
    public SleepSubCategoryAdapter getSubCategoryAdapter() {
        return mSubCategoryAdapter;
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the returned root
     * is not added to it; with true, the root is added.
     */
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (FragmentSleepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent, so the root is neither attached to a container nor given layout
     * parameters by one; the caller must add it.
     */
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentSleepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sleep, null, false, component);
    }

    /**
     * Wraps a view that already holds the fragment_sleep hierarchy instead of inflating a new one;
     * the layout id passed below ties the lookup to that layout.
     */
    public static FragmentSleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSleepBinding)bind(component, view, R.layout.fragment_sleep);
    }
}
