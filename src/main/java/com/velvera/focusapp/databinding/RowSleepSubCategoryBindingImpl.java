/*
 * Binds a SleepSubCategory object to a row layout. setData stores and observes the object, and
 * property changes on it raise bits in mDirtyFlags. executeBindings later reads the object and
 * writes its image, title, gradient colours and highlight visibility into the views through the
 * binding adapters. Bit 0x1 marks a new or wholly changed object, 0x2 a change reported with
 * property id 61, and 0x4 a full refresh from invalidateAll, so each pass can skip the writes that
 * a change did not touch. Every read and reset of these bits is done under the binding's own lock,
 * so a setter on another thread cannot lose a bit between the read and the reset.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class RowSleepSubCategoryBindingImpl extends RowSleepSubCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 4 to 6 hold the views found by id,
        // while slots 0 to 3 are filled from views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j1, 4);
        sViewsWithIds.put(R.id.l2, 5);
        sViewsWithIds.put(R.id.G0, 6);
    }

    public RowSleepSubCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 7-slot array of views, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowSleepSubCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the SleepSubCategory that
        // setData registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Clears the binding tags that let mapBindings find these views, so the tags don't stay on
        // them.
        this.ivIcon.setTag(null);
        this.lblTitle.setTag(null);
        this.relativeSubItem.setTag(null);
        this.viewHighLight.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all views even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings take
                // every branch: both of its masks, 0x5 and 0x7, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of the field, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows the variable does not belong to this layout.
        if (39 == variableId) {
            setData((com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory Data) {
        // Moves the observer from the previous object to the new one in local slot 0, so later
        // property changes on it arrive through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory Data, int fieldId) {
        // Id 0 stands for a change to the whole object, so it sets the same bit as a fresh
        // setData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // A change reported as id 61 sets only 0x2, which refreshes the highlight visibility
            // in executeBindings but not the image, title or gradient.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id returns false and leaves the flags as they are, so no rebind
        // follows.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that lands while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null Data every local below keeps its default, so the adapters receive null
        // strings and the highlight visibility gets false.
        com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory Data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataTitle = null;
        java.lang.String dataEndColor = null;
        android.graphics.drawable.GradientDrawable.Orientation dataSubCategoryOrientation = null;
        java.lang.String dataStartColor = null;
        boolean dataSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: only id 61 changed, so dirtyFlags is 0x2; 0x2 & 0x5 is 0, so these five
            // reads and the image, title and gradient writes are skipped, while 0x2 & 0x7 still
            // refreshes visibility below.
            if ((dirtyFlags & 0x5L) != 0) {

                if (Data != null) {
                    // read data.image
                    dataImage = Data.getImage();
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.endColor
                    dataEndColor = Data.getEndColor();
                    // read data.subCategoryOrientation
                    dataSubCategoryOrientation = Data.getSubCategoryOrientation();
                    // read data.startColor
                    dataStartColor = Data.getStartColor();
                }
            }

                // selected is read under the wider 0x7 mask because the visibility write needs it
                // for all three kinds of change.
                if (Data != null) {
                    // read data.selected
                    dataSelected = Data.getSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.ivIcon, dataImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.h), 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.lblTitle, dataTitle);
            com.velvera.invitefriends.utility.GradientBindingAdapters.loadImage(this.viewHighLight, false, dataStartColor, dataEndColor, 25f, 25f, 25f, 25f, dataSubCategoryOrientation);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.viewHighLight, dataSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
