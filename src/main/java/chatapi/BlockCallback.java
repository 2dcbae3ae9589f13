package chatapi;

/**
 * Raw answer of an ApiService call: onSuccess gets the response text (the BaseBean envelope, see
 * JsonParser).
 */
public interface BlockCallback {
    void onStart();

    void onSuccess(String response);

    void onFailed(String msg, int code);
}
