/*
 * Drives a stacked card deck in a RecyclerView by turning drag offsets into card transforms and
 * list changes. While the top card moves, onChildDraw tilts it by the horizontal drag and brings
 * the cards beneath forward in scale and offset, in proportion to how far the drag has gone. When
 * a swipe completes, onSwiped takes the item out of the BaseQuickAdapter's data (re-appending it
 * in loop mode), refreshes the list and reports to the SwipeListener. Rotation, scale gap, stack
 * direction, show count, flags and locked directions all come from the SlideCardConfig. Direction
 * codes are 1 up, 2 down, 4 left and 8 right, in both the draw callbacks and the lock bits.
 */
package com.dratalio.locku.base.swipe_view;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import slidecard.LastItemState;
import slidecard.SlideCardConfig;
import app.common.SwipeListener;

import touchhelper.SwipeTouchHelper;

public class SlideCardCallback<T> extends SwipeTouchHelper.SwipeCallback {
    public final RecyclerView recyclerView;

    /**
     * Taken from the config once, at construction; every call site checks it for null.
     */
    public SwipeListener<T> swipeListener;

    public SlideCardConfig config;
    /**
     * Returned by isSwipeEnabled and set back to true after each completed swipe.
     */
    public boolean swipeEnabled = true;

    /**
     * Snapshot of the swiped view's position, rotation, size and scale, refreshed only by left
     * swipes.
     */
    public LastItemState lastItemState;

    public SlideCardCallback(@NonNull RecyclerView recyclerView, SlideCardConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;

        this.swipeListener = config.getSwipeListener();

        lastItemState = new LastItemState();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // Horizontal progress is dX over 40% of the list width. For example, with a width of 1000
        // the threshold is 400, so a dX of 200 gives 0.5.
        float ratio = dX / getSwipeThreshold(recyclerView);
        int direction = 1;
        // The dominant axis picks the direction code. A tie goes vertical, where the ratio is
        // recomputed from dY.
        if (Math.abs(dX) > Math.abs(dY)) {
            if (dX > 0) {
                direction = 8;
            } else {
                direction = 4;
            }
        } else {
            ratio = dY / getVerticalSwipeThreshold(recyclerView);
            if (dY > 0) {
                direction = 2;
            } else {
                direction = 1;
            }
        }


        // Clamped to [-1, 1] so the cards behind stop at the next slot instead of overshooting it.
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < -1) {
            ratio = -1;
        }

        // Despite its name, this value is signed and always taken from dX, so the tilt follows
        // only horizontal movement. For example, with rotateDegree 15, dX -600 and width 1000, the
        // value is -1.5, clamped to -1, giving -15°.
        float absRatio = dX / getSwipeThreshold(recyclerView);
        if (absRatio > 1) {
            absRatio = 1;
        } else if (absRatio < -1) {
            absRatio = -1;
        }



        itemView.setRotation(config.getRotateDegree() * absRatio);
        // The last child is never touched by these loops. When more children exist than showCount,
        // child 0 is skipped as well, so it keeps its resting transform.
        int itemCount = recyclerView.getChildCount();
        float scale = config.getScaleGap();
        if (itemCount > config.getShowCount()) {
            for (int i = 1; i < itemCount - 1; i++) {
                View view = recyclerView.getChildAt(i);
                float pos = itemCount - i - 1;
                // With scaleGap 0.1, a card two slots down rests at scale 0.8 and reaches 0.9 at
                // full progress, moving up exactly one step.
                float scaleValue = 1 - pos * scale + Math.abs(ratio) * scale;
                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);

                // Stack direction 1 offsets the cards upward, 4 leftward, 8 rightward, and any
                // other value downward. The offset shrinks as progress grows: with height 900,
                // divisor 10 and pos 1, it is 90 px at rest and 0 at full progress.
                switch (config.getStackDirection()) {
                    case 1:
                        view.setTranslationY(-(pos - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case 4:
                        view.setTranslationX(-(pos - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    case 8:
                        view.setTranslationX((pos - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    default:
                        view.setTranslationY((pos - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                }
            }
        } else {
            for (int i = 0; i < itemCount - 1; i++) {
                View view = recyclerView.getChildAt(i);
                float pos = itemCount - i - 1;
                float scaleValue = 1 - pos * scale + Math.abs(ratio) * scale;
                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);

                switch (config.getStackDirection()) {
                    case 1:
                        view.setTranslationY(-(pos - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                    case 4:
                        view.setTranslationX(-(pos - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    case 8:
                        view.setTranslationX((pos - Math.abs(ratio)) * itemView.getMeasuredWidth() / config.getTranslateDivisor());
                        break;
                    default:
                        view.setTranslationY((pos - Math.abs(ratio)) * itemView.getMeasuredHeight() / config.getTranslateDivisor());
                        break;
                }
            }
        }

        // A ratio of zero, such as a frame at rest, is not reported to the listener.
        if(swipeListener != null && ratio != 0){
            swipeListener.onChildDraw(viewHolder, dX, dY, direction);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // The swiped view's touch handling is detached so it no longer reacts while leaving.
        if (itemView instanceof SlideCardLayout) {
            ((SlideCardLayout) itemView).setSwipeTouchListener(null);
        } else {
            itemView.setOnTouchListener(null);
        }
        // The adapter must be a BaseQuickAdapter, since the cast fails otherwise. The item is
        // removed at the view's layout position.
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = viewHolder.getLayoutPosition();
        T removeData = (T) adapter.getData().remove(position);
        swipeEnabled = true;
        // when looping, the swiped item goes back to the end of the list
        if (this.config.isLoop()) {
            adapter.getData().add(removeData);
        }
        // A full refresh makes each remaining card rebind at its new position.
        recyclerView.getAdapter().notifyDataSetChanged();
        if (this.swipeListener != null) {
            this.swipeListener.onItemSwiped(viewHolder, removeData, i);
        }

        // In loop mode the item has just been re-added, so this branch is reached only without
        // looping.
        if (recyclerView.getAdapter().getItemCount() == 0) {
            if (this.swipeListener != null) {
                this.swipeListener.onAllItemsRemoved();
            }
        }
        // Only direction 4 (left) records state, so swipes in other directions keep the earlier
        // snapshot.
        if (i == 4) {
            this.lastItemState.translationX = viewHolder.itemView.getTranslationX();
            this.lastItemState.translationY = viewHolder.itemView.getTranslationY();
            this.lastItemState.rotation = viewHolder.itemView.getRotation();
            this.lastItemState.width = viewHolder.itemView.getWidth();
            this.lastItemState.height = viewHolder.itemView.getHeight();
            this.lastItemState.scaleX = viewHolder.itemView.getScaleX();
            this.lastItemState.scaleY = viewHolder.itemView.getScaleY();
        }
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Dropping onto another card is never allowed, so cards are not reordered by dragging.
        return false;
    }

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public LastItemState getLastItemState() {
        return lastItemState;
    }

    public final float getSwipeThreshold(RecyclerView recyclerView) {
        // Also used by the vertical threshold, so vertical progress is measured against the width,
        // not the height.
        return recyclerView.getWidth() * 0.4f;
    }

    public final float getVerticalSwipeThreshold(RecyclerView recyclerView) {
        return getSwipeThreshold(recyclerView);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        // Resetting the tilt matters because the same view can be rebound to another card.
        itemView.setRotation(0); // 恢复默认旋转角度
        if(swipeListener != null){
            swipeListener.onClearView(viewHolder);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return config.isLongPressDragEnabled();
    }

    @Override
    public int getDragFlags() {
        return config.getDragFlags();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        // Swipe flags apply only under SlideCardLayoutManager; elsewhere no movement is allowed.
        // Drag flags are always 0 here, whatever getDragFlags returns.
        if (recyclerView.getLayoutManager() instanceof SlideCardLayoutManager) {
            swipeFlags = config.getSwipeFlags();
        }
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public float getSwipeEscapeVelocity(RecyclerView.ViewHolder viewHolder) {
        return config.getSwipeEscapeVelocity();
    }

    @Override
    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    // a set bit in the locked directions blocks swiping that way
    @Override
    public boolean canSwipeDown() {
        // For example, a locked value of 6 (2|4) blocks down and left swipes but leaves up and
        // right open.
        return (config.getLockedDirections() & 2) != 2;
    }

    @Override
    public boolean canSwipeLeft() {
        return (config.getLockedDirections() & 4) != 4;
    }

    @Override
    public boolean canSwipeRight() {
        return (config.getLockedDirections() & 8) != 8;
    }

    @Override
    public boolean canSwipeUp() {
        return (config.getLockedDirections() & 1) != 1;
    }
}
