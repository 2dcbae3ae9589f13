package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.TitleBar;

/**
 * PictureSelector's album title bar as the app's selector screen (ps_custom_fragment_selector) places it.
 */
public class CustomTitleBar extends TitleBar {
    public CustomTitleBar(Context context) {
        super(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
