/*
 * Lists MembershipBenefit rows. Each row's description text comes from desc, and when textFormat
 * is present, links in that text are highlighted in the text_highlight color. A tap on a row
 * reports its position and item with actionType 1. MemberShipAdapter builds this adapter with a
 * null listener, so taps there report to no one. The list can be replaced through updateItems.
 */
package com.velvera.focusapp.ui.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.ItemMemberShipBenefitsBinding
import com.velvera.focusapp.shared.extension.highlightLinks
import com.velvera.focusapp.ui.subscription.model.MembershipBenefit
import com.monetizationlib.data.R
import listener.ItemClickListener

class MemberShipBenefitAdapter(
    private var mArrayList: ArrayList<MembershipBenefit>, private val mListener: ItemClickListener?
) : RecyclerView.Adapter<MemberShipBenefitAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: ItemMemberShipBenefitsBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            mBinding.root.setOnClickListener(this)
        }

        /**
         * The position is read at click time, so it matches the current backing list.
         */
        override fun onClick(view: View) {
            val i = bindingAdapterPosition
            mListener?.onItemClick(view, i, 1, mArrayList[i])
        }
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    /**
     * Returns the backing list itself, so changes made through it affect the rows without a notify
     * call.
     */
    fun getItems(): ArrayList<MembershipBenefit> {
        return mArrayList
    }

    /**
     * The old list is emptied before the reference is swapped; every row is rebound.
     */
    fun updateItems(myList: ArrayList<MembershipBenefit>) {
        mArrayList.clear()
        this.mArrayList = myList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: MembershipBenefit = mArrayList[position]
        holder.mBinding.memberShipBenefit = data
        // The text is assigned before highlighting, so highlightLinks works on this row's own
        // desc.
        holder.mBinding.txtDesc.text = data.desc
        holder.mBinding.let {
            // When textFormat is null, the plain desc text is left as it is.
            it.memberShipBenefit?.textFormat?.let { it1 -> it.txtDesc.highlightLinks(it1, R.color.text_highlight) }
        }
        // Applies pending binding expressions now, during this bind, instead of on a later frame.
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMemberShipBenefitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
