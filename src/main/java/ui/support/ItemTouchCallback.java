/*
 * Adapts ItemTouchHelper to an ItemDragListener. A long press starts a drag, every move is passed
 * to the listener, and swiping is off. The listener decides per holder whether a drag is allowed
 * and whether a move is accepted.
 */
package ui.support;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public ItemDragListener listener;

    public ItemTouchCallback(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only notify the listener while RecyclerView is not computing a layout
        if (!recyclerView.isComputingLayout())
        listener.onDragCleared(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Draggable holders may move in all four directions. A flag of 0 disables dragging for
        // that holder.
        int dragFlags = (listener.canDragItem(viewHolder)) ?
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT :
                0;
        // ACTION_STATE_IDLE is 0, so no swipe directions are enabled.
        int swipeFlags = ItemTouchHelper.ACTION_STATE_IDLE;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The listener's return value tells ItemTouchHelper whether the item actually moved to the
        // target.
        return listener.onItemMove(source, target);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Fires for any non-idle state, which means a drag here because swiping is off. The end of
        // a drag is reported through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onDragStarted(viewHolder);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
