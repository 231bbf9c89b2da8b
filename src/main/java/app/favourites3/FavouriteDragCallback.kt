/*
 * Lets the user reorder favourites by dragging an item in any direction after a long press. Each
 * step of the move is passed to the PickerCallback, and onDismiss is called once when a drag ends
 * somewhere other than where it started. onMove records the start position and the latest target,
 * and clearView compares them and then resets both for the next drag.
 */
package app.favourites3

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerCallback

class FavouriteDragCallback(private val favouriteDragListener: PickerCallback) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    private var selectedFromPosition = -1
    private var selectedToPosition = -1

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Nothing calls ItemTouchHelper.startDrag: a long press is what starts a drag.
        return true
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // Only the first move of a drag sets the start, so dragging from 2 to 3 and then from 3 to
        // 4 keeps start 2 and target 4.
        if (selectedFromPosition == -1) {
            selectedFromPosition = viewHolder.adapterPosition
        }

        selectedToPosition = target.adapterPosition
        favouriteDragListener.onValueChanged(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A drag that comes back to its start, from 2 to 3 and then from 3 to 2, leaves equal
        // positions and so no onDismiss. A press without any move leaves the target at -1.
        if (selectedFromPosition != -1 && selectedToPosition != -1) {
            if (selectedFromPosition != selectedToPosition) {
                favouriteDragListener.onDismiss()
            }
        }
        selectedFromPosition = -1
        selectedToPosition = -1
    }
}
