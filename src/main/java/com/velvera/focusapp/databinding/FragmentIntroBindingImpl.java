/*
 * Binds an Intro model to an onboarding screen holding a logo image, a title and a description
 * inside a ConstraintLayout, using the data binding library. setData registers the model for
 * change tracking, stores it, sets a dirty bit and asks for a rebind. A later executeBindings pass
 * reads the model's image, placeholder, title and description and hands them to
 * ViewBindingAdapters. mDirtyFlags is the state shared by the setters, the change callbacks and
 * the binding pass, and every access to it holds a lock on this object.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class FragmentIntroBindingImpl extends FragmentIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 of the bindings array are filled by looking up views with these ids; slots
        // 0 to 3 come from tagged views in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l0, 4);
        sViewsWithIds.put(R.id.k0, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array, and the private constructor
        // then casts its entries into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only the Intro model,
        // which setData registers at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; the two guidelines are found
        // by id, so they have no tag to clear.
        this.imageLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills the views even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with the data bit 0x1 it forms the 0x3 mask
                // that executeBindings tests, so either bit refreshes all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is queued but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the id of the "data" variable
        if (39 == variableId) {
            setData((com.velvera.focusapp.ui.useronboarding.model.Intro) variable);
        }
        else {
            // Returns false for any id other than 39.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velvera.focusapp.ui.useronboarding.model.Intro Data) {
        // Moves the local field 0 observer to the new model, so property changes on the old model
        // no longer reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as 0x2 from invalidateAll, intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.velvera.focusapp.ui.useronboarding.model.Intro) object, fieldId);
        }
        // Returning false tells the base class that no rebind is needed for this change.
        return false;
    }
    private boolean onChangeData(com.velvera.focusapp.ui.useronboarding.model.Intro Data, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids, which are changes to single properties, set no bit and return false, so
        // the views are not refreshed for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.useronboarding.model.Intro data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataDescription = null;
        android.graphics.drawable.Drawable dataPlaceHolder = null;
        java.lang.String dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model every value stays null, and the adapters get null image,
                // placeholder, title and description. Example: after setData(null) the flags are
                // 0x1, 0x1 & 0x3 is non-zero, and all three views are reset with nulls.
                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.placeHolder
                    dataPlaceHolder = data.getPlaceHolder();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters run on every pass where either bit is set, even when the model's values
            // did not change.
            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.imageLogo, dataImage, dataPlaceHolder, 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtDescription, dataDescription);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTitle, dataTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
