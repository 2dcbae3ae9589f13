package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dratalio.locku.base.swipe_view.SlideCardCallback;

import slidecard.SlideCardConfig;
import touchhelper.SwipeTouchHelper;

/**
 * Drives the card stack: attaches the touch helper for finger swipes, and throws the top card
 * out in a given direction for the like and pass buttons, through the same callback steps a
 * finger swipe takes (draw progress, onSwiped, clearView).
 */
public class SwipeItemAnimator {
    public final SlideCardCallback callback;
    public final SlideCardConfig config;
    public final SwipeTouchHelper touchHelper;
    private final Canvas canvas = new Canvas();
    private ValueAnimator running;

    public SwipeItemAnimator(SlideCardCallback callback, SlideCardConfig config) {
        this.callback = callback;
        this.config = config;
        this.touchHelper = new SwipeTouchHelper(callback);
        touchHelper.attachToRecyclerView(callback.getRecyclerView());
    }

    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startSwipe(viewHolder);
    }

    /**
     * Throws the top card (position 0) out: 4 left, 8 right, 1 up, 2 down. Does nothing while
     * another throw runs or when there is no card.
     */
    public void swipe(int direction) {
        RecyclerView recyclerView = callback.getRecyclerView();
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(0);
        if (viewHolder == null || (running != null && running.isRunning())) {
            return;
        }
        callback.setSwipeEnabled(false);
        float endX = 0;
        float endY = 0;
        if (direction == ItemTouchHelper.LEFT) {
            endX = -recyclerView.getWidth() * 1.5f;
        } else if (direction == ItemTouchHelper.RIGHT) {
            endX = recyclerView.getWidth() * 1.5f;
        } else if (direction == ItemTouchHelper.UP) {
            endY = -recyclerView.getHeight() * 1.5f;
        } else {
            endY = recyclerView.getHeight() * 1.5f;
        }
        final float targetX = endX;
        final float targetY = endY;
        running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(300);
        running.setInterpolator(new AccelerateInterpolator());
        running.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            callback.onChildDraw(canvas, recyclerView, viewHolder, targetX * f, targetY * f,
                    ItemTouchHelper.ACTION_STATE_SWIPE, false);
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onSwiped(viewHolder, direction);
                callback.clearView(recyclerView, viewHolder);
            }
        });
        running.start();
    }
}
