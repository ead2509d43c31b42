/*
 * Plain view binding for the line separator layout. inflate loads the layout unattached,
 * optionally adds it to the parent, then hands it to bind. bind looks up the two child lines and
 * wraps them together with the root. A required child that is missing becomes a
 * NullPointerException naming its resource.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.focusapp.R;

public final class LineSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  private LineSeparatorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout line,
      @NonNull View lineBottom, @NonNull View lineTop) {
    this.rootView = rootView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false and adds the view itself, so when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSeparatorBinding bind(@NonNull View rootView) {
    // The root is cast to RelativeLayout and is also stored as the line field, so both refer to
    // the same view.
    RelativeLayout _rootView = (RelativeLayout) rootView;
    int id;
    // Each failed lookup breaks out with id still holding the missing id. lineBottom is checked
    // first, so if both views are absent, lineBottom is the one reported.
    missingId: {
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      return new LineSeparatorBinding((RelativeLayout) rootView, _rootView, lineBottom, lineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
