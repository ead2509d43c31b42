/*
 * Supplies the row that Paging shows at the edges of the notification list. onCreateViewHolder
 * inflates the row once, the holder wires the retry action, and bind switches the row's parts to
 * match each LoadState it is given.
 */
package com.velvera.focusapp.ui.notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.PaginStateAdapterNotificationBinding

/**
 * Header/footer row of the notification list: a loader while a page loads, the error text and a
 * retry button when it fails.
 */
class NotificationLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<NotificationLoadStateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = PaginStateAdapterNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class ViewHolder(val mBinding: PaginStateAdapterNotificationBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            // Retry is wired once, when the holder is created, and kept across every later bind.
            mBinding.loadStateRetry.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // The message text is written only for an error; for other states the old text stays
            // but is hidden by the visibility lines below.
            if (loadState is LoadState.Error) {
                mBinding.loadStateErrorMessage.text = loadState.error.localizedMessage
            }
            // Loading shows only the progress view, Error shows only the retry button and the
            // message, and NotLoading hides all three.
            mBinding.loadStateProgress.root.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            mBinding.loadStateRetry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            mBinding.loadStateErrorMessage.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        }
    }
}
