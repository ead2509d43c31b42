/*
 * Concrete binding for the load-state layout, which binds no variables of its own and mainly
 * drives the included loading-notification binding. The constructor maps four slots, registers the
 * child as a contained binding and invalidates. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the child as well. executeBindings clears the local
 * flags, then runs the child's pending bindings.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class PaginStateAdapterNotificationBindingImpl extends PaginStateAdapterNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized to the four binding slots. It records that the root, slot 0,
    // holds layout_loading_notification, bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_loading_notification"},
        new int[] {1},
        new int[] {com.velvera.focusapp.R.layout.layout_loading_notification});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadStateErrorMessage, 2);
    sViewsWithIds.put(R.id.loadStateRetry, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  public PaginStateAdapterNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the RelativeLayout root and slot 1 is the included child binding; slots 2 and 3
    // come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PaginStateAdapterNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.velvera.focusapp.databinding.LayoutLoadingNotificationBinding) bindings[1]
        , (android.widget.Button) bindings[3]
        );
    // Attaching the child as a contained binding ties it to this one, so it is listened to through
    // slot 0 and rebinds along with the parent.
    setContainedBinding(this.loadStateProgress);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh reaches the included layout.
    loadStateProgress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending work here, even when the local flags are clear.
    if (loadStateProgress.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout observes with the same owner.
    loadStateProgress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadStateProgress((com.velvera.focusapp.databinding.LayoutLoadingNotificationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadStateProgress(com.velvera.focusapp.databinding.LayoutLoadingNotificationBinding LoadStateProgress, int fieldId) {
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
    // No expressions are bound locally, so clearing the flags is the whole local step before the
    // child is executed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(loadStateProgress);
  }
}
