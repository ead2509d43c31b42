/*
 * Exposes the single LinearLayout of the graph-loading layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated ones. Those
 * pass R.layout.layout_loading_graph to ViewDataBinding's inflateInternal or bind. The subclass
 * finds the view and hands it to the protected constructor.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velvera.focusapp.R;

/**
 * Binding for layout_loading_graph: the placeholder shown while a graph loads.
 */
public abstract class LayoutLoadingGraphBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLoadingDefault;

  /**
   * layoutLoadingDefault must already be found by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected LayoutLoadingGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLoadingDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoadingDefault = layoutLoadingDefault;
  }

  @NonNull
  public static LayoutLoadingGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding made for the new tree.
    return ViewDataBinding.<LayoutLoadingGraphBinding>inflateInternal(inflater, R.layout.layout_loading_graph, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // one.
    return ViewDataBinding.<LayoutLoadingGraphBinding>inflateInternal(inflater, R.layout.layout_loading_graph, null, false, component);
  }

  public static LayoutLoadingGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_loading_graph, since the binding class
    // is looked up by that layout id.
    return (LayoutLoadingGraphBinding)bind(component, view, R.layout.layout_loading_graph);
  }
}
