/*
 * Shows a list of code-point strings as emoji in a RecyclerView, drawing the row whose string
 * equals mSelected in its selected state. A tap on a row stores that row's string as the
 * selection, rebinds that row and passes the position and string to the optional listener.
 */
package com.velvera.focusapp.ui.rate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.RowRateEmojiBinding
import com.velvera.focusapp.shared.extension.performHaptic
import listener.ItemClickListener

class RateAdapter(private var mArrayList: ArrayList<String>, private val mListener: ItemClickListener?) : RecyclerView.Adapter<RateAdapter.ViewHolder>() {

    /**
     * Rows are matched to this by string equality in onBindViewHolder, and setting it does not
     * refresh any row by itself.
     */
    var mSelected: String? = null
    fun setSelectedItem(item: String?) {
        mSelected = item
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }
    fun getItems(): ArrayList<String> {
        return mArrayList;
    }

    fun updateItems(myList: ArrayList<String>) {
        // The given list is kept as the adapter's own reference and every row is rebound.
        mArrayList = myList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mArrayList.get(position)
        holder.mBinding.txtEmoji.text = value(item)
        holder.mBinding.txtEmoji.isSelected = mSelected == item
    }

    // Turns a "U+XXXX" code point notation into the emoji it stands for
    private fun value(item: String): String {
        // For example, "U+1F600" becomes "0x1F600", which Integer.decode reads as hex 128512, and
        // Character.toChars turns that into the two UTF-16 chars of one emoji.
        return   String(Character.toChars(Integer.decode(item.replace("U+", "0x", false))))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowRateEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val mBinding: RowRateEmojiBinding) : RecyclerView.ViewHolder(mBinding.getRoot()), View.OnClickListener  {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The work is posted so that it runs after the current click dispatch, and the adapter
            // position is read only at that point.
            view.post {
                view.performHaptic()
                val pos = bindingAdapterPosition
                setSelectedItem(mArrayList[pos])
                notifyItemChanged(pos)
                mListener?.onItemClick(view, pos, 1, mArrayList[pos])
            }
        }
    }
}
