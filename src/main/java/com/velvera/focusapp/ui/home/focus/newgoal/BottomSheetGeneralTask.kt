/*
 * Shows a list of task templates in a bottom sheet. The row whose title matches the preselected
 * string is marked, and the tapped template goes back through a callback. newInstance stores the
 * selection, list and callback on the fragment, and init later builds the adapter from those
 * fields, so they must be set before init runs. Tapping a row fires the callback and then
 * dismisses the sheet, while the back image only dismisses it.
 */
package com.velvera.focusapp.ui.home.focus.newgoal

import android.view.View
import com.velvera.focusapp.databinding.BottomSheetGeneralTaskBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel
import listener.ItemClickListener

class BottomSheetGeneralTask :
    BaseBottomSheetFragment<BottomSheetGeneralTaskBinding>(BottomSheetGeneralTaskBinding::inflate, false, true, false),
    ItemClickListener, View.OnClickListener {

    companion object {
        fun newInstance(
            selectedTask : String?,
            taskList : ArrayList<TaskTemplateModel>?,
            listener: (TaskTemplateModel) -> Unit
        ) : BottomSheetGeneralTask =
            BottomSheetGeneralTask().apply {
                mSelectedTask = selectedTask ?: ""
                this.taskList = taskList ?: arrayListOf()
                this.mListeners = listener
            }
    }

    private var mListeners: ((TaskTemplateModel) -> Unit)? = null
    private var taskList: ArrayList<TaskTemplateModel> = arrayListOf()
    private var mSelectedTask = ""

    override fun init() {
        super.init()
        binding.listener = this
        setTaskListAdapter(taskList)
    }

    private fun setTaskListAdapter(list: ArrayList<TaskTemplateModel>) {
        binding.adapter =
            GeneralTaskAdapter(list, this)
        // Marks each row whose title equals mSelectedTask as selected and clears the flag on every
        // other row.
        binding.adapter?.setSelectedItem(mSelectedTask)
    }

    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        // The adapter passes the tapped template as the only vararg. A null model skips the
        // callback, but the sheet is still dismissed.
        val model = objects[0] as TaskTemplateModel?
        model?.let { mListeners?.invoke(it) }
        dismiss()
    }

    override fun onClick(v: View?) {
        // Haptic feedback runs for any clicked view, even one that matches no branch below.
        v?.performHaptic()
        when (v) {
            binding.imgBack -> {
                dismiss()
            }
        }
    }
}
