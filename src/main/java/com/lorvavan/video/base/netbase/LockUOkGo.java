/*
 * Sends HTTP requests over one shared OkHttp client. Every public method builds its Request
 * through newRequest and passes it to one of two enqueue forms: the ApiCallback form parses the
 * JSON envelope and deserialises its data into the type found by dataType, and the
 * BaseHttpCallback form buffers the raw response and can retry transport errors. Results are
 * posted through a main-looper Handler. Cancelled calls return at several checks without any
 * callback.
 */
package com.lorvavan.video.base.netbase;

import android.os.Handler;
import android.os.Looper;

import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.UserManager;
import callback.ApiCallback;
import callback.BaseHttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP client under ServerApi, over OkHttp. Every request carries the session token (header
 * "ut") and the app's user agent, and the caller's tag, so cancelTag can drop it. Answers are the
 * BaseBean envelope (code 0 = success); callbacks run on the main thread. A cancelled request
 * calls nothing back.
 */
public class LockUOkGo {
    /**
     * Body type of the JSON posts.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Part type of uploaded files in multipart forms.
     */
    public static final MediaType FILE = MediaType.get("application/octet-stream");
    /**
     * Attempts of a retried request before its transport error is reported.
     */
    public static final int RETRY_COUNT = 3;

    /**
     * One client for all requests: connect 15 s, read 30 s, write 60 s.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    public final Gson gson = new Gson();
    /**
     * Every callback is posted through this Handler, so it runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lazy singleton; synchronized so concurrent first calls create one instance.
     */
    public static class Companion {
        private static LockUOkGo instance;

        public static synchronized LockUOkGo getInstance() {
            if (instance == null) {
                instance = new LockUOkGo();
            }
            return instance;
        }
    }

    public <T> void postJson(Object tag, String json, String url, ApiCallback<T> callback) {
        // The ApiCallback form has no retry.
        enqueue(newRequest(tag, url).post(RequestBody.create(json, JSON)).build(), callback);
    }

    public void postJsonNoResult(Object tag, String json, String url, BaseHttpCallback callback) {
        // One attempt: a transport error is reported at once.
        enqueue(newRequest(tag, url).post(RequestBody.create(json, JSON)).build(), callback, 1);
    }

    /**
     * Like postJsonNoResult, but a transport error is retried up to RETRY_COUNT attempts.
     */
    public void postJsonNoResultRetry(Object tag, String json, String url, BaseHttpCallback callback) {
        enqueue(newRequest(tag, url).post(RequestBody.create(json, JSON)).build(), callback, RETRY_COUNT);
    }

    /**
     * Multipart upload: the form fields of map (may be null) and the file (may be null) under
     * fileKey.
     */
    public <T> void uploadFile(Object tag, String url, File file, Map<String, String> map, String fileKey, ApiCallback<T> callback) {
        // Form fields first, then the file part named after the file.
        MultipartBody.Builder body = form(map);
        if (file != null) {
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, FILE));
        }
        enqueue(newRequest(tag, url).post(body.build()).build(), callback);
    }

    /**
     * Multipart upload: the form fields of map (may be null) and each file path of list under
     * fileKey.
     */
    public <T> void uploadFiles(Object tag, String url, List<String> list, Map<String, String> map, String fileKey, ApiCallback<T> callback) {
        MultipartBody.Builder body = form(map);
        if (list != null) {
            for (String path : list) {
                File file = new File(path);
                // Every path becomes its own part under the same fileKey.
                body.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, FILE));
            }
        }
        enqueue(newRequest(tag, url).post(body.build()).build(), callback);
    }

    public void get(Object tag, String url, BaseHttpCallback callback) {
        enqueue(newRequest(tag, url).get().build(), callback, 1);
    }

    /**
     * A null tag cancels nothing. Tags are compared with equals against both queued and running
     * calls.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public Request.Builder newRequest(Object tag, String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        String token = UserManager.getInstance().getToken();
        // The session header is sent only when a non-empty token exists.
        if (token != null && !token.isEmpty()) {
            builder.header("ut", token);
        }
        builder.header("User-Agent", UserAgentUtil.getUserAgent());
        return builder;
    }

    public MultipartBody.Builder form(Map<String, String> map) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Null values are sent as empty strings.
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return body;
    }

    public <T> void enqueue(Request request, final ApiCallback<T> callback) {
        // Resolved once, on the calling thread, before the call is queued.
        final Type type = dataType(callback);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                final String msg = String.valueOf(e.getMessage());
                // Transport error: -1 stands in place of both the HTTP and the server code.
                handler.post(() -> callback.onError(-1, -1, msg, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int httpCode = response.code();
                String body;
                // try-with-resources closes the body; a read failure is reported with the HTTP
                // code already received.
                try (ResponseBody rb = response.body()) {
                    body = rb == null ? null : rb.string();
                } catch (IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    final String msg = String.valueOf(e.getMessage());
                    handler.post(() -> callback.onError(httpCode, -1, msg, null));
                    return;
                }
                // Checked again after reading, as a cancel may land while the body is read.
                if (call.isCanceled()) {
                    return;
                }
                // Non-2xx answers report the HTTP status message and skip envelope parsing.
                if (!response.isSuccessful()) {
                    final String msg = response.message();
                    handler.post(() -> callback.onError(httpCode, -1, msg, null));
                    return;
                }
                BaseBean<JsonElement> envelope;
                T data = null;
                try {
                    // data is kept as a JsonElement so it can be parsed with the callback's type
                    // afterwards.
                    envelope = gson.fromJson(body, TypeToken.getParameterized(BaseBean.class, JsonElement.class).getType());
                    if (envelope == null) {
                        throw new IllegalStateException("empty answer");
                    }
                    // data is parsed only on code 0, a non-Void type and a non-null value;
                    // otherwise onSuccess gets null.
                    if (envelope.code == 0 && type != Void.class && envelope.data != null && !envelope.data.isJsonNull()) {
                        data = gson.fromJson(envelope.data, type);
                    }
                } catch (RuntimeException e) {
                    final String msg = String.valueOf(e.getMessage());
                    handler.post(() -> callback.onError(httpCode, -1, msg, null));
                    return;
                }
                final BaseBean<JsonElement> answer = envelope;
                final T result = data;
                if (answer.code == 0) {
                    handler.post(() -> callback.onSuccess(result, answer.msg));
                } else {
                    // Non-zero envelope code: onError gets the server's code and message.
                    handler.post(() -> callback.onError(httpCode, answer.code, answer.msg, null));
                }
            }
        });
    }

    /**
     * The response goes to callback.onResponse with its body read into memory; a transport error
     * is tried again while attempts remain, then goes to onError.
     */
    public void enqueue(final Request request, final BaseHttpCallback callback, final int attempts) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (attempts > 1) {
                    // The same immutable Request is re-enqueued with one attempt fewer. Example:
                    // RETRY_COUNT 3 makes at most three calls, and the third failure is reported.
                    enqueue(request, callback, attempts - 1);
                    return;
                }
                final String msg = String.valueOf(e.getMessage());
                handler.post(() -> callback.onError(-1, -1, msg, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Response buffered;
                try (ResponseBody rb = response.body()) {
                    // The body is read into memory here, off the main thread, so the callback can
                    // read it without network I/O; a missing body becomes empty.
                    byte[] bytes = rb == null ? new byte[0] : rb.bytes();
                    MediaType type = rb == null ? null : rb.contentType();
                    buffered = response.newBuilder().body(ResponseBody.create(bytes, type)).build();
                } catch (IOException e) {
                    // A failed read is treated as a transport error, so it is retried too.
                    onFailure(call, e);
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                handler.post(() -> callback.onResponse(buffered));
            }
        });
    }

    /**
     * The type argument the callback's class gives ApiCallback; Object when none is given.
     */
    public static Type dataType(ApiCallback<?> callback) {
        // Climbs to the class that directly extends ApiCallback. Example: new
        // ApiCallback<List<String>>(){} yields List<String>; if no class in the chain does, c runs
        // to null.
        Class<?> c = callback.getClass();
        while (c != null && c.getSuperclass() != ApiCallback.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            // A type variable, as in a generic subclass passing its own T on, falls through to
            // Object.
            if (t instanceof Class || t instanceof ParameterizedType) {
                return t;
            }
        }
        return Object.class;
    }
}
