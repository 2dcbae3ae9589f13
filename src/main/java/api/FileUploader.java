/*
 * Lazily created singleton that sends one local file, as the multipart field "file", to the base
 * URL plus PATH through LockUOkGo and reports the outcome to an UploadListener. A missing file
 * fails without any request being made. A successful answer reports progress 1 and then the URL; a
 * server or network error reports failure.
 */
package api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lorvavan.video.base.netbase.LockUOkGo;

import java.io.File;

import callback.ApiCallback;
import config.ApiConfig;

/**
 * Uploads a chat file (photo, video, voice) to the app's server and hands back its URL. The
 * upload path is ServerApi.uploadAvatar's; the answer's data carries the URL.
 */
public class FileUploader {
    public static final String PATH = "/kt3FUiWxmnQyG4Mwu1U3SA==/mjFE_xf6duzl8-UrxS7mf9uy4SrIpv2o5N41FV4NUaU=";
    private static FileUploader instance;
    public Application app;

    public interface UploadListener {
        void onFailed();

        void onProgress(float progress);

        void onUploaded(String url);
    }

    public static synchronized FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void init(Application app) {
        this.app = app;
    }

    public void upload(String path, final UploadListener listener) {
        File file = new File(path);
        if (!file.exists()) {
            // The failure is posted to the main looper rather than called directly, so the
            // listener hears it later on the main thread, as it would from a network answer.
            new Handler(Looper.getMainLooper()).post(listener::onFailed);
            return;
        }
        LockUOkGo.Companion.getInstance().uploadFile(this, ApiConfig.getBaseUrl() + PATH, file, null, "file",
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String url, String msg) {
                        // This is the only progress the listener ever gets: a single 1 just before
                        // the URL, with no values in between.
                        listener.onProgress(1f);
                        listener.onUploaded(url);
                    }

                    @Override
                    public void onError(int status, int code, String msg, String data) {
                        listener.onFailed();
                    }
                });
    }
}
