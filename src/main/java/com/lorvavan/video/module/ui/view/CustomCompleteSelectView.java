package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.CompleteSelectView;

/**
 * PictureSelector's complete button with the selected count, as the app's preview screen (ps_custom_fragment_preview) places it.
 */
public class CustomCompleteSelectView extends CompleteSelectView {
    public CustomCompleteSelectView(Context context) {
        super(context);
    }

    public CustomCompleteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
