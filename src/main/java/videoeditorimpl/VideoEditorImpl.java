/*
 * Builds ffmpeg command lines for crop, rotate, convert, speed, filter and joining clips, and runs
 * each one on a new thread through EpEditor. Every job gets a ReverseListener, which posts
 * progress and the result through post to the main thread and deletes the job's temporary file.
 * The single-file edits share run, which copies paths that contain spaces, appends the shared
 * encode options and divides the expected duration by speed.
 */
package videoeditorimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.util.List;

import VideoHandle.EpEditor;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;
import videoeditor.ConvertCallback;
import videoeditor.IVideoEditor;

/**
 * Each edit is one ffmpeg command through EpEditor, run on its own thread, writing a new file in
 * the work folder.
 */
public class VideoEditorImpl implements IVideoEditor {
    /**
     * Appended after each edit's options, so every output is re-encoded to H.264 and AAC; the
     * spaces at both ends keep it apart from its neighbours.
     */
    private static final String ENCODE = " -c:v libx264 -pix_fmt yuv420p -preset veryfast -c:a aac ";
    private final Handler handler = new Handler(Looper.getMainLooper());

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void crop(String path, int width, int height, int x, int y, ConvertCallback callback) {
        // the H.264 encoder takes even sizes only
        run(path, "-vf crop=" + (width & ~1) + ":" + (height & ~1) + ":" + x + ":" + y, ".mp4", 1, callback);
    }

    @Override
    public void rotate(String path, int angle, boolean mirror, ConvertCallback callback) {
        // Any angle other than 90, 180 or 270 gives the pass-through filter, so mirror on its own
        // yields null,hflip.
        String vf = angle == 90 ? "transpose=2" : angle == 180 ? "hflip,vflip" : angle == 270 ? "transpose=1" : "null";
        run(path, "-vf " + vf + (mirror ? ",hflip" : ""), ".mp4", 1, callback);
    }

    @Override
    public void convert(String path, VideoFormat format, ConvertCallback callback) {
        run(path, "", format.getSuffix(), 1, callback);
    }

    @Override
    public void split(List<String> paths, ConvertCallback callback) {
        String list = WorkPathUtil.generateVideoFilePath(".txt");
        StringBuilder text = new StringBuilder();
        long duration = 0;
        for (String p : paths) {
            // Quotes each path for the concat list by closing the quote, escaping the quote and
            // reopening it: it's.mp4 becomes 'it'\''s.mp4'.
            text.append("file '").append(p.replace("'", "'\\''")).append("'\n");
            duration += MediaUtil.getDuration(p);
        }
        FileIOUtils.writeFileFromString(list, text.toString());
        String out = WorkPathUtil.generateVideoFilePath(".mp4");
        // -safe 0 lets the list name absolute paths. The list file is handed to the listener as
        // the job's temporary file, so it is deleted when the job ends.
        String cmd = "-y -f concat -safe 0 -i " + list + ENCODE + out;
        start(cmd, duration, new ReverseListener(this, callback, out, list));
    }

    @Override
    public void speed(String path, float speed, ConvertCallback callback) {
        // frames keep their own (closer) times rather than the input's frame rate
        run(path, "-vf setpts=PTS/" + speed + " -af atempo=" + speed + " -enc_time_base:v -1 -vsync vfr", ".mp4", speed, callback);
    }

    @Override
    public void filter(String path, String filter, ConvertCallback callback) {
        run(path, "-vf " + filter, ".mp4", 1, callback);
    }

    private void run(String path, String options, String suffix, float speed, ConvertCallback callback) {
        // EpEditor splits the command at spaces, so a path with one is read from a work copy
        String copy = path.contains(" ") ? WorkPathUtil.generateVideoFilePath(path) : null;
        if (copy != null) FileUtils.copy(path, copy);
        String out = WorkPathUtil.generateVideoFilePath(suffix);
        String cmd = "-y -i " + (copy != null ? copy : path) + " " + options + ENCODE + out;
        // Collapses runs of spaces, such as the double space convert's empty options leave, so no
        // empty argument reaches EpEditor. Progress expects the source duration divided by speed:
        // 10 s at speed 2 becomes 5 s.
        start(cmd.replaceAll(" +", " "), (long) (MediaUtil.getDuration(path) / speed), new ReverseListener(this, callback, out, copy));
    }

    private void start(String cmd, long durationMs, ReverseListener listener) {
        // Each call starts its own thread with no queue, so jobs started together run at the same
        // time.
        new Thread(() -> EpEditor.execCmd(cmd, durationMs * 1000, listener)).start();
    }
}
