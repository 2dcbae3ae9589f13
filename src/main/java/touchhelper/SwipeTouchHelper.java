package touchhelper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper for a card stack. Swipes are started from the card's own touch listener
 * (startSwipe), never by dragging a row, and cards are never moved between positions.
 */
public class SwipeTouchHelper extends ItemTouchHelper {

    public SwipeTouchHelper(SwipeCallback callback) {
        super(callback);
    }

    /**
     * Adds an on/off switch and per-direction locks to ItemTouchHelper.Callback. While switched
     * off a drag can't reach the swipe threshold or the fling speed, so the card springs back.
     */
    public abstract static class SwipeCallback extends ItemTouchHelper.Callback {
        private RecyclerView.ViewHolder current;

        public void setSwipeEnabled(boolean swipeEnabled) {
        }

        public boolean isSwipeEnabled() {
            return true;
        }

        public int getDragFlags() {
            return 0;
        }

        public float getSwipeEscapeVelocity(RecyclerView.ViewHolder viewHolder) {
            return 0;
        }

        public boolean canSwipeUp() {
            return true;
        }

        public boolean canSwipeDown() {
            return true;
        }

        public boolean canSwipeLeft() {
            return true;
        }

        public boolean canSwipeRight() {
            return true;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder != null) {
                current = viewHolder;
            }
        }

        @Override
        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int absolute = super.convertToAbsoluteDirection(flags, layoutDirection);
            int locked = (canSwipeUp() ? 0 : UP) | (canSwipeDown() ? 0 : DOWN)
                    | (canSwipeLeft() ? 0 : LEFT) | (canSwipeRight() ? 0 : RIGHT);
            // the swipe bits sit in the second byte; the idle byte repeats them
            return absolute & ~(locked | locked << 8);
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return isSwipeEnabled() ? super.getSwipeThreshold(viewHolder) : Integer.MAX_VALUE;
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            if (!isSwipeEnabled()) {
                return Integer.MAX_VALUE;
            }
            return current != null ? getSwipeEscapeVelocity(current) : defaultValue;
        }
    }
}
