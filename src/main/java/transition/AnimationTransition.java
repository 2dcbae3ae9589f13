package transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.Transition;

/**
 * Runs an Animation on the target view when a resource arrives (Glide's ViewTransition, whose
 * constructor Glide keeps package-private). Returns false, so the target sets the resource itself.
 */
public class AnimationTransition<R> implements Transition<R> {
    public interface AnimationFactory {
        Animation createAnimation(Context context);
    }

    public final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        return false;
    }
}
