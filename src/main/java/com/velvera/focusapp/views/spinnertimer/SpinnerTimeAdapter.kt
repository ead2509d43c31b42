/*
 * Shows a list of integers as rows of text, one per item, each set on the inflated row's root
 * view. Items -2 and -1 are sentinels shown as string resources, and every other value is shown
 * through formatTwoDigits. The DiffUtil callback lets submitted lists rebind only the rows whose
 * values changed.
 */
package com.velvera.focusapp.views.spinnertimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutSpinnerTimerItemBinding

class SpinnerTimeAdapter : ListAdapter<Int, SpinnerTimeAdapter.DefaultTickerViewHolder>(diffUtil) {

    override fun onBindViewHolder(holder: DefaultTickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTime(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultTickerViewHolder {
        val binding =
            LayoutSpinnerTimerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultTickerViewHolder(binding)
    }

    inner class DefaultTickerViewHolder(val mBinding: LayoutSpinnerTimerItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindTime(item: Int) {
            // Only -2 and -1 are reserved markers; any other value, including other negatives,
            // goes to the else branch.
            when (item) {
                -2 -> {
                    mBinding.root.text =
                        mBinding.root.context.getString(R.string.S0)
                }

                -1 -> {
                    mBinding.root.text =
                        mBinding.root.context.getString(R.string.i)
                }

                else -> {
                    mBinding.root.text = item.formatTwoDigits()
                }
            }
        }
    }

    companion object {
        private val diffUtil: DiffUtil.ItemCallback<Int> =
            object : DiffUtil.ItemCallback<Int>() {
                override fun areContentsTheSame(old: Int, new: Int): Boolean {
                    return old == new
                }

                override fun areItemsTheSame(old: Int, new: Int): Boolean {
                    // An Int's hashCode is its own value, so this compares the numbers themselves,
                    // and duplicate values in one list look like the same item.
                    return old.hashCode() == new.hashCode()
                }
            }
    }
}
