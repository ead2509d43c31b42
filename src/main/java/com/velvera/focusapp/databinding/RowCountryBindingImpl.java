/*
 * Concrete binding that shows a Country's name in tvItemName and mirrors its selected flag as the
 * view's selected state. Three dirty bits record what changed: a new or wholly changed country, a
 * change reported with field id 61, and a full refresh. executeBindings snapshots those bits and
 * updates only what they reach, so a change to the selection alone leaves the text untouched.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowCountryBindingImpl extends RowCountryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes and no id table: both views are found by the mapping's own lookup, and
    // their tags are cleared afterwards.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means the country was replaced or wholly changed, 0x2 means field id 61 changed, and
   * 0x4 is the full refresh set by invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public RowCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RowCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mDirtyFlags = 0x4L;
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
    // Only this id is accepted, and it matches the id that setCountry passes to
    // notifyPropertyChanged.
    if (38 == variableId) {
      setCountry((com.velvera.focusapp.shared.model.Country) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountry(@Nullable com.velvera.focusapp.shared.model.Country Country) {
    updateRegistration(0, Country);
    this.mCountry = Country;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCountry((com.velvera.focusapp.shared.model.Country) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountry(com.velvera.focusapp.shared.model.Country Country, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvera.focusapp.shared.model.Country country = mCountry;
    boolean countrySelected = false;
    java.lang.String countryName = null;

    // Mask 0x7 matches any bit, so selected is re-read on every rebind; a null country leaves it
    // false.
    if ((dirtyFlags & 0x7L) != 0) {
        if (country != null) {
          // read country.selected
          countrySelected = country.getSelected();
        }
        // Mask 0x5 leaves out 0x2: for flags of 0x2 alone, 0x2 & 0x5 is 0, so the name is not
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
          if (country != null) {
            // read country.name
            countryName = country.getName();
          }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.tvItemName.setSelected(countrySelected);
    }
    // For example, after setCountry the flags are 0x1, which passes both masks, so the row gets
    // both its selected state and its text. With a null country, the text is set to null.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, countryName);
    }
  }
}
