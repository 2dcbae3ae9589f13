package functions;

/**
 * A callback taking one value (same shape as RxJava's functions.Consumer).
 */
public interface Consumer<T> {
    void accept(T t) throws Throwable;
}
