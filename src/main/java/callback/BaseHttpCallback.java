package callback;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Raw result of a ServerApi call: LockUOkGo hands the response (its body already read) to
 * onResponse on the main thread, or a transport error to onError.
 */
public abstract class BaseHttpCallback {

    /**
     * By default a 2xx response goes to onSuccess with its body, any other to onFailure.
     */
    public void onResponse(Response response) {
        if (response.isSuccessful()) {
            onSuccess(readBody(response));
        } else {
            onFailure(response);
        }
    }

    public void onSuccess(String body) {
    }

    public void onFailure(Response response) {
    }

    /**
     * httpStatus is -1 and body null when the request failed in transport.
     */
    public void onError(int httpStatus, int errorCode, String msg, String body) {
    }

    /**
     * Returns the body as text, or null when there is none or it cannot be read.
     */
    public String readBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
