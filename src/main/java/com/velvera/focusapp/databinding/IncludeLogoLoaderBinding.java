/*
 * Declares the binding type for R.layout.include_logo_loader and exposes its ProgressBar as
 * progressView. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * the base bind with this layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public abstract class IncludeLogoLoaderBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressView;

    /**
     * The view comes from the concrete subclass. _localFieldCount is the number of observables
     * that subclass tracks.
     */
    protected IncludeLogoLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

    @NonNull
    public static IncludeLogoLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLogoLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_logo_loader, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLogoLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLogoLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view is created standalone.
        return ViewDataBinding.<IncludeLogoLoaderBinding>inflateInternal(inflater, R.layout.include_logo_loader, null, false, component);
    }

    public static IncludeLogoLoaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLogoLoaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from R.layout.include_logo_loader.
        return (IncludeLogoLoaderBinding)bind(component, view, R.layout.include_logo_loader);
    }

}
