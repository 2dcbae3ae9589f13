package slidecard;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.common.SwipeListener;

/**
 * Settings of the card stack shared by SlideCardCallback, SlideCardLayoutManager and
 * SwipeItemAnimator. Directions use ItemTouchHelper's bits: 1 up, 2 down, 4 left, 8 right.
 */
public class SlideCardConfig {
    // cards laid out under the top one
    public int showCount = 3;
    // scale step between two levels of the stack
    public float scaleGap = 0.05f;
    // a level is offset by the card height divided by this
    public float translateDivisor = 14f;
    // tilt in degrees at full swipe progress
    public float rotateDegree = 15f;
    // side the lower cards peek out: 1 up, 4 left, 8 right, anything else down
    public int stackDirection = 2;
    // share of the list width a drag needs for full progress
    public float ratio = 0.25f;
    // swiped cards go back to the end of the list
    public boolean loop = false;
    public boolean longPressDragEnabled = false;
    public int dragFlags = 0;
    public int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    // px per second a fling needs to throw the card
    public float swipeEscapeVelocity = 1000f;
    // set bits block swiping that way
    public int lockedDirections = 0;

    public SwipeListener swipeListener;

    public void setListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public SwipeListener getSwipeListener() {
        return swipeListener;
    }

    public int getShowCount() {
        return showCount;
    }

    public float getScaleGap() {
        return scaleGap;
    }

    public float getTranslateDivisor() {
        return translateDivisor;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public int getStackDirection() {
        return stackDirection;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public int getDragFlags() {
        return dragFlags;
    }

    public int getSwipeFlags() {
        return swipeFlags;
    }

    public float getSwipeEscapeVelocity() {
        return swipeEscapeVelocity;
    }

    public int getLockedDirections() {
        return lockedDirections;
    }
}
