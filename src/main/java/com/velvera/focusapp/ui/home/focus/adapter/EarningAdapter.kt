/*
 * Shows a list of WeekData rows in a RecyclerView through the RowEarningBinding layout and reports
 * taps on a row to an optional listener. The adapter holds the caller's list by reference.
 * onBindViewHolder reads it by position, and the click handler reads it again when the tap
 * happens. A list that changes without a notify call can therefore leave the rows on screen out of
 * step with what a click reports.
 */
package com.velvera.focusapp.ui.home.focus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowEarningBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.WeekData

import java.util.ArrayList

import listener.ItemClickListener

class EarningAdapter(
    private var mArrayList: ArrayList<WeekData>,
    private val mListener: ItemClickListener?
) : RecyclerView.Adapter<EarningAdapter.ViewHolder>() {

    /**
     * Returns the live backing list, not a copy, so edits made through it need a notify call
     * before the rows change.
     */
    val items: ArrayList<WeekData> get() = mArrayList

    /**
     * Replaces the list by reference, so later changes the caller makes to myList show up here;
     * every row is rebound.
     */
    fun updateItems(myList: ArrayList<WeekData>) {
        this.mArrayList = myList
        notifyDataSetChanged()
    }

    override fun getItemCount() = mArrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.task = mArrayList[position]
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowEarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val mBinding: RowEarningBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A row that is being removed or is waiting for layout has no adapter position, and
            // indexing the list with it would fail.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            view.performHaptic()
            mListener?.onItemClick(view, bindingAdapterPosition, 1, mArrayList[bindingAdapterPosition])
        }
    }
}
