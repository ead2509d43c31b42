/*
 * Plain view binding for the ad container layout. It holds the root view and the required
 * FrameLayout, and it either inflates the layout or binds a root that already exists. If the
 * container id is not found, it fails at once. No dirty flags, observers or rebind cycle are
 * involved.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvera.focusapp.R;

public final class LayoutAdsContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final FrameLayout layoutAdContainer;

  private LayoutAdsContainerBinding(@NonNull View rootView, @NonNull FrameLayout layoutAdContainer) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ads_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one error path: break leaves it with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.layoutAdContainer;
      // Searches the descendants of rootView for the given id and returns null when no view has
      // it.
      FrameLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      return new LayoutAdsContainerBinding(rootView, layoutAdContainer);
    }
    // getResourceName gives the full resource name of the missing id, in package:type/entry form,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
