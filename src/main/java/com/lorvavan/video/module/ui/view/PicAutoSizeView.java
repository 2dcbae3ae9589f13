package com.lorvavan.video.module.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One picture of a post's image grid (item_img): its height follows the width the grid column
 * gives it, so every cell is square.
 */
public class PicAutoSizeView extends AppCompatImageView {
    public PicAutoSizeView(Context context) {
        super(context);
    }

    public PicAutoSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
