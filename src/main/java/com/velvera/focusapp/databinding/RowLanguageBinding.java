/*
 * Binds a language row, exposing an auto-translated label, the name view and a bindable Language.
 * Static helpers inflate R.layout.row_language or wrap an existing view, and they return the
 * concrete subclass that applies setLanguage to the views.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.Language;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblAutoTranslated;

  @NonNull
  public final MaterialTextView tvItemName;

  /**
   * Current language. It is written only through the subclass's setLanguage and returned by
   * getLanguage as it is.
   */
  @Bindable
  protected Language mLanguage;

  /**
   * The label and name views come from the subclass's mapping and stay fixed for the life of the
   * binding.
   */
  protected RowLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblAutoTranslated, MaterialTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblAutoTranslated = lblAutoTranslated;
    this.tvItemName = tvItemName;
  }

  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, using the default binding component.
   */
  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLanguageBinding>inflateInternal(inflater, R.layout.row_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLanguageBinding>inflateInternal(inflater, R.layout.row_language, null, false, component);
  }

  /**
   * Binds an already inflated row_language view with the default component.
   */
  public static RowLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLanguageBinding)bind(component, view, R.layout.row_language);
  }
}
