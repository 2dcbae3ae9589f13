package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.BottomNavBar;

/**
 * PictureSelector's bottom bar (preview / edit) as the app's selector screen (ps_custom_fragment_selector) places it.
 */
public class CustomBottomNavBar extends BottomNavBar {
    public CustomBottomNavBar(Context context) {
        super(context);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
