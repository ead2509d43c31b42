/*
 * Shows TaskModel rows through RowTaskBinding and forwards taps to an optional listener, the same
 * way EarningAdapter does. The difference is that only the row's layoutMain view takes clicks, not
 * the whole root. The list is held by reference and read both when binding and when a tap happens,
 * so it must stay in step with the notify calls.
 */
package com.velvera.focusapp.ui.home.focus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowTaskBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.TaskModel

import java.util.ArrayList

import listener.ItemClickListener

class TaskAdapter(
    private var mArrayList: ArrayList<TaskModel>,
    private val mListener: ItemClickListener?
) : RecyclerView.Adapter<TaskAdapter.ViewHolder>() {

    /**
     * The live backing list, not a copy; changes made through it show only after a notify call.
     */
    val items: ArrayList<TaskModel> get() = mArrayList

    /**
     * Swaps in the caller's list by reference rather than copying it; every row is rebound.
     */
    fun updateItems(myList: ArrayList<TaskModel>) {
        this.mArrayList = myList
        notifyDataSetChanged()
    }

    override fun getItemCount() = mArrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.task = mArrayList[position]
        // Binds immediately so a recycled row never flashes the previous task's data.
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val mBinding: RowTaskBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            // Only layoutMain listens, so a tap elsewhere in the row does nothing, and the view
            // passed to onClick is always layoutMain.
            mBinding.layoutMain.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Skips taps on rows that have no current adapter position, such as rows being
            // removed, which would otherwise index the list with -1.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            view.performHaptic()
            mListener?.onItemClick(view, bindingAdapterPosition, 1, mArrayList[bindingAdapterPosition])
        }
    }
}
