/*
 * Clips its content to a rounded rectangle by giving the view an outline and turning on outline
 * clipping. The outline follows the view's current size.
 */
package com.dratalio.locku.base.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to rounded corners (the swipe card's video container).
 */
public class RadiusRelativeLayout extends RelativeLayout {
    public float radius;

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 12 is in dp and becomes pixels here; at density 3.0 it is 36 px.
        radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read on each outline rebuild, so a resized view keeps rounded corners at its new
                // size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow, and the corners are not cut.
        setClipToOutline(true);
    }
}
