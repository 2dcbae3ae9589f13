package com.dratalio.locku.base.swipe_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Root of a swipe card. The touch listener set by SlideCardLayoutManager sees every touch of the
 * card first, also those that land on a child (photo pager, buttons), so a drag anywhere on the
 * card can start the swipe.
 */
public class SlideCardLayout extends FrameLayout {
    private OnTouchListener swipeTouchListener;

    public SlideCardLayout(Context context) {
        super(context);
    }

    public SlideCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeTouchListener(OnTouchListener swipeTouchListener) {
        this.swipeTouchListener = swipeTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeTouchListener != null) {
            swipeTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
