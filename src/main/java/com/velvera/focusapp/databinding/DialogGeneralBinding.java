/*
 * Gives typed access to the child views of the dialog_general layout through one final field per
 * view. The inflate overloads inflate the layout, optionally add its root to a parent, and pass
 * the root to bind, which looks up every required child by resource id in a fixed order. Only when
 * all lookups succeed does bind call the private constructor, so every field of a returned binding
 * is non-null; otherwise it throws a NullPointerException naming the first id it could not find.
 * The root view must be a RelativeLayout, since bind casts it to that type.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.focusapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGeneralBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineT;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final ShapeableImageView imageViewIcon;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a drawn widget; like the Guideline
   * fields it is held so code can reach it, and it passes through the same required-view check as
   * the visible children.
   */
  @NonNull
  public final Barrier top;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogGeneralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bigIcon,
      @NonNull AppCompatImageView blurImage, @NonNull View bottomSpace,
      @NonNull AppCompatImageView buttonClose, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineT,
      @NonNull AppCompatImageView imageBackground, @NonNull ShapeableImageView imageViewIcon,
      @NonNull AppCompatImageView ivShadow, @NonNull ConstraintLayout layoutDialog,
      @NonNull Barrier top, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.blurImage = blurImage;
    this.bottomSpace = bottomSpace;
    this.buttonClose = buttonClose;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineT = guidelineT;
    this.imageBackground = imageBackground;
    this.imageViewIcon = imageViewIcon;
    this.ivShadow = ivShadow;
    this.layoutDialog = layoutDialog;
    this.top = top;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it would return the
    // parent instead of the layout root, and bind needs the layout root; attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried, and the code after the block turns it into the exception; a full set of views returns
    // from inside the block, so the throw is reached only on a miss.
    missingId: {
      id = R.id.bigIcon;
      // findChildViewById searches the descendants of rootView, and the check order decides what
      // is reported: if both bigIcon and tvTitle are absent, only bigIcon is named.
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.blurImage;
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineT;
      Guideline guidelineT = ViewBindings.findChildViewById(rootView, id);
      if (guidelineT == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ShapeableImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.top;
      Barrier top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the layout root is not a RelativeLayout.
      return new DialogGeneralBinding((RelativeLayout) rootView, bigIcon, blurImage, bottomSpace,
          buttonClose, buttonNegative, buttonPositive, guidelineEnd, guidelineStart, guidelineT,
          imageBackground, imageViewIcon, ivShadow, layoutDialog, top, tvMessage, tvSubTitle,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form, a name ending in :id/tvTitle when
    // tvTitle is the missing view, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
