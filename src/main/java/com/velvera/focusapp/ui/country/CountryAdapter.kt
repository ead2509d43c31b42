package com.velvera.focusapp.ui.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.databinding.RowCountryBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.model.Country
import listener.ItemClickListener
import java.util.Locale

class CountryAdapter(
    private var mArrayList: ArrayList<Country>,
    private val mListener: ItemClickListener? // my interface which is used to get calls back whether item is clicked and which one
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>(), Filterable {

    /**
     * This starts as the same list instance as mArrayList. Searches always read mArrayList, never
     * this one.
     */
    var mFilteredArrayList: ArrayList<Country> = mArrayList // currently shown list
    var mSelected: Country? = null // current selected


    // this function could filter the item name equally
    fun filterItem(item: String?, filteredArrayList: ArrayList<Country>?) {
        // Unlike the search filter, this is an exact, case-sensitive name match.
        val list = ArrayList<Country>(filteredArrayList!!.filter {
            it.name?.equals(item) == true
        })
        updateItems(list)
    }

    ///region filtration code
    // these filtration codes are just to filter item data through the search then update it on recyclerview
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the shown list is swapped only on the main thread.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredList = ArrayList<Country>()
            // A null or empty query returns a new list holding every country, so clearing the
            // search restores the full list.
            if (charSequence.isNullOrEmpty()) {
                filteredList.addAll(mArrayList)
            } else {
                for (row in mArrayList) {
                    // Matching is case-insensitive and uses Locale.ROOT so results don't depend on
                    // the device language. Rows with a null name never match a typed query.
                    if (row.name != null && row.name.lowercase(Locale.ROOT)
                            .contains(charSequence.toString().lowercase(Locale.ROOT))) {
                        filteredList.add(row)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList

            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            updateItems(filterResults?.values as ArrayList<Country>)
        }

    }
    ///endregion

    override fun getItemCount(): Int {
        return mFilteredArrayList.size
    }

    fun getItems(): ArrayList<Country> {
        return mFilteredArrayList
    }

    fun setSelectedItem(name: String?) { // this function is to let adapter know which item is currently selected
        for(item in mFilteredArrayList) {
            // Only items in the shown list are updated. If several share the name, the last one
            // becomes mSelected. If none match, mSelected keeps its earlier value.
            item.countrySelected = item.name == name
            if(item.countrySelected) {
                mSelected = item
            }
        }
    }

    fun updateItems(myList: ArrayList<Country>) {
        mFilteredArrayList = myList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mBinding: RowCountryBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        init {
            mBinding.root.setOnClickListener(this)
        }

        override fun onClick(itemView: View) {
            itemView.performHaptic()
            // The position is read before posting, so the posted block uses the row that was
            // tapped.
            val position = bindingAdapterPosition
            itemView.post {
                setSelectedItem(mFilteredArrayList[position].name) // sets current selected

                if (mListener != null)
                    mListener.onItemClick(itemView, position, 1, mFilteredArrayList[position]) // returns callback
            }
        }
    }

    override fun onBindViewHolder(holder: CountryAdapter.ViewHolder, position: Int) {
        val item = mFilteredArrayList[position] // according to the position we get objct

        holder.mBinding.country = item // we bind the country on row layout

        holder.mBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ) // we just inflate without attach on root

        return ViewHolder(binding)
    }

}
