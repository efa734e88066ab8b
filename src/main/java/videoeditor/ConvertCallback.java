package videoeditor;

/**
 * What a video editor job reports, on the main thread. A failure arrives at onFailure, which
 * passes it on to onError unless overridden.
 */
public interface ConvertCallback {
    void onSuccess(String path);

    /** 0 to 100. */
    void onProgress(int progress);

    default void onError(String message) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
