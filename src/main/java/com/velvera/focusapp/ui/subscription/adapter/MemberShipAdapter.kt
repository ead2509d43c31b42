/*
 * Lists MemberShip packages in a RecyclerView and gives each row its own nested
 * MemberShipBenefitAdapter for its benefitInfo. A tap marks that row's package as selected through
 * setSelectedItem, then reports the row's position and item to the listener with actionType 1. The
 * selection is stored in each item's isSelected flag, and setSelectedItem makes no notify call.
 */
package com.velvera.focusapp.ui.subscription.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.ItemMemberShipBinding
import com.velvera.focusapp.ui.subscription.model.MemberShip
import listener.ItemClickListener

class MemberShipAdapter(
    private var mArrayList: MutableList<MemberShip>, private val mListener: ItemClickListener?
) : RecyclerView.Adapter<MemberShipAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: ItemMemberShipBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // This is the position at the moment of the click, and it indexes the current backing
            // list.
            val i = bindingAdapterPosition
            setSelectedItem(mArrayList[i])
            mListener?.onItemClick(view, i, 1, mArrayList[i])
        }
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    fun getItems(): List<MemberShip> {
        return mArrayList
    }

    /**
     * Sets isSelected on every item by comparing packageIds. For ids 1, 2 and 3, selecting the
     * item with id 2 makes only the middle item true. Items that share an id are all selected
     * together. With a null argument, only items whose packageId is null become selected.
     */
    fun setSelectedItem(memberShip: MemberShip?) {
        run {
            mArrayList.forEach { item ->
                item.isSelected = item.packageId == memberShip?.packageId
            }
        }
    }

    /**
     * The old list is emptied before the reference is swapped, so any other holder of that list
     * sees it cleared. Every row is then rebound.
     */
    fun updateItems(myList: ArrayList<MemberShip>) {
        mArrayList.clear()
        this.mArrayList = myList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: MemberShip = mArrayList[position]
        holder.mBinding.memberShip = data
        // A null benefitInfo leaves the nested adapter null, so that row shows no benefits.
        holder.mBinding.adapter = holder.mBinding.memberShip?.benefitInfo?.let {
            MemberShipBenefitAdapter(it, null)
        }
        // Logs at error level on every bind.
        Log.e("hasSubscribed", holder.mBinding.memberShip?.hasSubscribed.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemMemberShipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }
}
