/*
 * Declares the binding type for R.layout.include_music_logo. It has five public view fields: the
 * music icon, three star images and the layoutAnim container. Each field is set once in the
 * constructor from values the concrete subclass passes in. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or the base bind with this layout id, and the
 * non-deprecated ones fill in DataBindingUtil.getDefaultComponent().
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

public abstract class IncludeMusicLogoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivMusic;
    @NonNull
    public final AppCompatImageView ivStar1;
    @NonNull
    public final AppCompatImageView ivStar2;
    @NonNull
    public final AppCompatImageView ivStar3;
    @NonNull
    public final ConstraintLayout layoutAnim;

    /**
     * Views are bound by position, and the subclass passes them in exactly this order. The four
     * image views share one type, so a swapped argument would not be caught by a cast.
     */
    protected IncludeMusicLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivMusic, AppCompatImageView ivStar1, AppCompatImageView ivStar2,
            AppCompatImageView ivStar3, ConstraintLayout layoutAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMusic = ivMusic;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.layoutAnim = layoutAnim;
    }

    @NonNull
    public static IncludeMusicLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMusicLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Uses root only as the source of layout params unless attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_music_logo, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMusicLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMusicLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Standalone inflate: no parent, and nothing is attached.
        return ViewDataBinding.<IncludeMusicLogoBinding>inflateInternal(inflater, R.layout.include_music_logo, null, false, component);
    }

    public static IncludeMusicLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMusicLogoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from R.layout.include_music_logo.
        return (IncludeMusicLogoBinding)bind(component, view, R.layout.include_music_logo);
    }

}
