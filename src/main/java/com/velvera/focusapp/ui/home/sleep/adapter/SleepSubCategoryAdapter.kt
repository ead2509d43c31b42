/*
 * Shows sleep sub-categories in a RecyclerView where selection lives in each item's own selected
 * flag rather than in the adapter. A tap marks the tapped item selected and all others unselected,
 * then passes the item and its row binding to the listener with action code 1. The adapter sends
 * no change notification after updating the flags, so rows show them only when rebound, for
 * example after updateItems.
 */
package com.velvera.focusapp.ui.home.sleep.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowSleepSubCategoryBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory

import listener.ItemClickListener

class SleepSubCategoryAdapter(

    private var mArrayList: ArrayList<SleepSubCategory>,
    private val mListener: ItemClickListener?

) : RecyclerView.Adapter<SleepSubCategoryAdapter.ViewHolder>() {

    fun getItems(): ArrayList<SleepSubCategory>? {
        return mArrayList
    }

    private fun updateData(category: SleepSubCategory) {
        for(model in mArrayList){
            // Matching is by id, so every item sharing the tapped id is selected. For example, ids
            // [3,5,3] with a tap on 3 gives [true,false,true].
            model.selected = model.id == category.id
        }
    }

    fun updateItems(myList: ArrayList<SleepSubCategory>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mBinding: RowSleepSubCategoryBinding) :

        RecyclerView.ViewHolder(mBinding.root),
        View.OnClickListener {
        init {
            mBinding.relativeSubItem.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            performHaptic(view)
            updateData(mArrayList[absoluteAdapterPosition])
            // Unlike the category adapter, this call also hands over the tapped row's binding as a
            // fifth argument.
            mListener?.onItemClick(view, absoluteAdapterPosition, 1, mArrayList[absoluteAdapterPosition], mBinding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowSleepSubCategoryBinding =
            RowSleepSubCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: SleepSubCategory = mArrayList[position]
        holder.mBinding.data = model
        holder.mBinding.executePendingBindings()
    }
}
