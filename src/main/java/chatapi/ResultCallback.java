package chatapi;

/**
 * Parsed answer of an ApiService call.
 */
public interface ResultCallback<T> {
    void onStart();

    void onSuccess(T data);

    void onFailed(String msg, int code);
}
