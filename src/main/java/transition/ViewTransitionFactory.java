package transition;

import com.bumptech.glide.load.DataSource;

public class ViewTransitionFactory<R> implements TransitionFactory<R>{
    public final AdapterTransition.AdapterFactory adapterFactory;
    public AdapterTransition<R> transition;

    public ViewTransitionFactory(AdapterTransition.AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @Override
    public ViewTransition<R> getTransition(DataSource dataSource, boolean isFirstResource) {
        // Same rule as AnimationTransitionFactory: only a first resource that did not come from
        // memory cache animates.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.getInstance();
        }

        // The adapter transition is built once and then shared.
        if (transition == null) {
            transition = new AdapterTransition<>(adapterFactory);
        }
        return transition;
    }
}
