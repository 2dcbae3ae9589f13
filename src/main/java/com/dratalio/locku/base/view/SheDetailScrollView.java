package com.dratalio.locku.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling body of the user detail screen (ac_she_detail); nested so the gift grid inside
 * scrolls with it.
 */
public class SheDetailScrollView extends NestedScrollView {
    public SheDetailScrollView(Context context) {
        super(context);
    }

    public SheDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
