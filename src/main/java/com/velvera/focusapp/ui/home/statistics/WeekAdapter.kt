/*
 * Shows WeekModel rows through data binding and marks rows selected by name. A tap runs a haptic,
 * then in a posted action selects the tapped row through setSelectedItem and passes its position
 * and model to the optional listener. getItems returns the list the adapter holds, and updateItems
 * swaps that list wholesale.
 */
package com.velvera.focusapp.ui.home.statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.RowWeekBinding
import com.velvera.focusapp.shared.extension.performHaptic
import listener.ItemClickListener

class WeekAdapter(private var mArrayList: ArrayList<WeekModel>, private val mListener: ItemClickListener?)
    : RecyclerView.Adapter<WeekAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    fun getItems(): ArrayList<WeekModel> {
        return mArrayList
    }

    /**
     * The name match ignores case, so "tue" selects a row named "Tue". A null or unknown name
     * leaves every row unselected, and rows sharing a name are all selected. Every row is then
     * rebound so that both the old and the new selection redraw.
     */
    fun setSelectedItem(selectedName: String?) {
        for (item in mArrayList) {
            item.selected = item.name.equals(selectedName, true)
        }

        notifyItemRangeChanged(0, mArrayList.size)
    }

    fun updateItems(myList: ArrayList<WeekModel>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mArrayList[position]
        holder.mBinding.week = model
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val mBinding: RowWeekBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            view.performHaptic()

            // the position is read again when the posted action runs
            view.post {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@post
                setSelectedItem(mArrayList[bindingAdapterPosition].name)
                mListener?.onItemClick(view, bindingAdapterPosition, 1, mArrayList[bindingAdapterPosition])
            }
        }
    }
}
