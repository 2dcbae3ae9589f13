/*
 * Glide TransitionFactory that builds its transition around an Android Animation. The Animation
 * comes from an AnimationTransition.AnimationFactory: either a fixed instance (AnimationWrapper)
 * or one inflated from a resource ID on each call (ResourceAnimationFactory). build() returns
 * NoTransition for memory-cache hits and for resources that are not the first, and otherwise
 * returns one AnimationTransition, created on first need and reused.
 */
package transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class AnimationTransitionFactory<R> implements TransitionFactory<R>{
    public final AnimationTransition.AnimationFactory animationFactory;
    /**
     * Null until the first build() that needs an animated transition, then returned on every later
     * qualifying call.
     */
    public Transition<R> transition;
    public AnimationTransitionFactory(AnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    public AnimationTransitionFactory(Animation animation) {
        this(new AnimationWrapper(animation));
    }

    public AnimationTransitionFactory(int resourceId) {
        this(new ResourceAnimationFactory(resourceId));
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // For example, a result from MEMORY_CACHE, or a full image arriving after a thumbnail
        // (isFirstResource false for the second), gets NoTransition, so nothing animates.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        if (transition == null) {
            transition = new AnimationTransition<>(animationFactory);
        }
        return transition;
    }

    /**
     * Returns the same Animation object on every call, so every transition built from this wrapper
     * shares it and its state.
     */
    public static class AnimationWrapper implements AnimationTransition.AnimationFactory {
        public final Animation animation;
        public AnimationWrapper(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation createAnimation(Context context) {
            return animation;
        }
    }
    /**
     * Inflates a new Animation from the resource on each call using the given Context; an unknown
     * ID makes AnimationUtils throw Resources.NotFoundException.
     */
    public static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
        public final int animationResId;
        public ResourceAnimationFactory(int animationResId) {
            this.animationResId = animationResId;
        }
        @Override
        public Animation createAnimation(Context context) {
            return AnimationUtils.loadAnimation(context, animationResId);
        }
    }
}
