/*
 * Implements the toolbar binding by keeping one dirty bit per input and, in executeBindings,
 * recomputing and applying only the view updates whose bits are set. Setters, plus the observable
 * callbacks from the User and its subscribed MemberShip, set bits and request a rebind;
 * executeBindings swaps the bits to zero under the lock, reads the variables, and applies
 * visibility, text, image and listener changes through ViewBindingAdapters. Five fixed
 * ClickCallbackListener instances route the back, settings, switch, notification and reward taps
 * through _internalCallbackOnClick to whatever clickListener is current. The amount, total and
 * avatar views instead get that listener wrapped in one reused ClickDelegate.
 */
package com.velvera.focusapp.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.User;
import com.velvera.focusapp.ui.subscription.model.MemberShip;
import com.velvera.focusapp.utility.ViewBindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickCallbackListener;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers views that carry an id but no expression, so mapBindings still places them in
        // the array; slots 14, 15 and 16 become threeCentBackground, ivGift and btnReward in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.H2, 14);
        sViewsWithIds.put(R.id.F0, 15);
        sViewsWithIds.put(R.id.u, 16);
    }
    /**
     * Each of these five listeners is built once in the constructor with a fixed source id from 1
     * to 5 and is never replaced, so the views keep the same listener object while clickListener
     * changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // listeners
    private LayoutToolbarBindingImpl.ClickDelegate mClickDelegate;

    /**
     * Bit layout: 0x1 user, 0x2 the user's subscribed tier, 0x4 showBack, 0x8 clickListener, 0x10
     * showProfile, 0x20 showSetting, 0x40 appTitle, 0x80 showNotification, 0x100 showSwitch, 0x200
     * user photo, 0x400 user coin balance, 0x800 full rebind; 0x1000 and 0x2000 are only added to
     * the local copy in executeBindings. The constructor's invalidateAll overwrites the all-ones
     * start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each view index 0 to 16 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 reserves two observable slots, slot 0 for the User and slot 1 for its
        // subscribed tier, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[11]
            , (Group) bindings[16]
            , (Switch) bindings[10]
            , (Group) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[12]
            , (Toolbar) bindings[0]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[9]
            , (ShapeableImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            );
        // The layout's tags are what mapBindings used to find these views; once the views are
        // found they are cleared to null.
        this.btnBack.setTag(null);
        this.btnNotification.setTag(null);
        this.btnSwitch.setTag(null);
        this.groupUserDetails.setTag(null);
        this.iconPremiumUser.setTag(null);
        this.ivSettings.setTag(null);
        this.lblGift.setTag(null);
        this.tvAmount.setTag(null);
        this.tvTotal.setTag(null);
        this.threeCentsRewardImageView.setTag(null);
        this.txtTitle.setTag(null);
        this.userImage.setTag(null);
        this.userImageBackground.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding can later find the
        // binding from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallbackListener(this, 4);
        mCallback36 = new ClickCallbackListener(this, 1);
        mCallback37 = new ClickCallbackListener(this, 2);
        mCallback40 = new ClickCallbackListener(this, 5);
        mCallback38 = new ClickCallbackListener(this, 3);
        // Schedules the first full bind, so every view gets its listeners and initial state even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x800, which every mask in executeBindings includes, so one pass
                // updates every view and also attaches the fixed click listeners, which no other
                // bit triggers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or field change sets a bit until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its setter; the ids match those each setter passes to
        // notifyPropertyChanged, and any other id returns false. A value of the wrong type fails
        // at the cast with ClassCastException.
        boolean variableSet = true;
        if (64 == variableId) {
            setShowBack((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setUser((com.velvera.focusapp.shared.model.User) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setShowProfile((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setShowSetting((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setAppTitle((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setShowNotification((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setShowSwitch((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBack(@Nullable java.lang.Boolean ShowBack) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property id, then schedule executeBindings.
        this.mShowBack = ShowBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velvera.focusapp.shared.model.User User) {
        // updateRegistration moves observable slot 0 from the previous user to this one, so
        // changes on the new User reach onChangeUser and the old one no longer triggers rebinds; a
        // null user just clears the slot.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setShowProfile(@Nullable java.lang.Boolean ShowProfile) {
        this.mShowProfile = ShowProfile;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setShowSetting(@Nullable java.lang.Boolean ShowSetting) {
        this.mShowSetting = ShowSetting;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setAppTitle(@Nullable java.lang.String AppTitle) {
        this.mAppTitle = AppTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setShowNotification(@Nullable java.lang.Boolean ShowNotification) {
        this.mShowNotification = ShowNotification;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setShowSwitch(@Nullable java.lang.Boolean ShowSwitch) {
        this.mShowSwitch = ShowSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the user and 1 for the tier;
        // returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.velvera.focusapp.shared.model.User) object, fieldId);
            case 1 :
                return onChangeUserSubscribedTier((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.velvera.focusapp.shared.model.User User, int fieldId) {
        // fieldId 0 means the whole object changed, so the general user bit is set; 60 and 35 set
        // narrower bits, so only the photo or only the balance text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // user photo changed
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // user coin balance changed
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSubscribedTier(com.velvera.focusapp.ui.subscription.model.MemberShip UserSubscribedTier, int fieldId) {
        // Only a whole-object change of the tier is acted on, because the views use just whether
        // the tier is null.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets setters called during this pass mark
        // work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balanceWithCurrencyUser = null;
        MemberShip userSubscribedTier = null;
        java.lang.Boolean showBack = mShowBack;
        boolean showBackBoolean = false;
        boolean userSubscribedTierNotNull = false;
        User user = mUser;
        long userCoinBalance = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        LayoutToolbarBindingImpl.ClickDelegate clickListenerDelegate = null;
        java.lang.Boolean showProfile = mShowProfile;
        boolean showProfileBoolean = false;
        boolean showProfileVisible = false;
        boolean iconPremiumUserVisible = false;
        java.lang.Boolean showSetting = mShowSetting;
        boolean showSettingBoolean = false;
        java.lang.String userPhoto = null;
        java.lang.String appTitle = mAppTitle;
        java.lang.Boolean showNotification = mShowNotification;
        boolean showNotificationBoolean = false;
        java.lang.Boolean showSwitch = mShowSwitch;
        boolean showSwitchBoolean = false;

        // Each mask is its input's bit plus 0x800; for example 0x804 means showBack changed or a
        // full rebind. An untouched input keeps its default false or null, and its view update
        // below is skipped.
        if ((dirtyFlags & 0x804L) != 0) {
                    // read showBack
                    showBackBoolean = ViewDataBinding.safeUnbox(showBack);
        }
        // 0xe13 is the union of the user masks below (0xc01, 0x801, 0x813, 0xa01), so no user
        // getter runs unless one applies; a null user leaves null text, a zero balance and no
        // photo.
        if ((dirtyFlags & 0xe13L) != 0) {
            // A balance-only change (0x400) re-reads just the coin count here and skips the
            // formatted text and photo reads.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (user != null) {
                    // read user.coinBalance
                    userCoinBalance = user.getCoinBalance();
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (user != null) {
                    // read user.getBalanceWithCurrency()
                    balanceWithCurrencyUser = user.getBalanceWithCurrency();
                }
            }
            // 0x813 covers user, tier, showProfile and full rebind, because the premium icon
            // depends on both the tier and showProfile.
            if ((dirtyFlags & 0x813L) != 0) {
                if (user != null) {
                    // read user.subscribedTier
                    userSubscribedTier = user.getSubscribedTier();
                }
                // Each time this branch runs, slot 1 is moved to the current user's tier, or
                // cleared when the user or the tier is null.
                updateRegistration(1, userSubscribedTier);

                // read user.subscribedTier != null
                userSubscribedTierNotNull = userSubscribedTier != null;
                // 0x2000: user has a subscription tier, 0x1000: user has none
                if (userSubscribedTierNotNull) {
                        // These bits exist only in the local copy; 0x2000 triggers the re-read of
                        // showProfile below.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (user != null) {
                    // read user.getPhoto()
                    userPhoto = user.getPhoto();
                }
            }
        }
        // The delegate is created once and reused, and wrap swaps in the current listener; a null
        // clickListener leaves clickListenerDelegate null, so the three views below lose their
        // listener.
        if ((dirtyFlags & 0x808L) != 0) {
            if (clickListener != null) {
                if(mClickDelegate == null) {
                    mClickDelegate = new ClickDelegate();
                }
                clickListenerDelegate = mClickDelegate.wrap(clickListener);
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
                    // read showProfile
                    showProfileBoolean = ViewDataBinding.safeUnbox(showProfile);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                    // read showSetting
                    showSettingBoolean = ViewDataBinding.safeUnbox(showSetting);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                    // read showNotification
                    showNotificationBoolean = ViewDataBinding.safeUnbox(showNotification);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                    // read showSwitch
                    showSwitchBoolean = ViewDataBinding.safeUnbox(showSwitch);
        }
        // When only the user or the tier changed, showProfileBoolean was not read and is still
        // false, so the 0x2000 re-read supplies the real value; with a tier and showProfile true
        // the icon shows, and with no tier it is hidden whatever showProfile is.
        showProfileVisible = showProfileBoolean;
        if((dirtyFlags & 0x2000L) != 0) {
                    // read showProfile
                    showProfileVisible = ViewDataBinding.safeUnbox(showProfile);
        }
        if ((dirtyFlags & 0x813L) != 0) {
                    // read user.subscribedTier != null ? showProfile : false
                    iconPremiumUserVisible = userSubscribedTierNotNull ? showProfileVisible : false;
        }
        if ((dirtyFlags & 0x804L) != 0) {
            ViewBindingAdapters.setIsVisible(this.btnBack, showBackBoolean);
        }
        // Only a full rebind attaches these fixed listeners and applies the one-time selected and
        // bounce-shadow setup, since none of it depends on a variable.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnBack.setOnClickListener(mCallback36);
            this.btnNotification.setOnClickListener(mCallback39);
            this.btnSwitch.setOnClickListener(mCallback38);
            this.ivSettings.setOnClickListener(mCallback37);
            ViewBindingAdapters.setIsSelected(this.lblGift, true);
            this.threeCentsRewardImageView.setOnClickListener(mCallback40);
            ViewBindingAdapters.applyBounceShadow(this.threeCentsRewardImageView, true, null, null, null);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            ViewBindingAdapters.setIsVisible(this.btnNotification, showNotificationBoolean);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            ViewBindingAdapters.setIsVisible(this.btnSwitch, showSwitchBoolean);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // The user details follow showProfile alone, while the premium icon below also needs a
            // tier.
            ViewBindingAdapters.setIsVisible(this.groupUserDetails, showProfileVisible);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            ViewBindingAdapters.setIsVisible(this.iconPremiumUser, iconPremiumUserVisible);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            ViewBindingAdapters.setIsVisible(this.ivSettings, showSettingBoolean);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.tvAmount.setOnClickListener(clickListenerDelegate);
            this.tvTotal.setOnClickListener(clickListenerDelegate);
            this.userImage.setOnClickListener(clickListenerDelegate);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            ViewBindingAdapters.setValue(this.tvAmount, balanceWithCurrencyUser);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapters.setNumericAdverb(this.tvTotal, userCoinBalance, null, null, null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            ViewBindingAdapters.setValue(this.txtTitle, appTitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Passes a local drawable as the placeholder for the photo URL; a null photo is handed
            // to the adapter as it is.
            ViewBindingAdapters.setImageUrl(this.userImage, userPhoto, AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.m), 0);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // 0x803 is user, tier or full rebind; the avatar background is marked selected exactly
            // when the current user has a tier.
            ViewBindingAdapters.setIsSelected(this.userImageBackground, userSubscribedTierNotNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed into each ClickCallbackListener: 1 back, 2 settings, 3 switch,
        // 4 notification, 5 reward image. Every case reads mClickListener into a local once and
        // calls it only if it is non-null, so a tap before a listener is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements android.view.View.OnClickListener {
        /**
         * Holds the listener from the last wrap; one delegate instance per binding is reused
         * across passes.
         */
        private android.view.View.OnClickListener listener;

        public ClickDelegate wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the views have no listener at all, rather
            // than a delegate that would call through null.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check because wrap hands out this delegate only when listener is
            // non-null, and executeBindings resets the views' listener whenever clickListener
            // changes.
            this.listener.onClick(arg0);
        }
    }
}
