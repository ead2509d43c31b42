/*
 * Binds one notification row. A Notification model supplies a title, a message, an image URL, a
 * formatted date and a coin-or-time value, and these are pushed into the row's image and four text
 * views. Setting or changing the model sets a dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the bits, reads the model once, and applies every value together. The
 * model is observed as local field 0, so property changes it raises also mark the row dirty. An
 * included separator layout is bound from the view mapped into slot 6.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.notification.model.Notification;

public class RowNotificationBindingImpl extends RowNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id d1 into slot 6 of the seven-slot bindings array built in the
        // public constructor; the private constructor reads that slot as the included separator.
        sViewsWithIds.put(R.id.d1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a changed notification and 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor's invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (59 == variableId) {
            setNotification((Notification) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public RowNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot that
        // setNotification uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , bindings[6] != null ? LineSeparatorBinding.bind((View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears each mapped view's tag now that mapBindings has located it.
        this.ivNotification.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtDateLabel.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply values even if no notification is ever set; in
        // that case every view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting rather than OR-ing is enough because 0x2 alone already falls inside the 0x3
        // mask that executeBindings checks.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        // Registers the new object as local field 0 before the field is assigned, so the object's
        // own property changes reach onFieldChange.
        updateRegistration(0, Notification);
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotification((Notification) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotification(Notification Notification, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a change that arrives while
        // values are being applied sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationCoinValueOrTime = null;
        java.lang.String javaLangStringNotificationFormattedDateTxtDateLabel = null;
        java.lang.String notificationMessage = null;

        java.lang.String notificationImage = null;
        boolean equalsResult = false;
        com.velvera.focusapp.ui.notification.model.Notification notification = mNotification;
        java.lang.String notificationTitle = null;

        // Both bits select the same work, so a full invalidation and a model change both recompute
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (notification != null) {
                    // read notification.getCoinValueOrTime()
                    notificationCoinValueOrTime = notification.getCoinValueOrTime();
                    // read notification.getFormattedDate(txtDateLabel)
                    javaLangStringNotificationFormattedDateTxtDateLabel = notification.getFormattedDate(txtDateLabel);
                    // read notification.getMessage()
                    notificationMessage = notification.getMessage();
                    // read notification.getImage()
                    notificationImage = notification.getImage();
                    // read notification.getTitle()
                    notificationTitle = notification.getTitle();
                }


                // read notification.getCoinValueOrTime().equals("")
                equalsResult = (notificationCoinValueOrTime != null) ? notificationCoinValueOrTime.equals("") : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.ivNotification, notificationImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNotification.getContext(), R.drawable.c), 0);
            // txtDate is gone only when the coin-or-time text is exactly empty. An empty string ""
            // hides it, while null leaves equalsResult false and so does not hide it.
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsGone(this.txtDate, equalsResult);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtDate, notificationCoinValueOrTime);
            // The date label uses the stock TextView adapter, and getFormattedDate receives the
            // label view itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateLabel, javaLangStringNotificationFormattedDateTxtDateLabel);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtMessage, notificationMessage);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTitle, notificationTitle);
        }
    }
}
