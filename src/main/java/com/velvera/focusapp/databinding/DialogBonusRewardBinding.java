/*
 * View binding, without data-binding machinery, for layout R.layout.y, whose root is a
 * RelativeLayout. inflate inflates the layout, optionally adds it to the parent and hands the root
 * to bind. bind finds nine required child views by id and passes them to the private constructor.
 * If any lookup fails, bind throws a NullPointerException naming the missing resource, so a holder
 * only exists with every view present. Instances keep no state beyond their final fields.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.focusapp.R;

public final class DialogBonusRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final AppCompatImageView bonusRewardImageView;

  @NonNull
  public final AppCompatTextView bonusRewardTextView;

  @NonNull
  public final ConstraintLayout coinsHolder;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatButton okayButton;

  @NonNull
  public final AppCompatTextView videoWatchedReward;

  @NonNull
  public final AppCompatImageView watchVideoImageView;

  @NonNull
  public final AppCompatTextView watchVideoTextView;

  /**
   * Private, so bind is the only creator and every argument comes from a successful lookup.
   */
  private DialogBonusRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView blurImage, @NonNull AppCompatImageView bonusRewardImageView,
      @NonNull AppCompatTextView bonusRewardTextView, @NonNull ConstraintLayout coinsHolder,
      @NonNull ConstraintLayout layoutMain, @NonNull AppCompatButton okayButton,
      @NonNull AppCompatTextView videoWatchedReward,
      @NonNull AppCompatImageView watchVideoImageView,
      @NonNull AppCompatTextView watchVideoTextView) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.bonusRewardImageView = bonusRewardImageView;
    this.bonusRewardTextView = bonusRewardTextView;
    this.coinsHolder = coinsHolder;
    this.layoutMain = layoutMain;
    this.okayButton = okayButton;
    this.videoWatchedReward = videoWatchedReward;
    this.watchVideoImageView = watchVideoImageView;
    this.watchVideoTextView = watchVideoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout params
    // here, and it is the inflated root, not the parent, that reaches bind.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still holding the id that failed.
    missingId: {
      id = R.id.k;
      // findChildViewById searches the views beneath rootView.
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.l;
      AppCompatImageView bonusRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusRewardImageView == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatTextView bonusRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusRewardTextView == null) {
        break missingId;
      }

      id = R.id.F;
      ConstraintLayout coinsHolder = ViewBindings.findChildViewById(rootView, id);
      // Example: if coinsHolder is absent, id is R.id.F at the break, and the exception message
      // names that resource.
      if (coinsHolder == null) {
        break missingId;
      }

      id = R.id.Z0;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.g2;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.I3;
      AppCompatTextView videoWatchedReward = ViewBindings.findChildViewById(rootView, id);
      if (videoWatchedReward == null) {
        break missingId;
      }

      id = R.id.T3;
      AppCompatImageView watchVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoImageView == null) {
        break missingId;
      }

      id = R.id.U3;
      AppCompatTextView watchVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new DialogBonusRewardBinding((RelativeLayout) rootView, blurImage,
          bonusRewardImageView, bonusRewardTextView, coinsHolder, layoutMain, okayButton,
          videoWatchedReward, watchVideoImageView, watchVideoTextView);
    }
    // getResourceName gives the full package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
