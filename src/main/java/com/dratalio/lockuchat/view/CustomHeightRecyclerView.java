package com.dratalio.lockuchat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list over a video call: a RecyclerView no taller than a third of the screen, so the
 * lines don't cover the video.
 */
public class CustomHeightRecyclerView extends RecyclerView {

    public CustomHeightRecyclerView(Context context) {
        super(context);
    }

    public CustomHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 3;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
