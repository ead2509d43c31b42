/*
 * Exposes the intro page views as typed final fields and holds one bindable Intro value that a
 * subclass applies to those views. setData is abstract so the concrete binding can set its dirty
 * bit and request a rebind, while getData only reads the stored field. Static inflate and bind
 * methods create a binding for the fragment_intro layout or attach one to a view inflated from it.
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
import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.useronboarding.model.Intro;

/**
 * Base for the fragment_intro layout binding: the image, title and description of one intro page.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected Intro mData;

  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd,
      Guideline guidelineStart,
      AppCompatImageView imageLogo,
      AppCompatTextView txtDescription,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageLogo = imageLogo;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * The concrete setter stores the value and schedules a rebind; a null value is allowed.
   */
  public abstract void setData(@Nullable Intro data);

  @Nullable
  public Intro getData() {
    // Returns the value last passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves through the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_intro and returns its binding. With attachToRoot false, the parent only
    // provides layout params.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_intro and casts it.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
