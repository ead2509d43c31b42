package listener

import android.view.View

/**
 * Row click callback shared by the app's list adapters: the tapped view, its position, an action
 * type and the row's model(s).
 */
interface ItemClickListener {
    fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?)

    /** A long press; rows that don't handle it ignore it. */
    fun onItemLongClick(position: Int?, actionType: Int?, id: Int?, vararg objects: Any?) {}
}
