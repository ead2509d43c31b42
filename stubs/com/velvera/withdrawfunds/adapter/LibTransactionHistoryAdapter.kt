// Stand-in for the withdraw-funds library's history list adapter (the maker's separate library;
// not served): one row per withdrawal (amount, method, status); a tap reports the record.
package com.velvera.withdrawfunds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.model.LibTransactionHistory
import listener.ItemClickListener

class LibTransactionHistoryAdapter(
    items: ArrayList<LibTransactionHistory>?,
    private val listener: ItemClickListener?
) : RecyclerView.Adapter<LibTransactionHistoryAdapter.ViewHolder>() {

    private val items = ArrayList<LibTransactionHistory>(items.orEmpty())

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = ViewCompat.requireViewById(view, R.id.lib_txt_row_amount)
        val type: TextView = ViewCompat.requireViewById(view, R.id.lib_txt_row_type)
        val status: TextView = ViewCompat.requireViewById(view, R.id.lib_txt_row_status)
    }

    fun updateItems(list: ArrayList<LibTransactionHistory>?) {
        items.clear()
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lib_item_transaction_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.amount.text = context.getString(R.string.lib_balance_format, String.format("%.2f", item.amount ?: 0.0))
        holder.type.text = item.type ?: ""
        holder.status.setText(
            when {
                item.isFailed == true -> R.string.transaction_failed
                item.isSent == true -> R.string.transaction_sent
                else -> R.string.transaction_waiting
            }
        )
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition, 0, item) }
    }
}
