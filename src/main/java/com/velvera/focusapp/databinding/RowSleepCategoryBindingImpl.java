/*
 * Binds a sleep category row from a SleepCategory. Its image URL fills the icon, its title fills
 * the label, and its start color, end color and orientation paint a gradient on the highlight
 * view. setData stores the model, sets dirty bit 0x1 and requests a rebind, while executeBindings
 * snapshots and clears the flags and applies all values together. The model is not observed, so
 * only calling setData again or invalidating the row refreshes it.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory;

public class RowSleepCategoryBindingImpl extends RowSleepCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new SleepCategory and 0x2 a full invalidation; -1 keeps every bit set until
     * the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 39 is the only one routed to setData; any other id returns false.
        if (39 == variableId) {
            setData((SleepCategory) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public RowSleepCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into a four-slot array: slot 0 is the root layout, 1 the highlight, 2
        // the icon and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSleepCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.layoutMain.setTag(null);
        this.lblTitle.setTag(null);
        this.viewHighLight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void setData(@Nullable SleepCategory Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step lets a setData call made during
        // binding mark a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        java.lang.String dataEndColor = null;
        java.lang.String dataTitle = null;
        java.lang.String dataStartColor = null;

        com.velvera.focusapp.ui.home.sleep.model.SleepCategory data = mData;
        android.graphics.drawable.GradientDrawable.Orientation dataCategoryOrientation = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null every value stays null, so the icon, the label and the
                // gradient all receive nulls.
                if (data != null) {
                    // read data.getImage()
                    dataImage = data.getImage();
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getEndColor()
                    dataEndColor = data.getEndColor();
                    // read data.getCategoryOrientation()
                    dataCategoryOrientation = data.getCategoryOrientation();
                    // read data.getStartColor()
                    dataStartColor = data.getStartColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.ivIcon, dataImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.h), 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.lblTitle, dataTitle);
            // The gradient adapter gets both colors and the orientation from the model, while
            // false and the four 100 values are fixed for every row.
            com.velvera.invitefriends.utility.GradientBindingAdapters.setGradient(this.viewHighLight, false, dataStartColor, dataEndColor, 100.0f, 100.0f, 100.0f, 100.0f, dataCategoryOrientation);
        }
    }
}
