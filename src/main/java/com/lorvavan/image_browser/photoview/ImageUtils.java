package com.lorvavan.image_browser.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Image helpers of the tiled decoding: the format of an image and the options a region decode uses.
 */
public final class ImageUtils {
    /**
     * Largest bitmap side a region decode may produce (the usual GL texture limit).
     */
    public static final int MAX_BITMAP_SIDE = 4096;

    private ImageUtils() {
    }

    /**
     * The image's format from its header, as the MIME subtype ("gif", "jpeg", "png"...), or null
     * when it can't be read. Takes a local path or a URI.
     */
    public static String mimeType(Context context, String uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!uri.contains("://")) {
            BitmapFactory.decodeFile(uri, options);
        } else {
            try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                BitmapFactory.decodeStream(input, null, options);
            } catch (Exception e) {
                return null;
            }
        }
        String mime = options.outMimeType;
        if (mime == null) {
            return null;
        }
        int slash = mime.indexOf('/');
        return slash >= 0 ? mime.substring(slash + 1) : mime;
    }

    /**
     * Options for decoding a region of width by height image pixels: RGB_565, subsampled by powers
     * of two until the bitmap fits MAX_BITMAP_SIDE.
     */
    public static BitmapFactory.Options decodeOptions(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int sampleSize = 1;
        while (width / sampleSize > MAX_BITMAP_SIDE || height / sampleSize > MAX_BITMAP_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        return options;
    }
}
