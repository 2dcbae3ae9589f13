/*
 * Wraps BitmapRegionDecoder: init picks how to open the image from the URI's scheme (asset, file
 * path or content resolver) and creates the decoder, and decodeRegion decodes one rectangle at a
 * time under a lock. isReady reports whether a decoder exists and is not recycled.
 */
package com.lorvavan.image_browser.photoview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

/**
 * Region decoder on the platform's BitmapRegionDecoder. Opens file://, file:///android_asset/ and
 * content:// URIs.
 */
public class SkiaImageRegionDecoder implements ImageRegionDecoder {
    /**
     * Null until init succeeds.
     */
    public BitmapRegionDecoder decoder;
    /**
     * Each decodeRegion call runs while holding this lock.
     */
    public final Object decoderLock = new Object();

    @Override
    public void init(Context context, Uri uri) throws Exception {
        String uriString = uri.toString();
        if (uriString.startsWith(TileManager.ASSET_PREFIX)) {
            String assetName = uriString.substring(TileManager.ASSET_PREFIX.length());
            // ACCESS_RANDOM opens the asset in random-access mode; the stream is closed once
            // newInstance returns.
            try (InputStream input = context.getAssets().open(assetName, android.content.res.AssetManager.ACCESS_RANDOM)) {
                decoder = BitmapRegionDecoder.newInstance(input, false);
            }
        } else if (uriString.startsWith(TileManager.FILE_PREFIX)) {
            // Takes off all but the last character of FILE_PREFIX and passes the rest as a path.
            decoder = BitmapRegionDecoder.newInstance(uriString.substring(TileManager.FILE_PREFIX.length() - 1), false);
        } else {
            ContentResolver resolver = context.getContentResolver();
            try (InputStream input = resolver.openInputStream(uri)) {
                decoder = BitmapRegionDecoder.newInstance(input, false);
            }
        }
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        synchronized (decoderLock) {
            // Covers both a decoder never initialised and one that has been recycled.
            if (!isReady()) {
                throw new IllegalStateException("Cannot decode region after decoder has been recycled");
            }
            Bitmap bitmap = decoder.decodeRegion(rect, options);
            // A null result becomes an exception, so callers never get a null tile.
            if (bitmap == null) {
                throw new RuntimeException("Skia image region decoder returned null bitmap - image format may not be supported");
            }
            return bitmap;
        }
    }

    @Override
    public boolean isReady() {
        return decoder != null && !decoder.isRecycled();
    }
}
