/*
 * Lets a Drawable TransitionFactory, such as a cross-fade, run for Bitmap results.
 * BitmapContainerTransitionFactory calls getBitmap to get the Bitmap from the loaded resource, and
 * here the resource already is that Bitmap, so it is returned unchanged.
 */
package transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public class IdentityBitmapTranscoder extends BitmapContainerTransitionFactory<Bitmap>{
    public IdentityBitmapTranscoder(@NonNull TransitionFactory<Drawable> transitionFactory) {
        super(transitionFactory);
    }

    @NonNull
    @Override
    public Bitmap getBitmap(@NonNull Bitmap toTranscode) {
        return toTranscode;
    }
}
