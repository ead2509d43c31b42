/*
 * Pads the first item on the left and the last item on the right by half the space beside one
 * item, so either end item can sit centred in the RecyclerView.
 */
package com.velvera.focusapp.shared.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BoundsOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val itemWidth = view.layoutParams.width
        val parentWidth = parent.width
        // This uses the item's declared layout width, not its measured width; e.g. parent 1080 and
        // item 600 give (1080 - 600) / 2 = 240 px.
        val halfOffset = (parentWidth - itemWidth) / 2
        // With a single item, position 0 matches first, so it gets only the left offset.
        if (itemPosition == 0) {
            // first element
            outRect.left = halfOffset
        } else if (itemPosition == itemCount - 1) {
            // last element
            outRect.right = halfOffset
        }
    }
}
