/*
 * Shows a fixed list of OtherApp offers. The list is given at construction, and no method replaces
 * it. The GO button and the whole row both report a tap to the listener. The listener receives the
 * clicked view, the row's position, actionType 1 and the OtherApp. BottomSheetOtherEarningApps
 * acts on that item and closes.
 */
package com.velvera.focusapp.ui.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.ItemOtherAppsBinding
import listener.ItemClickListener
import reward.OtherApp

class OtherAppAdapter(private var mArrayList: List<OtherApp>,
    private val mListener: ItemClickListener?) : RecyclerView.Adapter<OtherAppAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: ItemOtherAppsBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            // Both views share one handler. The listener can tell which was pressed only from the
            // view argument.
            mBinding.btnGO.setOnClickListener(this)
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val i = bindingAdapterPosition
            mListener?.onItemClick(view, i, 1, mArrayList[i])
        }
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    /**
     * Returns the same list the adapter reads from.
     */
    fun getItems(): List<OtherApp> {
        return mArrayList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: OtherApp = mArrayList[position]
        // Only the data variable is set, and the layout binding renders everything from it.
        holder.mBinding.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemOtherAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }
}
