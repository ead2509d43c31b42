/*
 * Holds typed references to the error layout's root and its three child views, each found by id.
 * inflate creates the layout and then calls bind, which looks up each child in turn and throws if
 * any is absent. A binding that is returned therefore has every field set. Unlike the data-binding
 * classes alongside it, it keeps no dirty state and has no rebind step.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvera.focusapp.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final View layoutErrorView;
  @NonNull
  public final AppCompatImageView ivErrorIcon;
  @NonNull
  public final TextView txtErrorMessage;

  private LayoutErrorViewBinding(@NonNull View rootView, @NonNull View layoutErrorView, @NonNull AppCompatImageView ivErrorIcon, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.layoutErrorView = layoutErrorView;
    this.ivErrorIcon = ivErrorIcon;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. When attachToParent is
    // true, parent must therefore be non-null. The returned root is the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it holding the id of the missing view. For
    // example, if only txtErrorMessage is absent, the first two lookups pass and the exception
    // reports txtErrorMessage's full resource name. Lookups after the missing view are never made.
    missingId: {
      id = R.id.layoutErrorView;
      View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      return new LayoutErrorViewBinding(rootView, layoutErrorView, ivErrorIcon, txtErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
