package com.lorvavan.image_browser.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes rectangular regions of one large image, for tiled display. init opens the image and must
 * run off the main thread; decodeRegion takes the region in full-resolution image pixels.
 */
public interface ImageRegionDecoder {
    void init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect rect, BitmapFactory.Options options);

    boolean isReady();

}
