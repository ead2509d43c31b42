/*
 * Holds typed references to the cloud, moon and three star image views and the ConstraintLayout of
 * the include_sleep_logo layout, and offers static factories that either inflate that layout or
 * bind a view that is already inflated. Each inflate or bind overload without a component argument
 * forwards to its counterpart with DataBindingUtil's default component. Those counterparts pass
 * the layout id to ViewDataBinding, which builds the concrete binding. The view fields are
 * assigned once in the constructor and are final, so callers read them after inflation but cannot
 * replace them.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public abstract class IncludeSleepLogoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivCloud;

    @NonNull
    public final AppCompatImageView ivMoon;

    @NonNull
    public final AppCompatImageView ivStar1;

    @NonNull
    public final AppCompatImageView ivStar2;

    @NonNull
    public final AppCompatImageView ivStar3;

    @NonNull
    public final ConstraintLayout layoutAnim;

    /**
     * Receives views the subclass has already pulled out of the inflated root; the local field
     * count tells ViewDataBinding how many observable fields this binding will track.
     */
    protected IncludeSleepLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivCloud, AppCompatImageView ivMoon, AppCompatImageView ivStar1,
            AppCompatImageView ivStar2, AppCompatImageView ivStar3,
            ConstraintLayout layoutAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloud = ivCloud;
        this.ivMoon = ivMoon;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.layoutAnim = layoutAnim;
    }

    @NonNull
    public static IncludeSleepLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSleepLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeSleepLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters and the caller must add the view.
        return ViewDataBinding.<IncludeSleepLogoBinding>inflateInternal(inflater, R.layout.include_sleep_logo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeSleepLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for placing the
        // returned root view in a hierarchy.
        return ViewDataBinding.<IncludeSleepLogoBinding>inflateInternal(inflater, R.layout.include_sleep_logo, null, false, component);
    }

    public static IncludeSleepLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeSleepLogoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from include_sleep_logo, so the binding
        // ViewDataBinding returns is one built for this layout.
        return (IncludeSleepLogoBinding)bind(component, view, R.layout.include_sleep_logo);
    }
}
