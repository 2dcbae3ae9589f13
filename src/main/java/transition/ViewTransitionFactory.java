package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Glide TransitionFactory that runs a ViewPropertyTransition.Animator on the target view only for
 * the first resource of a load that did not come from the memory cache. It creates one
 * ViewPropertyTransition on first need and returns it for every later qualifying build call.
 */
public class ViewTransitionFactory<R> implements TransitionFactory<R>{
    public final ViewPropertyTransition.Animator adapterFactory;
    public ViewPropertyTransition<R> transition;

    public ViewTransitionFactory(ViewPropertyTransition.Animator adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // For example, a thumbnail that loads from disk animates, while the full image after it,
        // or any memory-cache hit, gets NoTransition.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        if (transition == null) {
            transition = new ViewPropertyTransition<>(adapterFactory);
        }
        return transition;
    }
}
