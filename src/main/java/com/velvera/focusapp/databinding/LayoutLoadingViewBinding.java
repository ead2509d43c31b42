/*
 * Holds typed references to the loading layout's root, its loader view, its error text and the
 * binding of an included logo-loader layout. inflate creates the layout unattached, adds it to the
 * parent if asked, and then calls bind. bind looks up each child by id and throws an exception
 * naming the first one that is missing. The included layout is reached through an
 * IncludeLogoLoaderBinding rather than a plain view, and a binding already attached to that view
 * is reused.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvera.focusapp.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final View loaderView;
  /**
   * A binding object, not a view; bind obtains it from the child with id lottieAnimationView.
   */
  @NonNull
  public final IncludeLogoLoaderBinding lottieAnimationView;
  @NonNull
  public final TextView txtErrorMessage;

  private LayoutLoadingViewBinding(@NonNull View rootView, @NonNull View loaderView, @NonNull IncludeLogoLoaderBinding lottieAnimationView, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.lottieAnimationView = lottieAnimationView;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // loaderView is found but the included view is not, the exception reports
    // lottieAnimationView's full resource name and txtErrorMessage is never searched.
    missingId: {
      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Once this view is found, a binding that getBinding already returns for it is reused; only
      // when there is none does IncludeLogoLoaderBinding.bind create one, so this path does not
      // give the included layout a second binding.
      id = R.id.lottieAnimationView;
      View lottieAnimationView_ = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView_ == null) {
        break missingId;
      }
      // The included data-binding layout may be bound already (by the binding that holds it).
      IncludeLogoLoaderBinding lottieAnimationView = androidx.databinding.DataBindingUtil.getBinding(lottieAnimationView_) != null
          ? androidx.databinding.DataBindingUtil.<IncludeLogoLoaderBinding>getBinding(lottieAnimationView_) : IncludeLogoLoaderBinding.bind(lottieAnimationView_);

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding(rootView, loaderView, lottieAnimationView, txtErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
