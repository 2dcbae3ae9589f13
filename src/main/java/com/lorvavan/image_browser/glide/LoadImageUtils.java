package com.lorvavan.image_browser.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Fetches an image file through Glide's disk cache and reports its local path and pixel size, and
 * whether a plain load is enough (the image fits the screen, so no tiled decoding is needed).
 */
public enum LoadImageUtils {
    INSTANCE;

    public interface SizeCallback {
        void onSize(String path, int[] size, boolean needLoad);
    }

    public void loadImageForSize(Context context, String url, SizeCallback callback) {
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getPath(), options);
                int[] size = {options.outWidth, options.outHeight};
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                boolean fits = size[0] <= metrics.widthPixels && size[1] <= metrics.heightPixels;
                callback.onSize(resource.getPath(), size, fits);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Unknown size: the caller loads the URL the plain way.
                callback.onSize(url, null, true);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
