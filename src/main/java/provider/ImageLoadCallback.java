package provider;

import android.graphics.drawable.Drawable;

/**
 * Result of loading one image of the browser: the drawable and the local file it was decoded from.
 */
public interface ImageLoadCallback {
    void onLoadFailed();

    void onLoadSuccess(Drawable drawable, String path);
}
