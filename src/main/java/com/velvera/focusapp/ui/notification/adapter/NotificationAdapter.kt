/*
 * Pages Notification items into RecyclerView rows and shows each row's date label and separator
 * line only when its formatted date differs from the row above it. A row click goes through the
 * ViewHolder, which checks that its position is still valid, plays haptic feedback and passes the
 * item to the optional listener.
 */
package com.velvera.focusapp.ui.notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowNotificationBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.notification.model.Notification

import listener.ItemClickListener

class NotificationAdapter(private val mListener: ItemClickListener?) :
    PagingDataAdapter<Notification, NotificationAdapter.ViewHolder>(NotificationDiffUtilCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a row not loaded yet, so model is nullable below.
        val model = getItem(position)
        holder.mBinding.notification = model
        // The first row has no row above it, so it always shows its date header.
        if (position == 0) {
            holder.mBinding.txtDateLabel.visibility = View.VISIBLE
            holder.mBinding.layoutSeparator.line.visibility = View.VISIBLE

        } else {
            // The date header is shown only when the date differs from the previous item's
            val prevModel = snapshot().items[position - 1]
            val hasDateChanged = prevModel.getFormattedDate(holder.mBinding.txtDateLabel) !=
                    model?.getFormattedDate(holder.mBinding.txtDateLabel)

            holder.mBinding.txtDateLabel.visibility = if (hasDateChanged) View.VISIBLE else View.GONE
            holder.mBinding.layoutSeparator.line.visibility = if (hasDateChanged) View.VISIBLE else View.GONE
        }

        // Applies the binding now so the row is laid out with this item's data.
        holder.mBinding.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val mBinding: RowNotificationBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder is removed or awaiting layout, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) return
            view.performHaptic()
            mListener?.onItemClick(view, position, 1, getItem(position))
        }
    }

}
