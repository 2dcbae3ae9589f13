/*
 * Second Glide-backed image loader for the picture selector library. It uses the same context
 * check and the same per-method requests as GlideImageEngine, except for grid thumbnails, which
 * here are 200 by 200 px and center-cropped without rounded corners. Instances come from a lazily
 * created singleton.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import androidx.annotation.NonNull;

public class GlideImageLoader implements ImageEngine {
    public GlideImageLoader() {
    }

    public static GlideImageLoader instance = null;

    /**
     * Double-checked creation on the class lock; the public constructor still allows other
     * instances.
     */
    public static GlideImageLoader getInstance() {
        if(instance == null) {
            synchronized (GlideImageLoader.class) {
                if(instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // When assertValidRequest returns false the call ends with no request made and no
        // placeholder shown.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // 200 is in pixels, so the thumbnail's on-screen size changes with screen density, unlike
        // the dp size in GlideImageEngine.
        RequestBuilder<Drawable> options = Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.lorvavan.video.R.drawable.ps_image_placeholder);

        options.into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // maxWidth and maxHeight go to override, so the image is decoded at that size rather than
        // at the view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Same cover request as GlideImageEngine: 180 by 180 scaled by 0.5, center-cropped, 8 px
        // corners, with a placeholder while loading.
        RequestBuilder<Bitmap> options = Glide.with(context)
                .asBitmap()
                .load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(),
                        new RoundedCorners(8))
                .placeholder(com.lorvavan.video.R.drawable.ps_image_placeholder);

        options.into(imageView);
    }

}
