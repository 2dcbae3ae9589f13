/*
 * Callbacks a RecyclerView drag helper uses to ask whether an item may be dragged, to report a
 * move between two holders, and to signal when a drag starts and ends.
 */
package ui.support;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {
    /**
     * Called when item is dragged
     * @param viewHolder
     */
    void onDragStarted(RecyclerView.ViewHolder viewHolder);
    boolean onItemMove(RecyclerView.ViewHolder fromPosition, RecyclerView.ViewHolder toPosition);
    void onDragCleared(RecyclerView.ViewHolder viewHolder);
    boolean canDragItem(RecyclerView.ViewHolder shouldDrag);
}
