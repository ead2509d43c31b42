/*
 * Snaps a horizontal or vertical list to an item as LinearSnapHelper does, but skips snapping
 * while item 0 or the last item is fully visible. On a fling it targets the item one position
 * before or after the current snap view, depending on the velocity's sign.
 */
package com.velvera.focusapp.shared.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class HorizontalSnapHelper : LinearSnapHelper() {

    /**
     * This is true only when the first fully visible item is not 0 and the last fully visible item
     * is not the last position.
     */
    private fun needToDoSnap(layoutManager: LinearLayoutManager): Boolean {
        return layoutManager.findFirstCompletelyVisibleItemPosition() != 0 &&
                layoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.itemCount - 1
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Layout managers that are not LinearLayoutManager always fall through to the default snap
        // view.
        return if (layoutManager is LinearLayoutManager && !needToDoSnap(layoutManager)) {
            null
        } else {
            super.findSnapView(layoutManager)
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // With no snap view, -1 tells the SnapHelper there is no target, so no snap fling runs.
        val centeredView = findSnapView(layoutManager) ?: return -1

        val position = layoutManager.getPosition(centeredView)

        // Vertical scrolling takes precedence when both directions are possible
        var direction = -1
        if (layoutManager.canScrollHorizontally()) {
            direction = if (velocityX < 0) position - 1 else position + 1
        }
        if (layoutManager.canScrollVertically()) {
            direction = if (velocityY < 0) position - 1 else position + 1
        }

        // Clamps to valid positions; e.g. velocityX -300 at position 0 gives -1, which is clamped
        // to 0.
        return direction.coerceAtLeast(0).coerceAtMost(layoutManager.itemCount - 1)
    }
}
