package chatapi;

/**
 * Progress and outcome of a file upload; onUploaded gets the uploaded file's URL.
 */
public interface TextCallback {
    void onFailed();

    void onProgress(float progress);

    void onUploaded(String url);
}
