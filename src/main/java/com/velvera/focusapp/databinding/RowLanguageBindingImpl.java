/*
 * Shows a Language in its row: the name goes into the text view, and the language's selected flag
 * drives the selected state of both the name view and the image view. setLanguage registers the
 * model for change notices, and onChangeLanguage turns those notices into dirty bits.
 * executeBindings then reads and clears the bits and refreshes only the affected views.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class RowLanguageBindingImpl extends RowLanguageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The label has no binding expression, so it is found by its id and placed at index 3 rather
    // than located by a binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lblAutoTranslated, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatImageView mboundView1;

  // bit flags
  private long mDirtyFlags = -1;

  public RowLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the image at 1, the name at 2 and the label at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The image view has no public field. It is held here so that it can mirror the selection.
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvItemName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is a full rebind, 0x1 a new or wholly changed language, and 0x2 a change to field id
      // 61.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 53 is the binding id of the "language" variable
    if (53 == variableId) {
      setLanguage((com.velvera.focusapp.shared.model.Language) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLanguage(@Nullable com.velvera.focusapp.shared.model.Language Language) {
    // Moves the observer to the new language before storing it, or drops the observer when the
    // value is null.
    updateRegistration(0, Language);
    this.mLanguage = Language;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLanguage((com.velvera.focusapp.shared.model.Language) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLanguage(com.velvera.focusapp.shared.model.Language Language, int fieldId) {
    // 0 means the whole object changed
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
    // Taking and clearing the flags under the lock keeps a change that arrives mid-pass for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvera.focusapp.shared.model.Language language = mLanguage;
    java.lang.String languageName = null;
    boolean languageSelected = false;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {

        if (language != null) {
          // read language.name
          languageName = language.getName();
        }
      }


        // A null language leaves the name null and selected false, which clears the text and
        // deselects both views.
        if (language != null) {
          // read language.selected
          languageSelected = language.getSelected();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setSelected(languageSelected);
      this.tvItemName.setSelected(languageSelected);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, languageName);
    }
  }

}
