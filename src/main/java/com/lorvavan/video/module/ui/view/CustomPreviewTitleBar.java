package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewTitleBar;

/**
 * PictureSelector's preview title bar as the app's preview screen (ps_custom_fragment_preview) places it.
 */
public class CustomPreviewTitleBar extends PreviewTitleBar {
    public CustomPreviewTitleBar(Context context) {
        super(context);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
