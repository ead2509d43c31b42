/*
 * Shows sleep categories in a RecyclerView with one highlighted row. lastSelectedItem holds that
 * position. A tap stores the tapped position, rebinds every row so only that one shows
 * viewHighLight, then reports the item to the listener with action code 1. updateItems swaps the
 * backing list and redraws all rows but keeps lastSelectedItem unchanged.
 */
package com.velvera.focusapp.ui.home.sleep.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowSleepCategoryBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory

import listener.ItemClickListener

class SleepCategoryAdapter(

    private var mArrayList: ArrayList<SleepCategory>,
    private val mListener: ItemClickListener?

) : RecyclerView.Adapter<SleepCategoryAdapter.ViewHolder>() {


    /**
     * Starting at 0 means the first row is highlighted before any tap. A position past the end of
     * a shorter list after updateItems highlights no row.
     */
    var lastSelectedItem = 0

    fun getItems(): ArrayList<SleepCategory>? {
        return mArrayList
    }

    fun updateItems(myList: ArrayList<SleepCategory>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mBinding: RowSleepCategoryBinding) :

        RecyclerView.ViewHolder(mBinding.root),
        View.OnClickListener {
        init {
            mBinding.layoutMain.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            performHaptic(view)
            lastSelectedItem = absoluteAdapterPosition
            // Rebinding the whole range clears the old highlight without needing to know which row
            // had it.
            notifyItemRangeChanged(0, mArrayList.size)
            mListener?.onItemClick(view, absoluteAdapterPosition, 1, mArrayList[absoluteAdapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowSleepCategoryBinding =
            RowSleepCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: SleepCategory = mArrayList[position]
        holder.mBinding.data = model
        holder.mBinding.executePendingBindings()
        // Visibility is set on every bind, so recycled views never keep a stale highlight.
        holder.mBinding.viewHighLight.visibility = if (position == lastSelectedItem ) View.VISIBLE else View.GONE
    }
}
