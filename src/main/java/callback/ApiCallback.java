package callback;

/**
 * Typed result of a ServerApi call, delivered on the main thread by LockUOkGo. The type argument
 * is the type the envelope's data is parsed into; Void parses nothing.
 */
public abstract class ApiCallback<T> {

    /**
     * The envelope's code was 0; data is the envelope's data parsed to T.
     */
    public void onSuccess(T data, String msg) {
    }

    /**
     * status is the HTTP status (-1 when the request failed in transport), code the envelope's code
     * (-1 when no envelope arrived), msg the server's message or the transport error's.
     */
    public void onError(int status, int code, String msg, T data) {
    }
}
