/*
 * Gives each item half of innerSpacing on each side, so neighbours end up innerSpacing apart, with
 * no outer gap before the first item or after the last.
 */
package com.velvera.focusapp.shared.views

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class LinearHorizontalSpacingDecoration(
    @Px private val innerSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        // For example, innerSpacing 16 gives 8 px per side; an odd value loses one pixel to
        // integer division.
        outRect.left = if (itemPosition == 0) 0 else innerSpacing / 2
        outRect.right = if (itemPosition != state.itemCount - 1) innerSpacing / 2 else 0
    }

}
