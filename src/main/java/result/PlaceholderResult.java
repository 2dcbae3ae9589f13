package result;

/**
 * An empty body: serialized by Gson as "{}".
 */
public class PlaceholderResult<T> {
}
