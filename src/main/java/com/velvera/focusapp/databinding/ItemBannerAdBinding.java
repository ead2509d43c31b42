/*
 * Exposes the MaxAdView banner and the ConstraintLayout around it from the item_banner_ad layout,
 * and provides static ways to inflate that layout or bind an existing view. Overloads without a
 * component fall back to DataBindingUtil's default component. The others pass the layout id to
 * ViewDataBinding, which constructs the concrete binding. Both view references are final and set
 * once in the constructor.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.velvera.focusapp.R;

public abstract class ItemBannerAdBinding extends ViewDataBinding {

    @NonNull
    public final MaxAdView banner;

    @NonNull
    public final ConstraintLayout bannerView;

    /**
     * bannerView is the layout's root container and banner the ad view inside it, as the subclass
     * maps them from slots 0 and 1.
     */
    protected ItemBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaxAdView banner, ConstraintLayout bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerView = bannerView;
    }

    @NonNull
    public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root at once; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemBannerAdBinding>inflateInternal(inflater, R.layout.item_banner_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemBannerAdBinding>inflateInternal(inflater, R.layout.item_banner_ad, null, false, component);
    }

    public static ItemBannerAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_banner_ad.
        return (ItemBannerAdBinding)bind(component, view, R.layout.item_banner_ad);
    }
}
