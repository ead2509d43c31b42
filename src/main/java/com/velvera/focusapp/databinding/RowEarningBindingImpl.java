/*
 * Copies a WeekData item into the earning row's views. setTask stores the item, sets a dirty bit
 * and schedules a rebind. executeBindings later takes and clears the bits under a lock, reads the
 * item's image, name, focus time and two colors, and hands them to the app's binding adapters. The
 * item itself is not observed, so changes inside a WeekData reach the views only when setTask is
 * called again.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.google.android.material.card.MaterialCardView;

public class RowEarningBindingImpl extends RowEarningBinding {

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
  private final MaterialCardView mboundView0;

  // bit flags
  private long mDirtyFlags = -1;

  public RowEarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array from the inflated tree: the card root goes at index 0
    // and the child views at 1 to 4. No id or include tables are needed, since both are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RowEarningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.imageBackground.setTag(null);
    this.imgTask.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.txtTimer.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind and 0x1 means a new task. Overwriting instead of OR-ing is
      // harmless, because the 0x3 mask in executeBindings covers both bits.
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

  /**
   * Returns false for any id other than the task id, so the caller learns the variable does not
   * belong here. A non-WeekData value for that id fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 71 is the binding id of the "task" variable
    if (71 == variableId) {
      setTask((com.velvera.focusapp.ui.home.focus.model.WeekData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTask(@Nullable com.velvera.focusapp.ui.home.focus.model.WeekData Task) {
    this.mTask = Task;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the task changed. requestRebind then schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setTask that arrives during this pass
    // sets a fresh bit and triggers another pass, rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String taskTaskImage = null;
    com.velvera.focusapp.ui.home.focus.model.WeekData task = mTask;
    java.lang.String taskFormattedFocusTime = null;
    java.lang.String taskTaskName = null;
    java.lang.String taskTaskStartColor = null;
    java.lang.String taskTaskEndColor = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null task every value stays null, so the adapters receive nulls and the row does
        // not keep the previous item's data.
        if (task != null) {
          // read task.taskImage
          taskTaskImage = task.getTaskImage();
          // read task.formattedFocusTime
          taskFormattedFocusTime = task.getFormattedFocusTime();
          // read task.taskName
          taskTaskName = task.getTaskName();
          // read task.taskStartColor
          taskTaskStartColor = task.getTaskStartColor();
          // read task.taskEndColor
          taskTaskEndColor = task.getTaskEndColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.velvera.invitefriends.utility.GradientBindingAdapters.setGradient(this.imageBackground, false, taskTaskStartColor, taskTaskEndColor, (float) 12, (float) 12, (float) 12, (float) 12, android.graphics.drawable.GradientDrawable.Orientation.TL_BR);
      com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.imgTask, taskTaskImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgTask.getContext(), R.drawable.ic_task_placeholder), 0);
      com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTimer, taskFormattedFocusTime);
      com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTitle, taskTaskName);
    }
    // Only a full invalidation reaches this step. For example, setTask alone gives flags 0x1, and
    // 0x1 & 0x2 is 0, so the title's selected state is not reapplied.
    if ((dirtyFlags & 0x2L) != 0) {

      com.velvera.focusapp.utility.ViewBindingAdapters.setIsSelected(this.txtTitle, true);
    }
  }
}
