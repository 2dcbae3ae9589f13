// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk;

/** The result of a call; the callback runs on the main thread, as the SDK's do. */
public class InvocationFuture<T> {
    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(() -> {
            if (code == 200) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
