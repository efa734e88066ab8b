package videoeditorimpl;

import com.blankj.utilcode.util.FileUtils;

import VideoHandle.OnEditorListener;
import videoeditor.ConvertCallback;

/**
 * Passes what EpEditor reports for one job to its callback on the main thread: progress in
 * percent, and the output path on success. A temporary file of the job (or null) is deleted when
 * it ends.
 */
public class ReverseListener implements OnEditorListener {
    private final VideoEditorImpl editor;
    private final ConvertCallback callback;
    private final String outPath;
    private final String tempPath;

    public ReverseListener(VideoEditorImpl editor, ConvertCallback callback, String outPath, String tempPath) {
        this.editor = editor;
        this.callback = callback;
        this.outPath = outPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        FileUtils.delete(tempPath);
        editor.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        FileUtils.delete(tempPath);
        FileUtils.delete(outPath);
        editor.post(() -> callback.onFailure("ffmpeg failed"));
    }

    @Override
    public void onProgress(float progress) {
        editor.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
