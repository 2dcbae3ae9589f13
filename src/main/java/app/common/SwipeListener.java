/*
 * Callbacks from SwipeTouchCallback for drawing and clearing a dragged item, a completed swipe
 * with its removed data, and an emptied list.
 */
package app.common;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener<T> {

    void onClearView(RecyclerView.ViewHolder viewHolder);

    void onChildDraw(RecyclerView.ViewHolder viewHolder, float dX, float dY, int drawDirection);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, T data, int swipeDirection);

    void onAllItemsRemoved();
}
