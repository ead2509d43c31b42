/*
 * Binds the subscription earning breakdown layout to three inputs: a MemberShip, a task-running
 * Boolean and an EstimatedEarningModel. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, reads only the inputs whose bits
 * are set, and pushes text and visibility through ViewBindingAdapters. The MemberShip is also
 * observed, so its own change notifications mark the binding dirty again through onFieldChange.
 * The two info groups appear only while a task is running and a membership is present, and
 * hasSubscribed chooses between the plain group and the subscribed group.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class IncludeLayoutSubEarningBreakdownBindingImpl
        extends IncludeLayoutSubEarningBreakdownBinding {

    /**
     * This layout has no nested include layouts, so mapBindings receives null here alongside
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to slots 13 to 41 of the bindings array. Slots 0 to 12 are the root
     * and the tagged views, which is why mapBindings is asked for 42 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.z2, 13);
        sViewsWithIds.put(R.id.B2, 14);
        sViewsWithIds.put(R.id.V, 15);
        sViewsWithIds.put(R.id.U, 16);
        sViewsWithIds.put(R.id.z3, 17);
        sViewsWithIds.put(R.id.T0, 18);
        sViewsWithIds.put(R.id.f3, 19);
        sViewsWithIds.put(R.id.j3, 20);
        sViewsWithIds.put(R.id.b3, 21);
        sViewsWithIds.put(R.id.G1, 22);
        sViewsWithIds.put(R.id.s3, 23);
        sViewsWithIds.put(R.id.W0, 24);
        sViewsWithIds.put(R.id.Y, 25);
        sViewsWithIds.put(R.id.I, 26);
        sViewsWithIds.put(R.id.b1, 27);
        sViewsWithIds.put(R.id.v3, 28);
        sViewsWithIds.put(R.id.F1, 29);
        sViewsWithIds.put(R.id.A2, 30);
        sViewsWithIds.put(R.id.C2, 31);
        sViewsWithIds.put(R.id.W, 32);
        sViewsWithIds.put(R.id.X, 33);
        sViewsWithIds.put(R.id.A3, 34);
        sViewsWithIds.put(R.id.U0, 35);
        sViewsWithIds.put(R.id.g3, 36);
        sViewsWithIds.put(R.id.k3, 37);
        sViewsWithIds.put(R.id.c3, 38);
        sViewsWithIds.put(R.id.H1, 39);
        sViewsWithIds.put(R.id.t3, 40);
        sViewsWithIds.put(R.id.J1, 41);
    }

    /**
     * The root ConstraintLayout from slot 0. The constructor only needs it here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-change bits are 0x1 for the membership, 0x4 for the task flag, 0x8 for the earnings
     * and 0x10 for a full refresh. Higher bits appear only on the local copy inside
     * executeBindings. The field starts with all bits set until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root into a 42-slot array using tags and sViewsWithIds, then the private
     * constructor pulls each view out of that array.
     */
    public IncludeLayoutSubEarningBreakdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private IncludeLayoutSubEarningBreakdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSubscription
        // registers at index 0. The casts decide which slot feeds each view field, so this order
        // must match the parent constructor's parameters.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatImageView) bindings[26], // I
                (com.google.android.material.imageview.ShapeableImageView) bindings[16], // U
                (com.google.android.material.imageview.ShapeableImageView) bindings[15], // V
                (com.google.android.material.imageview.ShapeableImageView) bindings[32], // W
                (com.google.android.material.imageview.ShapeableImageView) bindings[33], // X
                (androidx.appcompat.widget.AppCompatImageView) bindings[25], // Y
                (android.widget.LinearLayout) bindings[18], // T0
                (android.widget.LinearLayout) bindings[35], // U0
                (android.widget.LinearLayout) bindings[24], // W0
                (android.widget.LinearLayout) bindings[27], // b1
                (androidx.appcompat.widget.AppCompatImageView) bindings[29], // F1
                (androidx.appcompat.widget.AppCompatImageView) bindings[22], // G1
                (androidx.appcompat.widget.AppCompatImageView) bindings[39], // H1
                (androidx.appcompat.widget.AppCompatImageView) bindings[41], // J1
                (androidx.constraintlayout.widget.Group) bindings[7],
                (androidx.constraintlayout.widget.Group) bindings[12],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],// z2
                (androidx.appcompat.widget.AppCompatImageView) bindings[30],// A2
                (androidx.appcompat.widget.AppCompatImageView) bindings[14],// B2
                (androidx.appcompat.widget.AppCompatImageView) bindings[31],// C2
                (androidx.appcompat.widget.AppCompatTextView) bindings[21], // b3
                (androidx.appcompat.widget.AppCompatTextView) bindings[38], // c3
                (androidx.appcompat.widget.AppCompatTextView) bindings[19], // f3
                (androidx.appcompat.widget.AppCompatTextView) bindings[36], // g3
                (androidx.appcompat.widget.AppCompatTextView) bindings[20], // j3
                (androidx.appcompat.widget.AppCompatTextView) bindings[37], // k3
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23], // s3
                (androidx.appcompat.widget.AppCompatTextView) bindings[40], // t3
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[28], // v3
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17], // z3
                (androidx.appcompat.widget.AppCompatTextView) bindings[34], // A3
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, then tags the root
        // with this binding and schedules the first full bind.
        this.mboundView0.setTag(null);
        this.subscriptionEarningInfo.setTag(null);
        this.subscriptionEarningInfoSubbed.setTag(null);
        this.txtNormalCurrentEarning.setTag(null);
        this.txtNormalCurrentEarningSubbed.setTag(null);
        this.txtNormalExpectedEarning.setTag(null);
        this.txtNormalExpectedEarningSubbed.setTag(null);
        this.txtPremiumCurrentEarning.setTag(null);
        this.txtPremiumExpectedEarning.setTag(null);
        this.txtSubscriptionEarningTitle.setTag(null);
        this.txtSubscriptionEarningTitleSubbed.setTag(null);
        this.txtSubscriptionPrice.setTag(null);
        this.txtSubscriptionPriceSubbed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone hits every mask in executeBindings (0x11, 0x15
            // and 0x18), so the next pass recomputes all text and visibility.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 70 to the membership, 34 to the click listener, 51 to the
        // task flag and 79 to the earnings. Any other id changes nothing and returns false. A
        // value of the wrong type for a known id throws at the cast.
        boolean variableSet = true;
        if (70 == variableId) {
            setSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) variable);
        } else if (34 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (51 == variableId) {
            setIsTaskRunning((Boolean) variable);
        } else if (79 == variableId) {
            setWinning((com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.velvera.focusapp.ui.subscription.model.MemberShip Subscription) {
        // Moves the observer in slot 0 to the new MemberShip, so its later change notifications
        // arrive through onFieldChange.
        updateRegistration(0, Subscription);
        this.mSubscription = Subscription;
        synchronized (this) {
            // Bit 0x1 falls in both the 0x11 and 0x15 masks, so a new membership refreshes the
            // title and price texts and both group visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void setIsTaskRunning(@Nullable Boolean isTaskRunning) {
        this.mIsTaskRunning = isTaskRunning;
        synchronized (this) {
            // Bit 0x4 falls only in the 0x15 mask, so a change here recomputes the two group
            // visibilities but no text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setWinning(@Nullable com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel winning) {
        this.mWinning = winning;
        synchronized (this) {
            // Bit 0x8 falls only in the 0x18 mask, so it refreshes the six earning texts and
            // leaves visibility alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot and holds the MemberShip. A true result tells the
        // base binding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSubscription((com.velvera.focusapp.ui.subscription.model.MemberShip) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubscription(com.velvera.focusapp.ui.subscription.model.MemberShip Subscription, int fieldId) {
        // Only field id 0 marks the binding dirty, using the same 0x1 bit as setSubscription.
        // Notifications for any other field id return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen together under the lock. Bits a setter adds after this
        // point survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.velvera.focusapp.ui.subscription.model.MemberShip subscription = this.mSubscription;
        java.lang.String subscriptionPriceText = null;
        boolean subscriptionBooleanShowSubscriptionEarningInfo = false;
        boolean isTaskRunningSubscriptionBooleanShowSubscriptionEarningInfo = false;
        com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel winning = this.mWinning;
        java.lang.String winningCurrentEarningAmount = null;
        java.lang.String winningEstimatedWinningRange = null;
        java.lang.String winningSubTierBasedCurrentWinning = null;
        java.lang.String subscriptionButtonText = null;
        boolean isTaskRunning = false;
        java.lang.String winningSubTierBasedExpectedWinning = null;
        boolean subscriptionHasSubscribed = false;
        java.lang.String subscriptionEarningTitle = null;

        // With a null MemberShip the three strings stay null, and they are still pushed to the
        // views further down.
        if ((dirtyFlags & 0x11L) != 0) {
            if (subscription != null) {
                subscriptionButtonText = subscription.getButtonText(this.txtSubscriptionPriceSubbed);
                subscriptionEarningTitle = subscription.getFormattedSubscriptionTitle(this.txtSubscriptionEarningTitle);
                subscriptionPriceText = subscription.getButtonText(this.txtSubscriptionPrice);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset task flag ends with both info
            // groups hidden.
            isTaskRunning = androidx.databinding.ViewDataBinding.safeUnbox(this.mIsTaskRunning);
            if ((dirtyFlags & 0x15L) != 0) {
                // Records the branch taken on the local copy only: 0x40 when a task is running,
                // 0x20 otherwise.
                if (isTaskRunning) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (winning != null) {
                winningSubTierBasedCurrentWinning = winning.getSubTierBasedCurrentWinning();
                winningSubTierBasedExpectedWinning = winning.getSubTierBasedExpectedWinning();
                winningCurrentEarningAmount = winning.getCurrentEarningAmount();
                winningEstimatedWinningRange = winning.getEstimatedWinningRange();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Whether a membership is present is checked only when 0x40 was set. Otherwise this
            // stays false without looking at subscription.
            isTaskRunningSubscriptionBooleanShowSubscriptionEarningInfo = (subscription != null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a running task with a non-null MemberShip gives true here and sets 0x100
            // and 0x400. A null MemberShip or a stopped task gives false and sets 0x80 and 0x200.
            subscriptionBooleanShowSubscriptionEarningInfo = isTaskRunning && isTaskRunningSubscriptionBooleanShowSubscriptionEarningInfo;
            // Request the subscription state only when the info groups can be shown
            if (subscriptionBooleanShowSubscriptionEarningInfo) {
                dirtyFlags |= 0x100L | 0x400L;
            } else {
                dirtyFlags |= 0x80L | 0x200L;
            }
        }
        boolean showSubscriptionEarningInfoSub = false;
        boolean showSubscriptionEarningInfoSubbed = false;
        // 0x500 is 0x100 | 0x400, which is set only on the showing path. So hasSubscribed is read
        // only when a group may appear, and on the hiding path both flags stay false.
        if ((dirtyFlags & 0x500L) != 0) {
            if (subscription != null) {
                subscriptionHasSubscribed = subscription.getHasSubscribed();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // hasSubscribed picks exactly one group: false selects the plain group, true
                // selects the subscribed group.
                showSubscriptionEarningInfoSub = !subscriptionHasSubscribed;
            }
            showSubscriptionEarningInfoSubbed = subscriptionHasSubscribed;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both results are ANDed with the show condition, so at most one group ends up
            // visible. Trace: a running task, a present MemberShip and hasSubscribed false make
            // the plain group visible and the subscribed group hidden.
            showSubscriptionEarningInfoSub = subscriptionBooleanShowSubscriptionEarningInfo && showSubscriptionEarningInfoSub;
            showSubscriptionEarningInfoSubbed = subscriptionBooleanShowSubscriptionEarningInfo && showSubscriptionEarningInfoSubbed;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Visibility is applied only under the 0x15 mask, so an earnings-only change leaves
            // both groups as they were.
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.subscriptionEarningInfo, showSubscriptionEarningInfoSub);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.subscriptionEarningInfoSubbed, showSubscriptionEarningInfoSubbed);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each current and expected amount goes to both the plain and the subscribed copy of
            // its row, keeping the two groups in step whichever one is shown. The premium rows
            // have a single view each.
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtNormalCurrentEarning, winningCurrentEarningAmount);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtNormalCurrentEarningSubbed, winningCurrentEarningAmount);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtNormalExpectedEarning, winningEstimatedWinningRange);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtNormalExpectedEarningSubbed, winningEstimatedWinningRange);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtPremiumCurrentEarning, winningSubTierBasedCurrentWinning);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtPremiumExpectedEarning, winningSubTierBasedExpectedWinning);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title goes to both copies. Each price view receives the text getButtonText
            // computed for that same view.
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtSubscriptionEarningTitle, subscriptionEarningTitle);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtSubscriptionEarningTitleSubbed, subscriptionEarningTitle);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtSubscriptionPrice, subscriptionPriceText);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtSubscriptionPriceSubbed, subscriptionButtonText);
        }
    }
}
