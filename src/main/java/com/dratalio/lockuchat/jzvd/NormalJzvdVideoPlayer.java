package com.dratalio.lockuchat.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import com.dratalio.locku.base.view.BaseJzvdStd;

/**
 * Full-screen player of a chat video message (ac_scan_video): the standard player with the app's lifecycle-safe base.
 */
public class NormalJzvdVideoPlayer extends BaseJzvdStd {
    public NormalJzvdVideoPlayer(Context context) {
        super(context);
    }

    public NormalJzvdVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
