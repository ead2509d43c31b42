/*
 * Draws a horizontal step indicator with one row per step, maxProgress rows in total. A row is
 * selected when its position is below progress, and every row except the last shows a connector
 * line. With progress 3 and maxProgress 5, rows 0–2 are selected and row 4 has no line.
 */
package com.velvera.focusapp.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velvera.focusapp.databinding.RowStepViewDownloadBinding

class AppInstallProgressAdapter(val progress: Int, private val maxProgress: Int) : RecyclerView.Adapter<AppInstallProgressAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: RowStepViewDownloadBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.apply {
                // With few steps, stretch each connector line to share the screen width
                if (maxProgress < 7) {
                    // The screen width is divided among maxProgress + 2 slots, so a 1080-pixel
                    // screen with 5 steps gives 154-pixel lines.
                    viewLine.layoutParams.width = rootConstraintLayout.resources.displayMetrics.widthPixels / (maxProgress + 2)
                }
            }
        }
    }

    override fun getItemCount(): Int = maxProgress

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.apply {
            rootConstraintLayout.isSelected = position < progress
            viewLine.isVisible = (maxProgress - 1 != position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowStepViewDownloadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
