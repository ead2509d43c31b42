/*
 * Binds the language bottom sheet's list to a LanguageAdapter. setAdapter stores the adapter, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under a lock and sets the adapter on the list when either bit is present. No other view
 * receives a bound value.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.focusapp.R;
import com.velvera.focusapp.ui.language.LanguageAdapter;

public class BottomSheetLanguageBindingImpl extends BottomSheetLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Assigns slots 2 to 8 by view id; slot 0, the root, and slot 1, the list, are found by tag
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.n0, 2);
    sViewsWithIds.put(R.id.l0, 3);
    sViewsWithIds.put(R.id.k0, 4);
    sViewsWithIds.put(R.id.g0, 5);
    sViewsWithIds.put(R.id.q0, 6);
    sViewsWithIds.put(R.id.u0, 7);
    sViewsWithIds.put(R.id.p1, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public BottomSheetLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots, 0 through 8, which is the highest index in the id map plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BottomSheetLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (RecyclerView) bindings[1]
        );
    // Only the list and the root were found by tag, so only their tags are cleared; imgBack at
    // slot 7 was found by id.
    this.list.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2, so the first pass sets the adapter even if
    // setAdapter is never called.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled; any other id returns false and changes nothing.
    if (1 == variableId) {
      setAdapter((LanguageAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable LanguageAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock keeps a setAdapter call made during this pass from
      // being lost.
      mDirtyFlags = 0;
    }
    LanguageAdapter Adapter = mAdapter;

    // bit 0x1: adapter changed, bit 0x2: full rebind
    if ((dirtyFlags & 0x3L) != 0) {
      // A null adapter is passed through as well, which removes any adapter the list had.
      this.list.setAdapter(Adapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
