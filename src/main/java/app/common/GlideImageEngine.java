/*
 * Image loader for the picture selector library, backed by Glide. Each method first checks the
 * context with ActivityCompatHelper.assertValidRequest and does nothing when that fails, then
 * builds one Glide request into the ImageView. Grid thumbnails are square with rounded corners
 * sized in dp, album covers are small rounded bitmaps, and plain loads use the URL as given or
 * bounded by maxWidth and maxHeight.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {


    public GlideImageEngine() {
    }

    /**
     * @return 单例
     */
    public static GlideImageEngine getInstance() {
        // The holder class is initialised on first access, so the instance is created lazily
        // without locking.
        return GlideImageEngine.SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // 108dp converted to pixels for the current screen; for example, at density 3 the
        // thumbnail is 324 by 324 px and the 8dp corners are 24 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 108, context.getResources().getDisplayMetrics());
        RequestBuilder<Drawable> options = Glide.with(context)
                .load(url)
                .override(width, width)
                .centerCrop()
                .transform(new CenterCrop(),
                new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics())))
                .placeholder(com.lorvavan.video.R.drawable.ps_image_placeholder);
        options.into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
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
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Acts on all requests Glide tracks for this context, not only ones made through this
        // engine.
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
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Corners here are 8 raw pixels, not dp, and the 180 by 180 request is scaled by
        // sizeMultiplier 0.5.
        RequestBuilder<Bitmap> options = Glide.with(context)
                .asBitmap()
                .load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(),
                new RoundedCorners(8))
                .placeholder(com.lorvavan.video.R.drawable.ps_image_placeholder);

        options.into(imageView);

    }
}
