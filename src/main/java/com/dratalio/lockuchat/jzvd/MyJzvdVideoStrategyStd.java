package com.dratalio.lockuchat.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import com.dratalio.locku.base.view.BaseJzvdStd;

/**
 * Auto-playing "strategy" video in the chat screen (activity_video_strategy), on the app's lifecycle-safe base player.
 */
public class MyJzvdVideoStrategyStd extends BaseJzvdStd {
    public MyJzvdVideoStrategyStd(Context context) {
        super(context);
    }

    public MyJzvdVideoStrategyStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
