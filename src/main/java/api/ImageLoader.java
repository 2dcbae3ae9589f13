/*
 * Builds Glide requests for the screens. Each method starts from Glide.with on a context, fragment
 * or view, passes through request to add a placeholder and error drawable, optionally adds
 * transformations, and loads into the ImageView. Transformations given together to transform run
 * in the order listed, so the image is cropped first, then blurred, then rounded.
 */
package api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import util.DisplayUtils;

/**
 * Glide loads used by the screens. Forms taking a Context or Fragment first give radii in dp;
 * forms taking the ImageView first (chat rows) give radii in px. A placeholder or error of -1
 * means none.
 */
public class ImageLoader {

    /**
     * Each option returns a new builder, so rb is reassigned. The -1 sentinel skips an option; any
     * other id, 0 included, is handed to Glide as it is.
     */
    private static RequestBuilder<Drawable> request(RequestBuilder<Drawable> rb, int placeholder, int error) {
        if (placeholder != -1) {
            rb = rb.placeholder(placeholder);
        }
        if (error != -1) {
            rb = rb.error(error);
        }
        return rb;
    }

    /**
     * Radii from the dp-based methods go through this before reaching RoundedCorners, which works
     * in pixels.
     */
    private static int px(Context context, int dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    // ---- context / fragment first ----

    public static void load(Context context, String url, ImageView view, int placeholder) {
        // The same id serves as both placeholder and error drawable, so a failed load keeps
        // showing the placeholder image.
        request(Glide.with(context).load(url), placeholder, placeholder).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        // No placeholder and no transformation here, so the ImageView's own scaleType decides the
        // fit.
        Glide.with(context).load(url).into(view);
    }

    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so it is cleared when the
     * fragment is destroyed.
     */
    public static void load(Fragment fragment, String url, ImageView view) {
        Glide.with(fragment).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        request(Glide.with(context).load(url), placeholder, placeholder).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        request(Glide.with(context).load(url), placeholder, error).into(view);
    }

    public static void loadWithError(Context context, String url, ImageView view, int placeholder, int error) {
        // Unlike loadImage with the same arguments, this adds a center crop that fills the view.
        request(Glide.with(context).load(url), placeholder, error).centerCrop().into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        request(Glide.with(context).load(url), placeholder, placeholder).into(view);
    }

    public static void loadAvatar(Fragment fragment, String url, ImageView view, int placeholder) {
        request(Glide.with(fragment).load(url), placeholder, placeholder).into(view);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        request(Glide.with(context).load(url), placeholder, placeholder).into(view);
    }

    public static void loadWithPlaceholder(Fragment fragment, String url, ImageView view, int placeholder) {
        request(Glide.with(fragment).load(url), placeholder, placeholder).into(view);
    }

    public static void loadPicture(Context context, String url, ImageView view, int placeholder) {
        request(Glide.with(context).load(url), placeholder, placeholder).centerCrop().into(view);
    }

    public static void loadIcon(Context context, String url, ImageView view, int placeholder) {
        // circleCrop crops to a circle whose diameter is the image's shorter side.
        request(Glide.with(context).load(url), placeholder, placeholder).circleCrop().into(view);
    }

    public static void loadVideoCover(Context context, String url, ImageView view, int placeholder) {
        request(Glide.with(context).load(url), placeholder, placeholder).centerCrop().into(view);
    }

    public static void loadBlurredVideoCover(Context context, String url, ImageView view, int placeholder) {
        // BlurTransformation(25, 3) blurs with radius 25 after scaling the bitmap down by 3, and
        // the crop before it makes the blur fit the view's shape.
        request(Glide.with(context).load(url), placeholder, placeholder)
                .transform(new CenterCrop(), new BlurTransformation(25, 3)).into(view);
    }

    public static void loadPhoto(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        // CenterCrop comes before RoundedCorners so the corners are cut on the cropped bitmap and
        // line up with the view's edges.
        request(Glide.with(context).load(url), placeholder, placeholder)
                .transform(new CenterCrop(), new RoundedCorners(px(context, radiusDp))).into(view);
    }

    public static void loadBlurredPhoto(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        // Rounding runs last, after the blur, so the corners come out sharp instead of blurred.
        request(Glide.with(context).load(url), placeholder, placeholder)
                .transform(new CenterCrop(), new BlurTransformation(25, 3), new RoundedCorners(px(context, radiusDp)))
                .into(view);
    }

    public static void loadWithRadius(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        // This method, both loadRounded overloads and the String form of loadRoundedImage all end
        // in loadPhoto; those overloads differ only in the order of their arguments.
        loadPhoto(context, url, view, placeholder, radiusDp);
    }

    public static void loadRounded(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        loadPhoto(context, url, view, placeholder, radiusDp);
    }

    public static void loadRounded(Context context, String url, int radiusDp, ImageView view, int placeholder) {
        loadPhoto(context, url, view, placeholder, radiusDp);
    }

    public static void loadRoundedImage(Context context, String url, int radiusDp, ImageView view, int placeholder) {
        loadPhoto(context, url, view, placeholder, radiusDp);
    }

    public static void loadRoundedImage(Context context, File file, ImageView view, int radiusDp) {
        // A local file with no placeholder or error drawable.
        Glide.with(context).load(file)
                .transform(new CenterCrop(), new RoundedCorners(px(context, radiusDp))).into(view);
    }

    public static void preload(Context context, String url) {
        // Loads the image into Glide's cache without any view, so a later load of the same URL can
        // be served from the cache.
        Glide.with(context).load(url).preload();
    }

    /** Width and height may be Target.SIZE_ORIGINAL (Integer.MIN_VALUE). */
    public static void loadImageWithListener(Fragment fragment, String url, ImageView view, int width, int height,
                                             RequestListener<Drawable> listener) {
        // override fixes the decoded size. The listener hears success or failure before the
        // drawable reaches the view.
        Glide.with(fragment).load(url).override(width, height).listener(listener).into(view);
    }

    // ---- view first: radii in px ----

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        // Glide.with(view) ties the request to the fragment or activity that holds the view.
        request(Glide.with(view).load(url), placeholder, error).into(view);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholder, int error) {
        request(Glide.with(view).load(url), placeholder, error).into(view);
    }

    public static void loadAvatar(ImageView view, String url, int placeholder, int error) {
        request(Glide.with(view).load(url), placeholder, error).transform(new CircleCrop()).into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, int radius, int placeholder, int error) {
        // Math.max keeps the radius at least 1 px, because Glide's RoundedCorners throws when the
        // radius is 0; a radius of 0 therefore becomes 1.
        request(Glide.with(view).load(url), placeholder, error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }

    public static void loadBlurredImage(ImageView view, String url, int radius, int placeholder, int error) {
        request(Glide.with(view).load(url), placeholder, error)
                .transform(new CenterCrop(), new BlurTransformation(25, 3), new RoundedCorners(Math.max(radius, 1)))
                .into(view);
    }

    public static void loadTopRoundedImage(ImageView view, String url, float radius,
                                           RoundedCornersTransformation.CornerType cornerType, int placeholder, int error) {
        // The float radius is truncated to whole pixels (7.9 becomes 7). The margin is 0, and
        // cornerType chooses which corners are rounded.
        request(Glide.with(view).load(url), placeholder, error)
                .transform(new CenterCrop(), new RoundedCornersTransformation((int) radius, 0, cornerType))
                .into(view);
    }
}
