/*
 * ItemTouchHelper callback for swipe-to-remove items in a BaseQuickAdapter list. Items above
 * headerCount cannot move, and a swipe counts only when swipeEnabled is on and the last drawn
 * movement was mostly horizontal. While an item is dragged it tilts in proportion to its distance
 * toward the threshold, and the listener gets draw, clear, removal and list-empty events. Dragging
 * to reorder is not supported.
 */
package app.common;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

public class SwipeTouchCallback<T> extends ItemTouchHelper.SimpleCallback {

    /**
     * Fraction of the item width that counts as a swipe; it is also the distance at which the tilt
     * reaches maxRotation.
     */
    public final float swipeThreshold;
    public final float maxRotation;
    public boolean swipeEnabled = false;
    public boolean isHorizontal;
    /**
     * True from clearView until the next getMovementFlags; while it is true, draws are not passed
     * to the listener.
     */
    public boolean isCleared = false;
    public int headerCount;
    public SwipeListener<T> swipeListener;

    public SwipeTouchCallback(int startHeaderCount, float maxRotation, float swipeThreshold, int swipeDirs) {
        super(0, swipeDirs);
        this.headerCount = startHeaderCount;
        this.maxRotation = maxRotation;
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        int movementFlags = super.getMovementFlags(recyclerView,viewHolder);
        isCleared = false;

        // Header rows get no movement flags, so they cannot be swiped.
        return viewHolder.getBindingAdapterPosition() < headerCount ? 0 : movementFlags;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Integer.MAX_VALUE is an unreachable fraction, so no distance completes a swipe while
        // swiping is disabled or the movement is vertical.
        return swipeEnabled && isHorizontal ? swipeThreshold : Integer.MAX_VALUE;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Likewise, an unreachable fling speed blocks fling-swipes in the same cases.
        return swipeEnabled && isHorizontal ? super.getSwipeEscapeVelocity(defaultValue) : Integer.MAX_VALUE;
    }



    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A dX of exactly 0 reports LEFT.
        int direction = dX > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
        isHorizontal = Math.abs(dX) > Math.abs(dY);
        if(swipeListener != null) {
                // For example, with width 1000, threshold 0.5 and dX 250, 250 / 500 = 0.5, which
                // is half of maxRotation; dX 800 gives 1.6, clamped to 1 by signum.
                float percentage = dX / (viewHolder.itemView.getWidth() * swipeThreshold);
                if (Math.abs(percentage) > 1) {
                    percentage = Math.signum(percentage);
                }
                viewHolder.itemView.setRotation(percentage * maxRotation);
                if(!isCleared) {
                    swipeListener.onChildDraw(viewHolder, dX, dY, direction);
                }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Removes the tilt before the view is reused.
        viewHolder.itemView.setRotation(0f);
        if(swipeListener != null) {
            swipeListener.onClearView(viewHolder);
        }
        isCleared = true;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enable) {
        this.swipeEnabled = enable;
    }

    public void setSwipeListener(SwipeListener<T> swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Assumes the item's parent is a RecyclerView whose adapter is a BaseQuickAdapter.
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) viewHolder.itemView.getParent()).getAdapter();
        int position = viewHolder.getBindingAdapterPosition();
        if(adapter != null) {
            // The data index excludes headers: with headerCount 1, adapter position 3 removes data
            // item 2. A header position gives a negative index, and nothing happens.
            int realPosition = position - headerCount;
            if(realPosition >= 0) {
                T data = (T) adapter.getData().remove(realPosition);
                // Notifies with the adapter position, which counts headers, not with the data
                // index.
                adapter.notifyItemRemoved(position);
                if(swipeListener != null)
                    swipeListener.onItemSwiped(viewHolder, data, direction);

                // When no items other than headers remain, onAllItemsRemoved follows onItemSwiped.
                if(adapter.getItemCount() - headerCount == 0) {
                   //all items has been removed
                   if(swipeListener != null) {
                       swipeListener.onAllItemsRemoved();
                   }
                }
            }
        }
    }
}
