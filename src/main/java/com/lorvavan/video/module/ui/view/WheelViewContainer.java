package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around a picker dialog's WheelView (dialog_select's fl_year).
 */
public class WheelViewContainer extends FrameLayout {
    public WheelViewContainer(Context context) {
        super(context);
    }

    public WheelViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
