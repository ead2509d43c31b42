/*
 * Keeps the name and timer views of a general task row in step with a TaskTemplateModel. setTask
 * also registers the model as observable field 0, so change notices from the model reach
 * onFieldChange. onFieldChange sets a dirty bit and lets the library schedule a rebind.
 * executeBindings then updates only the parts whose bits are set: the selection state, or the
 * title and duration text.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowGeneralTaskBindingImpl extends RowGeneralTaskBinding  {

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
  private final ConstraintLayout mboundView0;

  // bit flags
  private long mDirtyFlags = -1;

  public RowGeneralTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the constraint root at index 0, the name view at 1 and the timer view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowGeneralTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared, matching the single registration of the task in setTask.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvItemName.setTag(null);
    this.txtTimer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means a full rebind. Bit 0x1 means the task was replaced or changed as a whole,
      // and 0x2 means field id 61 changed on it.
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
    // 71 is the binding id of the "task" variable
    if (71 == variableId) {
      setTask((com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTask(@Nullable com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel Task) {
    // Registering before storing moves the observer from any previous model to this one. Passing
    // null only drops the old observer.
    updateRegistration(0, Task);
    this.mTask = Task;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Returning true makes the base class schedule a rebind. Any other local field leaves the
        // views alone.
        return onChangeTask((com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTask(com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel Task, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String taskTaskDurationFormattedTime = null;
    java.lang.String taskTitle = null;
    com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel task = mTask;
    boolean taskSelected = false;

    // 0x7 covers every bit, so selection is recomputed on any change. The text reads inside need
    // 0x1 or 0x4.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {

        if (task != null) {
          // read task.taskDurationFormattedTime
          taskTaskDurationFormattedTime = task.getTaskDurationFormattedTime();
          // read task.title
          taskTitle = task.getTitle();
        }
      }


        // A null task leaves selected false and both strings null, which clears the texts and
        // deselects the name.
        if (task != null) {
          // read task.selected
          taskSelected = task.getSelected();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.tvItemName.setSelected(taskSelected);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, taskTitle);
      com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTimer, taskTaskDurationFormattedTime);
    }
  }
}
