/*
 * Adapter for a RecyclerView of task templates that keeps the full list and a filtered list to
 * display. getFilter matches titles by case-insensitive substring, and publishResults swaps in the
 * result and redraws. Selection lives in each model's taskSelected flag, and the last match is
 * also kept in mSelected. A row tap posts a runnable that reselects by title and then reports the
 * model to the listener with action type 1.
 */
package com.velvera.focusapp.ui.home.focus.newgoal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.RowGeneralTaskBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel
import listener.ItemClickListener
import java.util.Locale

class GeneralTaskAdapter(
    private var mArrayList: ArrayList<TaskTemplateModel>,
    private val mListener: ItemClickListener?,
    ) : RecyclerView.Adapter<GeneralTaskAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list instance as mArrayList and is replaced by filter results or
     * updateItems.
     */
    var mFilteredArrayList: ArrayList<TaskTemplateModel>
    private val filter: ItemFilter
    var mSelected: TaskTemplateModel? = null

    val items: ArrayList<TaskTemplateModel>?
        get() = mFilteredArrayList

    /**
     * Keeps only items whose title equals id exactly, so "Read" matches "Read" but not "read".
     */
    fun filterItem(id: String?, items: ArrayList<TaskTemplateModel>?) {
        val filterItem = items?.filter {
            it.title?.equals(id) == true
        }
        updateItems(ArrayList(filterItem!!))
    }

    init {
        mFilteredArrayList = mArrayList
        this.filter = ItemFilter()
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return mFilteredArrayList.size
    }

    /**
     * Only rows in the filtered list are touched. If nothing matches, mSelected keeps its previous
     * value, and with several matches it ends on the last one.
     */
    fun setSelectedItem(serverId: String?) {
        for (model in mFilteredArrayList) {
            model.taskSelected = model.title == serverId
            if (model.taskSelected) {
                mSelected = model
            }
        }
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val newArray: java.util.ArrayList<TaskTemplateModel> = ArrayList<TaskTemplateModel>()
            // A null or empty constraint gives a copy of every item.
            if (constraint == null || constraint.isEmpty()) {
                newArray.addAll(mArrayList)
            } else {
                for (model in mArrayList) {
                    val title = model.title
                    // Both sides are lowercased with Locale.ROOT, so "RUN" matches "Morning run".
                    // Null titles never match.
                    if (title?.lowercase(Locale.ROOT)
                            ?.contains(constraint.toString().lowercase(Locale.ROOT)) == true
                    ) newArray.add(model)
                }
            }
            filterResults.values = newArray
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Holds the ArrayList built in performFiltering.
            mFilteredArrayList = results?.values as ArrayList<TaskTemplateModel>
            updateItems(mFilteredArrayList)
        }
    }

    fun updateItems(myList: ArrayList<TaskTemplateModel>) {
        mFilteredArrayList = myList
        // Redraws every row, since a filter can change any position.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mFilteredArrayList[position]
        holder.mBinding.task = model
        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            RowGeneralTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }


    inner class ViewHolder(val mBinding: RowGeneralTaskBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        override fun onClick(v: View) {
            // Captured now and read later inside the posted runnable.
            val position = bindingAdapterPosition
            v.performHaptic()
            v.post(Runnable {
                // Selection flags are updated before the listener is told.
                setSelectedItem(mFilteredArrayList[position].title)
                mListener?.onItemClick(
                    v,
                    position,
                    1,
                    mFilteredArrayList[position]
                )
            })
        }


        init {
            // The whole row acts as the click target.
            mBinding.root.setOnClickListener(this)
        }
    }
}
