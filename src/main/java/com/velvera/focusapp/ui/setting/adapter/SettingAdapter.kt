/*
 * Shows a list of Setting items as RowSettingBinding rows and passes row clicks to an optional
 * ItemClickListener. The adapter holds the list by reference. addItems appends to it, and
 * updateItems swaps in a new list, with both forcing a full redraw. A click on the row whose
 * setting id is 6 toggles its switch and writes the new state into that item before the listener
 * is called.
 */
package com.velvera.focusapp.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.RowSettingBinding
import com.velvera.focusapp.shared.extension.applyClickEffect
import com.velvera.focusapp.ui.setting.model.Setting
import listener.ItemClickListener

class SettingAdapter(
    private var mArrayList: ArrayList<Setting>,
    private val mListener: ItemClickListener?
) :
    RecyclerView.Adapter<SettingAdapter.ViewHolder>() {


    /**
     * Appends into the list object the adapter currently holds, so a list the caller passed in
     * earlier grows too.
     */
    fun addItems(myList: ArrayList<Setting>) {
        mArrayList.addAll(myList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    /**
     * Returns the held list itself, so changes made through it show up only after a notify call.
     */
    fun getItems(): ArrayList<Setting> {
        return mArrayList
    }

    fun updateItems(myList: ArrayList<Setting>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mArrayList[position]
        holder.mBinding.btnItem.isSelected = true
        holder.mBinding.setting = data
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val mBinding: RowSettingBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            view.applyClickEffect()
            val position = bindingAdapterPosition
            if (mBinding.setting?.id == 6) {
                mBinding.btnSwitch.toggle()
                // The item keeps the switch state as the text "true" or "false".
                mArrayList[position].value = mBinding.btnSwitch.isChecked.toString()
            }
            // The third argument is always 1. For id 6 the listener receives the item after its
            // value was updated.
            mListener?.onItemClick(view, position, 1, mArrayList[position]!!)
        }
    }
}
