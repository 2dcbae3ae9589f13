/*
 * Glide TransitionFactory for Drawables that cross-fades the loaded image in unless it came from
 * the memory cache. The Builder collects the duration (300 by default) and the cross-fade flag.
 * The factory then creates one DrawableCrossFadeTransition on first need and returns it for every
 * non-cached load.
 */
package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable>{
    public final int duration;
    /**
     * Passed straight to DrawableCrossFadeTransition; the Builder leaves it false unless
     * setCrossFadeEnabled is called.
     */
    public final boolean isCrossFadeEnabled;
    public DrawableCrossFadeTransition transition;

    public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is ignored, so a full image after a thumbnail still fades; only
        // memory-cache hits skip the fade.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getDrawableTransition();

    }
    /**
     * Creates the transition once from the final fields, so later calls reuse the same duration
     * and flag.
     */
    public final Transition<Drawable> getDrawableTransition() {
        if (transition == null) {
            transition = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return transition;
    }
    public static class Builder {
        /**
         * Duration in milliseconds used by the no-argument constructor.
         */
        public static final int DEFAULT_DURATION = 300;
        public final int duration;
        public boolean isCrossFadeEnabled;
        public Builder() {
            this(DEFAULT_DURATION);
        }
        public Builder(int duration) {
            this.duration = duration;
        }

        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.isCrossFadeEnabled = isCrossFadeEnabled;
            return this;
        }
        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, isCrossFadeEnabled);
        }
    }
}
