/*
 * Binds the spinner timer layout, whose LinearLayout root holds four RecyclerViews for hours,
 * minutes, seconds and abbreviations. Both inflate overloads end in bind, which looks up each
 * child by id and builds the binding only when all four are present. Otherwise it throws, naming
 * the first id that was not found.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvera.focusapp.R;

public final class LayoutSpinnerTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvHours;
  @NonNull
  public final RecyclerView rvMinutes;
  @NonNull
  public final RecyclerView rvSeconds;
  @NonNull
  public final RecyclerView rvAbbreviations;

  private LayoutSpinnerTimerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHours, @NonNull RecyclerView rvMinutes, @NonNull RecyclerView rvSeconds, @NonNull RecyclerView rvAbbreviations) {
    this.rootView = rootView;
    this.rvHours = rvHours;
    this.rvMinutes = rvMinutes;
    this.rvSeconds = rvSeconds;
    this.rvAbbreviations = rvAbbreviations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind sees the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.layout_spinner_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break id holds the one that
    // failed. For example, if rvSeconds is absent the lookups stop there and rvAbbreviations is
    // never searched.
    missingId: {
      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.rvMinutes;
      RecyclerView rvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rvMinutes == null) {
        break missingId;
      }

      id = R.id.rvSeconds;
      RecyclerView rvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (rvSeconds == null) {
        break missingId;
      }

      id = R.id.rvAbbreviations;
      RecyclerView rvAbbreviations = ViewBindings.findChildViewById(rootView, id);
      if (rvAbbreviations == null) {
        break missingId;
      }

      // This is reached only when all four children were found. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new LayoutSpinnerTimerBinding((LinearLayout) rootView, rvHours, rvMinutes, rvSeconds, rvAbbreviations);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message says
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
