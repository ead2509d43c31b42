/*
 * Implements the week row binding. setWeek stores the model, marks it dirty and schedules a
 * rebind, and executeBindings later copies the model's name and selected state into the text view.
 * A dirty bit mask, read and written under the instance lock, links the two. Property changes on
 * the model reach onFieldChange through the registration that setWeek makes, and they set the same
 * bit.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowWeekBindingImpl extends RowWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the first executeBindings pass applies values even if setWeek
     * is never called. Bit 0x1 marks the model and bit 0x2 is the one invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public RowWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views collected: index 0 is the root LinearLayout and index 1 is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which setWeek uses as local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings tests the 0x3 mask and
                // re-reads the model for either bit.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 78 is the BR id of the "week" variable
        if (78 == variableId) {
            setWeek((com.velvera.focusapp.ui.home.statistics.WeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable com.velvera.focusapp.ui.home.statistics.WeekModel Week) {
        // Moves the change listener from the previous model to this one, so later property changes
        // on the new model set the dirty bit.
        updateRegistration(0, Week);
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((com.velvera.focusapp.ui.home.statistics.WeekModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeek(com.velvera.focusapp.ui.home.statistics.WeekModel Week, int fieldId) {
        // 0 is the BR id for "all properties"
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
        // Taking and clearing the flags under the lock means a setWeek that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weekName = null;
        com.velvera.focusapp.ui.home.statistics.WeekModel week = mWeek;
        boolean weekSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null and the selected state false, which blanks the
                // row.
                if (week != null) {
                    // read week.selected
                    weekSelected = week.getSelected();
                    // read week.name
                    weekName = week.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvItemName.setSelected(weekSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, weekName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): week
        flag 1 (0x2L): null
    flag mapping end*/
}
