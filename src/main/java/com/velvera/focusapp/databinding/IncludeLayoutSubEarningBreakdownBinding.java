/*
 * Declares the abstract binding for a subscription earnings breakdown layout. It stores one final
 * reference per view and holds four bindable values: a click listener, a task-running flag, a
 * membership and an estimated-earning model. Most views come in pairs, a plain one and a matching
 * "Subbed" one. A concrete subclass calls the constructor with views in a fixed order and
 * implements the four setters; the getters only read back what those setters stored. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for the same
 * layout resource. Overloads without a component use DataBindingUtil's default component.
 */
package com.velvera.focusapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references to the views of layout R.layout.include_layout_sub_earning_breakdown and the four bindable values. A concrete
 * subclass supplies the setters.
 */
public abstract class IncludeLayoutSubEarningBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView currentEarningRatioIcon;

  @NonNull
  public final ShapeableImageView expectedEarningIcon;

  @NonNull
  public final ShapeableImageView expectedEarningIconBackground;

  @NonNull
  public final ShapeableImageView expectedEarningIconBackgroundSubbed;

  @NonNull
  public final ShapeableImageView expectedEarningIconSubbed;

  @NonNull
  public final AppCompatImageView expectedEarningRatioIcon;

  @NonNull
  public final LinearLayout layoutEarningInfo;

  @NonNull
  public final LinearLayout layoutEarningInfoSubbed;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final AppCompatImageView line2;

  @NonNull
  public final AppCompatImageView line2Subbed;

  @NonNull
  public final AppCompatImageView lineSubbed;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling this one
   * field therefore shows or hides a whole block of the layout at once.
   */
  @NonNull
  public final Group subscriptionEarningInfo;

  @NonNull
  public final Group subscriptionEarningInfoSubbed;

  @NonNull
  public final AppCompatImageView subscriptionExpectedEarning;

  @NonNull
  public final AppCompatImageView subscriptionExpectedEarningSubbed;

  @NonNull
  public final AppCompatImageView subscriptionExpectedFooter;

  @NonNull
  public final AppCompatImageView subscriptionExpectedFooterSubbed;

  @NonNull
  public final AppCompatTextView txtCurrentLabel;

  @NonNull
  public final AppCompatTextView txtCurrentLabelSubbed;

  @NonNull
  public final AppCompatTextView txtEarninglabel;

  @NonNull
  public final AppCompatTextView txtEarninglabelSubbed;

  @NonNull
  public final AppCompatTextView txtExpectedLabel;

  @NonNull
  public final AppCompatTextView txtExpectedLabelSubbed;

  @NonNull
  public final AppCompatTextView txtNormalCurrentEarning;

  @NonNull
  public final AppCompatTextView txtNormalCurrentEarningSubbed;

  @NonNull
  public final AppCompatTextView txtNormalEarning;

  @NonNull
  public final AppCompatTextView txtNormalEarningSubbed;

  @NonNull
  public final AppCompatTextView txtNormalExpectedEarning;

  @NonNull
  public final AppCompatTextView txtNormalExpectedEarningSubbed;

  @NonNull
  public final AppCompatTextView txtPremiumCurrentEarning;

  @NonNull
  public final AppCompatTextView txtPremiumEarning;

  @NonNull
  public final AppCompatTextView txtPremiumExpectedEarning;

  @NonNull
  public final AppCompatTextView txtSubscriptionEarningSubTitle;

  @NonNull
  public final AppCompatTextView txtSubscriptionEarningSubTitleSubbed;

  @NonNull
  public final AppCompatTextView txtSubscriptionEarningTitle;

  @NonNull
  public final AppCompatTextView txtSubscriptionEarningTitleSubbed;

  @NonNull
  public final AppCompatTextView txtSubscriptionPrice;

  @NonNull
  public final AppCompatTextView txtSubscriptionPriceSubbed;

  /**
   * The four bindable fields start as null. Nothing in this class writes them, so each getter
   * returns null until a subclass setter assigns the field.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A boxed Boolean has three states: null before it is set, true and false. Any code that unboxes
   * it must handle null first.
   */
  @Bindable
  protected Boolean mIsTaskRunning;

  @Bindable
  protected MemberShip mSubscription;

  @Bindable
  protected EstimatedEarningModel mWinning;

  /**
   * Arguments are matched purely by position. Many parameters share a type, such as
   * AppCompatTextView or AppCompatImageView. Swapping two of them still compiles but wires the
   * wrong view into the field.
   */
  protected IncludeLayoutSubEarningBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView currentEarningRatioIcon,
      ShapeableImageView expectedEarningIcon, ShapeableImageView expectedEarningIconBackground,
      ShapeableImageView expectedEarningIconBackgroundSubbed,
      ShapeableImageView expectedEarningIconSubbed, AppCompatImageView expectedEarningRatioIcon,
      LinearLayout layoutEarningInfo, LinearLayout layoutEarningInfoSubbed,
      LinearLayout layoutImage, LinearLayout layoutPremium, AppCompatImageView line,
      AppCompatImageView line2, AppCompatImageView line2Subbed, AppCompatImageView lineSubbed,
      Group subscriptionEarningInfo, Group subscriptionEarningInfoSubbed,
      AppCompatImageView subscriptionExpectedEarning,
      AppCompatImageView subscriptionExpectedEarningSubbed,
      AppCompatImageView subscriptionExpectedFooter,
      AppCompatImageView subscriptionExpectedFooterSubbed,
      AppCompatTextView txtCurrentLabel, AppCompatTextView txtCurrentLabelSubbed,
      AppCompatTextView txtEarninglabel, AppCompatTextView txtEarninglabelSubbed,
      AppCompatTextView txtExpectedLabel, AppCompatTextView txtExpectedLabelSubbed,
      AppCompatTextView txtNormalCurrentEarning, AppCompatTextView txtNormalCurrentEarningSubbed,
      AppCompatTextView txtNormalEarning, AppCompatTextView txtNormalEarningSubbed,
      AppCompatTextView txtNormalExpectedEarning,
      AppCompatTextView txtNormalExpectedEarningSubbed,
      AppCompatTextView txtPremiumCurrentEarning, AppCompatTextView txtPremiumEarning,
      AppCompatTextView txtPremiumExpectedEarning,
      AppCompatTextView txtSubscriptionEarningSubTitle,
      AppCompatTextView txtSubscriptionEarningSubTitleSubbed,
      AppCompatTextView txtSubscriptionEarningTitle,
      AppCompatTextView txtSubscriptionEarningTitleSubbed,
      AppCompatTextView txtSubscriptionPrice, AppCompatTextView txtSubscriptionPriceSubbed) {
    // _localFieldCount is passed straight through to ViewDataBinding, which sizes its
    // observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentEarningRatioIcon = currentEarningRatioIcon;
    this.expectedEarningIcon = expectedEarningIcon;
    this.expectedEarningIconBackground = expectedEarningIconBackground;
    this.expectedEarningIconBackgroundSubbed = expectedEarningIconBackgroundSubbed;
    this.expectedEarningIconSubbed = expectedEarningIconSubbed;
    this.expectedEarningRatioIcon = expectedEarningRatioIcon;
    this.layoutEarningInfo = layoutEarningInfo;
    this.layoutEarningInfoSubbed = layoutEarningInfoSubbed;
    this.layoutImage = layoutImage;
    this.layoutPremium = layoutPremium;
    this.line = line;
    this.line2 = line2;
    this.line2Subbed = line2Subbed;
    this.lineSubbed = lineSubbed;
    this.subscriptionEarningInfo = subscriptionEarningInfo;
    this.subscriptionEarningInfoSubbed = subscriptionEarningInfoSubbed;
    this.subscriptionExpectedEarning = subscriptionExpectedEarning;
    this.subscriptionExpectedEarningSubbed = subscriptionExpectedEarningSubbed;
    this.subscriptionExpectedFooter = subscriptionExpectedFooter;
    this.subscriptionExpectedFooterSubbed = subscriptionExpectedFooterSubbed;
    this.txtCurrentLabel = txtCurrentLabel;
    this.txtCurrentLabelSubbed = txtCurrentLabelSubbed;
    this.txtEarninglabel = txtEarninglabel;
    this.txtEarninglabelSubbed = txtEarninglabelSubbed;
    this.txtExpectedLabel = txtExpectedLabel;
    this.txtExpectedLabelSubbed = txtExpectedLabelSubbed;
    this.txtNormalCurrentEarning = txtNormalCurrentEarning;
    this.txtNormalCurrentEarningSubbed = txtNormalCurrentEarningSubbed;
    this.txtNormalEarning = txtNormalEarning;
    this.txtNormalEarningSubbed = txtNormalEarningSubbed;
    this.txtNormalExpectedEarning = txtNormalExpectedEarning;
    this.txtNormalExpectedEarningSubbed = txtNormalExpectedEarningSubbed;
    this.txtPremiumCurrentEarning = txtPremiumCurrentEarning;
    this.txtPremiumEarning = txtPremiumEarning;
    this.txtPremiumExpectedEarning = txtPremiumExpectedEarning;
    this.txtSubscriptionEarningSubTitle = txtSubscriptionEarningSubTitle;
    this.txtSubscriptionEarningSubTitleSubbed = txtSubscriptionEarningSubTitleSubbed;
    this.txtSubscriptionEarningTitle = txtSubscriptionEarningTitle;
    this.txtSubscriptionEarningTitleSubbed = txtSubscriptionEarningTitleSubbed;
    this.txtSubscriptionPrice = txtSubscriptionPrice;
    this.txtSubscriptionPriceSubbed = txtSubscriptionPriceSubbed;
  }

  /**
   * Abstract, so storing the listener and scheduling any rebind is entirely up to the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored reference as is. It is null until setClickListener has assigned it.
    return mClickListener;
  }

  public abstract void setIsTaskRunning(@Nullable Boolean isTaskRunning);

  @Nullable
  public Boolean getIsTaskRunning() {
    return mIsTaskRunning;
  }

  /**
   * Takes a nullable MemberShip. A subclass implementation must accept null as a valid value.
   */
  public abstract void setSubscription(@Nullable MemberShip subscription);

  @Nullable
  public MemberShip getSubscription() {
    return mSubscription;
  }

  /**
   * Takes a nullable EstimatedEarningModel. As with the other setters, null must be accepted.
   */
  public abstract void setWinning(@Nullable EstimatedEarningModel winning);

  @Nullable
  public EstimatedEarningModel getWinning() {
    return mWinning;
  }

  @NonNull
  public static IncludeLayoutSubEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. For example,
    // inflate(inflater, parent, true) becomes inflateInternal(inflater, the breakdown layout,
    // parent, true, default component).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLayoutSubEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null root and attachToRoot false. The
    // inflated root view is therefore not added to any parent, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutSubEarningBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends in one of these two calls with R.layout.include_layout_sub_earning_breakdown. Changing the layout
    // resource here changes it for all of them.
    return ViewDataBinding.<IncludeLayoutSubEarningBreakdownBinding>inflateInternal(inflater, R.layout.include_layout_sub_earning_breakdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutSubEarningBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater cannot create layout params for the root from a parent. Width
    // and height attributes on the root only take effect once the caller adds the view to a
    // container.
    return ViewDataBinding.<IncludeLayoutSubEarningBreakdownBinding>inflateInternal(inflater, R.layout.include_layout_sub_earning_breakdown, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view is expected to be
   * the root of R.layout.include_layout_sub_earning_breakdown.
   */
  public static IncludeLayoutSubEarningBreakdownBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component. This is the same component the non-deprecated
    // inflate overloads use, so inflated and bound instances are set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutSubEarningBreakdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding, so this cast narrows it. A result of any
    // other binding type would fail here with ClassCastException.
    return (IncludeLayoutSubEarningBreakdownBinding)bind(component, view, R.layout.include_layout_sub_earning_breakdown);
  }
}
