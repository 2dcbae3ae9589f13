package transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Hands back the same Bitmap instance unchanged; no copy or conversion is made.
 */
public class IdentityBitmapTranscoder extends DrawableTranscoder<Bitmap>{
    public IdentityBitmapTranscoder(@NonNull TransitionFactory<Drawable> transitionFactory) {
        super(transitionFactory);
    }

    @NonNull
    @Override
    public Bitmap transcode(@NonNull Bitmap toTranscode) {
        return toTranscode;
    }
}
