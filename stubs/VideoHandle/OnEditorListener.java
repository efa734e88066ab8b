// Stand-in for the EpMedia library's VideoHandle.OnEditorListener (not served): what EpEditor reports.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** 0 to 1. */
    void onProgress(float progress);
}
