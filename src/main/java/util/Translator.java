/*
 * Sends text and a target language to the backend's translate endpoint. It reduces the answer to
 * success with the translated content, or failure with a message. The two-argument constructor
 * starts a translation as soon as it runs, using the device language and the message's content. It
 * adapts the result back to the callback that carries the IMMessage. The no-argument instance
 * backs the shared TranslatorHolder.
 */
package util;

import android.text.TextUtils;

import com.dratalio.lockuchat.bean.rsp.VideoTranslateResponse;
import com.dratalio.lockuchat.bean.rst.TranslateRequest;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Locale;

import chatapi.ApiClient;
import chatapi.ResultCallback;

/**
 * Translates chat text through the server: new Translator(msg, cb) translates a message's text
 * into the device's language; TranslatorHolder.get().translate(lang, text, cb) any text.
 */
public class Translator {

    public interface TranslateCallback {
        void onSuccess(IMMessage imMessage, String msg);

        void onFailure(IMMessage imMessage, String msg);
    }

    public interface TranslationCallback {
        void onSuccess(String translation);

        void onFailure(String error);
    }

    public Translator() {
    }

    /**
     * The target language is Locale.getDefault().getLanguage(), for example "en" on an English
     * device. The callback gets the same message back, so callers can match the answer to its row.
     */
    public Translator(final IMMessage message, final TranslateCallback callback) {
        translate(Locale.getDefault().getLanguage(), message.getContent(), new TranslationCallback() {
            @Override
            public void onSuccess(String translation) {
                callback.onSuccess(message, translation);
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(message, error);
            }
        });
    }

    public void translate(String lang, String text, final TranslationCallback callback) {
        TranslateRequest request = new TranslateRequest();
        request.text = text;
        request.lang = lang;
        ApiClient.ApiClientHolder.getInstance().getService().translate(this, request,
                new ResultCallback<VideoTranslateResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(VideoTranslateResponse data) {
                        // A null response or empty content counts as a failure, so onSuccess never
                        // receives an empty string.
                        if (data == null || TextUtils.isEmpty(data.content)) {
                            callback.onFailure("empty translation");
                        } else {
                            callback.onSuccess(data.content);
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        // Server and network failures forward the service's message; the error
                        // code is dropped.
                        callback.onFailure(msg);
                    }
                });
    }

    public static class TranslatorHolder {
        private static final Translator INSTANCE = new Translator();

        public static Translator get() {
            return INSTANCE;
        }
    }
}
