/*
 * Binds a TaskModel to a task row: setTask stores and observes the task, and executeBindings reads
 * its name, image, times, percentage, colour and running state and writes them into the views
 * through ViewBindingAdapters. The running state decides the content: a stopped task shows its
 * percentage with a percent sign, and the not-running flag drives the visibility of goal time,
 * status, timer and current label. Bits 0x1 and 0x2 in mDirtyFlags mark a task change and a full
 * refresh. Bits 0x4 and 0x8 are set only on a local copy inside executeBindings, to choose the
 * percentage branch.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class RowTaskBindingImpl extends RowTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all nine views, the root included, are found through the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable local field, the TaskModel that setTask keeps in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imgTask.setTag(null);
        this.layoutMain.setTag(null);
        // The root RelativeLayout in slot 0 has no field in RowTaskBinding, so this class keeps
        // its own reference in order to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCompletedPercent.setTag(null);
        this.txtCurrentLabel.setTag(null);
        this.txtGoalTime.setTag(null);
        this.txtStatus.setTag(null);
        this.txtTimer.setTag(null);
        this.txtTitle.setTag(null);
        this.setRootTag(root);
        // Starts with the full-refresh bit, so the first pass runs even if setTask is never called
        // and writes the null-task defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that reaches the txtTitle setIsSelected(true) call at the
                // end of executeBindings.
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
        // 71 matches the id that setTask passes to notifyPropertyChanged; other ids return false.
        if (71 == variableId) {
            setTask((com.velvera.focusapp.ui.home.focus.model.TaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.velvera.focusapp.ui.home.focus.model.TaskModel Task) {
        // Drops the observer on the previous task and watches the new one in slot 0, so its change
        // notifications reach onChangeTask.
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
                return onChangeTask((com.velvera.focusapp.ui.home.focus.model.TaskModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(com.velvera.focusapp.ui.home.focus.model.TaskModel Task, int fieldId) {
        // Only id 0, a change to the whole task, raises a bit; notifications for a single
        // TaskModel property return false below and do not refresh the row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setTask that lands during this pass sets a new
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.ui.home.focus.model.TaskModel task = mTask;
        boolean taskUserTaskRunning = false;
        java.lang.String taskTaskDurationFormattedTime = null;
        java.lang.String txtGoalTimeAndroidStringIGoalTimeColonTaskTaskDurationFormattedTime = null;
        java.lang.String taskTaskImage = null;
        java.lang.String taskTodaysFormattedTime = null;
        java.lang.String taskTaskName = null;
        long taskPercentage = 0;
        java.lang.String runningTxtCompletedPercentAndroidStringRunningPercentageS = null;
        boolean runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE = false;
        java.lang.String taskPercentageColor = null;

        // Either bit 0x1 or 0x2 leads here. With a null task the reads are skipped and running
        // stays false, so the row is laid out as not running, and string concatenation turns the
        // null duration into the text null after the colon.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.userTaskRunning
                    taskUserTaskRunning = task.isUserTaskRunning();
                    // read task.taskDurationFormattedTime
                    taskTaskDurationFormattedTime = task.getTaskDurationFormattedTime();
                    // read task.taskImage
                    taskTaskImage = task.getTaskImage();
                    // read task.todaysFormattedTime
                    taskTodaysFormattedTime = task.getTodaysFormattedTime();
                    // read task.taskName
                    taskTaskName = task.getTaskName();
                    // read task.percentageColor
                    taskPercentageColor = task.getPercentageColor();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits exist only in the local copy and are never stored back; they record
                // which way the percentage text goes in the steps below.
                if (taskUserTaskRunning) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read !task.userTaskRunning
            runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE = !taskUserTaskRunning;
            // read (txtGoalTime.getResources().getString(R.string.i0)) + (": ") + task.taskDurationFormattedTime
            txtGoalTimeAndroidStringIGoalTimeColonTaskTaskDurationFormattedTime = (txtGoalTime.getResources().getString(R.string.i0)) + (": ") + (taskTaskDurationFormattedTime);
        }

        // Example: a stopped task with percentage 40 set 0x4 above, so this block builds 40%; a
        // null task also sets 0x4 and builds 0%, since taskPercentage keeps its default.
        if ((dirtyFlags & 0x4L) != 0) {



                if (task != null) {
                    // read task.percentage
                    taskPercentage = task.getPercentage();
                }


                // read task.percentage + ("%")
                runningTxtCompletedPercentAndroidStringRunningPercentageS = (taskPercentage) + ("%");
        }

        // For a running task 0x8 was set instead, the block above was skipped, and the text is
        // taken from R.string.J.
        if ((dirtyFlags & 0x3L) != 0) {
                // a running task shows a label in place of its percentage
                if (taskUserTaskRunning) {
                    runningTxtCompletedPercentAndroidStringRunningPercentageS = txtCompletedPercent.getResources().getString(R.string.J);
                }
        }
        // Every view write that depends on the task sits behind 0x3, so a task change or a full
        // refresh rewrites all of them together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.imgTask, taskTaskImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgTask.getContext(), R.drawable.c), 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsSelected(this.layoutMain, taskUserTaskRunning);
            // txtCompletedPercent is passed true on every pass, whatever the running state.
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.txtCompletedPercent, true);
            com.velvera.focusapp.utility.ViewBindingAdapters.setTextColor(this.txtCompletedPercent, taskPercentageColor);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtCompletedPercent, runningTxtCompletedPercentAndroidStringRunningPercentageS);
            // txtCurrentLabel gets the not-running flag through setInvisible, while goal time,
            // status and timer get the same flag through setIsVisible.
            com.velvera.focusapp.utility.ViewBindingAdapters.setInvisible(this.txtCurrentLabel, runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.txtGoalTime, runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtGoalTime, txtGoalTimeAndroidStringIGoalTimeColonTaskTaskDurationFormattedTime);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.txtStatus, runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.txtTimer, runningTxtCurrentLabelTxtGoalTimeTxtStatusTxtTimerViewGONEViewVISIBLE);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTimer, taskTodaysFormattedTime);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtTitle, taskTaskName);
        }
        // Example: setTask alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so the title's
        // selected state is set only after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setIsSelected(this.txtTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): task.userTaskRunning is false
        flag 3 (0x8L): task.userTaskRunning is true
    flag mapping end*/
}
