package com.dratalio.locku.base.swipe_view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import anim.SwipeItemAnimator;

import slidecard.SlideCardConfig;

/**
 * Lays the cards out as a stack: position 0 on top, up to showCount cards under it, each level
 * smaller and offset toward the stack direction (the same steps SlideCardCallback animates while
 * a card is dragged). Only the top card takes swipes. While the stack is locked no swipe starts;
 * a drag on the top card then reports the limit to the listener instead.
 */
public class SlideCardLayoutManager extends RecyclerView.LayoutManager {

    public interface OnSwipeLimitListener {
        void onSwipeLimit();
    }

    public final SwipeItemAnimator swipeItemAnimator;
    public final SlideCardConfig config;
    public boolean swipeLocked;
    public OnSwipeLimitListener onSwipeLimitListener;
    private RecyclerView recyclerView;

    public SlideCardLayoutManager(SwipeItemAnimator swipeItemAnimator, SlideCardConfig config) {
        this.swipeItemAnimator = swipeItemAnimator;
        this.config = config;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    public boolean hasRemainingSwipes() {
        return !swipeLocked;
    }

    public void setOnSwipeLimitListener(OnSwipeLimitListener listener) {
        this.onSwipeLimitListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        // one card more than showCount is laid out, hidden behind the last level, so it is in
        // place when the top card leaves
        int count = Math.min(itemCount, config.getShowCount() + 1);
        // the deepest card first, so position 0 is the last child and drawn on top
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);

            int level = Math.min(position, config.getShowCount() - 1);
            float scale = 1 - level * config.getScaleGap();
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0);
            view.setTranslationY(0);
            switch (config.getStackDirection()) {
                case 1:
                    view.setTranslationY(-level * view.getMeasuredHeight() / config.getTranslateDivisor());
                    break;
                case 4:
                    view.setTranslationX(-level * view.getMeasuredWidth() / config.getTranslateDivisor());
                    break;
                case 8:
                    view.setTranslationX(level * view.getMeasuredWidth() / config.getTranslateDivisor());
                    break;
                default:
                    view.setTranslationY(level * view.getMeasuredHeight() / config.getTranslateDivisor());
                    break;
            }
            setTouch(view, position == 0 ? new TopCardTouch(view) : null);
        }
    }

    private void setTouch(View view, View.OnTouchListener listener) {
        if (view instanceof SlideCardLayout) {
            ((SlideCardLayout) view).setSwipeTouchListener(listener);
        } else {
            view.setOnTouchListener(listener);
        }
    }

    /**
     * Starts the swipe on the press. When locked, a drag past the touch slop calls the limit
     * listener once per gesture; taps still reach the card.
     */
    private class TopCardTouch implements View.OnTouchListener {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean reported;

        TopCardTouch(View view) {
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    reported = false;
                    if (!swipeLocked && recyclerView != null) {
                        swipeItemAnimator.startSwipe(recyclerView.getChildViewHolder(v));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (swipeLocked && !reported
                            && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                        reported = true;
                        if (onSwipeLimitListener != null) {
                            onSwipeLimitListener.onSwipeLimit();
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
