/*
 * Lists Language rows, flags the chosen row and remembers it in mSelected. A tap runs a haptic and
 * captures the row position, then in a posted action selects that row by name and hands it to the
 * BottomSheetLanguage listener. filterItem narrows the shown rows to one name by replacing the
 * whole list through updateItems.
 */
package com.velvera.focusapp.ui.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.RowLanguageBinding
import com.velvera.focusapp.shared.extension.getDimensionPixelSize
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.model.Language

class LanguageAdapter(private var mArrayList: ArrayList<Language>, private val mListener: BottomSheetLanguage)
    : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    var mSelected: Language? = null

    fun filterItem(name: String?, list: ArrayList<Language>?) {
        // Keeps only entries whose name equals the given name exactly, including case. A null list
        // throws at the !! before any update happens.
        val newList : ArrayList<Language> =  ArrayList(list?.filter { s -> s.name.equals(name) }!!)
        updateItems(newList)
    }

    override fun getItemCount(): Int = mArrayList.size

    fun getItems(): ArrayList<Language> {
        return mArrayList
    }

    /**
     * Flags every row whose name equals selectedName and stores the last such row in mSelected.
     * When nothing matches, mSelected keeps its earlier value.
     */
    fun setSelectedItem(selectedName: String?) {
        for (item in mArrayList) {
            item.selected = item.name == selectedName

            if (item.selected) mSelected = item
        }
    }

    fun updateItems(myList: ArrayList<Language>) {
        mArrayList = myList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mArrayList[position]
        holder.mBinding.language = model

        // Both branches set the label and the min height because rows are recycled. Without that,
        // a view first bound at position 0 and later reused further down would keep the hidden
        // label and the first-row height.
        if (position == 0) {
            holder.mBinding.lblAutoTranslated.hide()
            holder.mBinding.tvItemName.minHeight = holder.mBinding.root.context.getDimensionPixelSize(R.dimen.language_first_row_min_height)
        } else {
            holder.mBinding.lblAutoTranslated.show()
            holder.mBinding.tvItemName.minHeight = holder.mBinding.root.context.getDimensionPixelSize(R.dimen.language_row_min_height)
        }
        
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val mBinding: RowLanguageBinding) : RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            view.performHaptic()
            
            val mPosition = bindingAdapterPosition

            view.post {
                setSelectedItem(mArrayList[mPosition].name)
                mListener.onItemClick(view, mPosition, 1, mArrayList[mPosition])
            }
        }
    }
}
