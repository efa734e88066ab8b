/*
 * Robolectric tests that make short clips with the ffmpeg command line in the public Movies
 * folder, reach each Edit tool through HomeActivity, the Edit tab and the video picker, press the
 * tool's buttons and list rows, then check the file it saves to editRecord with ffprobe or by
 * comparing small raw frames. The clean step before each test leaves only that test's files in
 * editRecord and Movies; saved and the picker's first row depend on this. Helpers watch the tools'
 * static videoPath fields to tell when an edit has written a new file. They use TestHelper's idle
 * and idleUntil to let background work finish. The host needs ffmpeg and ffprobe, and run fails
 * the test on any nonzero exit.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.ley.junshu.R;

import flc.ast.activity.EditRecordActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoUpendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** The Edit tab's video tools, run from the home screen on clips made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditToolsTest {

    @Before
    public void clean() {
        // Tools save their results here, so removing the folder lets saved expect exactly one
        // file.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/editRecord");
        // Clips left by an earlier test would show in the picker, and openTool always takes its
        // first row.
        FileUtils.deleteAllInDir(movies());
        TestHelper.grantMedia();
    }

    @Test
    public void formatToMkv() throws Exception {
        // EpEditor splits its command at spaces
        clip("Beach Day", "testsrc", 2);
        // 0 is the picker kind the format tool must set, checked inside openTool.
        VideoFormatActivity format = openTool(R.id.ivEditFormat, 0, VideoFormatActivity.class);
        // The fourth format option must be Matroska, as the assertions below show: a .mkv name and
        // a matroska format_name.
        format.findViewById(R.id.tvFormatKind4).performClick();
        format.findViewById(R.id.ivFormatSave).performClick();
        String out = saved(format);
        assertTrue(out.endsWith(".mkv"));
        assertTrue(probe(out, "format=format_name").contains("matroska"));
        // The input clip is .mp4, so the .mkv in Movies can only be the tool's saved copy.
        assertTrue(Arrays.stream(movies().list()).anyMatch(name -> name.endsWith(".mkv")));
    }

    @Test
    public void reverseThenSave() throws Exception {
        File in = clip("a", "testsrc", 2);
        VideoUpendActivity upend = openTool(R.id.ivEditUpend, 1, VideoUpendActivity.class);
        upend.findViewById(R.id.tvUpendStart).performClick();
        // Reversing runs in the background and replaces videoPath when done, so saving earlier
        // would save the unreversed clip.
        TestHelper.idleUntil(() -> !VideoUpendActivity.videoPath.equals(in.getPath()));
        upend.findViewById(R.id.ivUpendSave).performClick();
        String out = saved(upend);
        // the first frame of the result is the last of the clip, not its first
        byte[] first = frame(out, "-ss", "0"), inLast = frame(in.getPath(), "-sseof", "-0.1"), inFirst = frame(in.getPath(), "-ss", "0");
        // diff is the mean grey difference over a 32x24 frame, and the result must be at least
        // three times closer to the clip's end. For example, distances of 5 and 40 pass because 15
        // < 40.
        assertTrue(diff(first, inLast) * 3 < diff(first, inFirst));
    }

    @Test
    public void rotateThenCropByRatio() throws Exception {
        clip("a", "testsrc", 1);
        VideoCropActivity crop = openTool(R.id.ivEditCrop, 3, VideoCropActivity.class);
        applyEdit(crop, R.id.tvRotateZuo90);
        // One quarter turn of the 160x120 clip gives a 120x160 stream, and ffprobe prints this as
        // "120,160".
        assertEquals("120x160", probe(VideoCropActivity.videoPath, "stream=width,height").replace(",", "x"));
        // Turning back restores 160x120, the size later passed to cropAndSave.
        applyEdit(crop, R.id.tvRotateYou90);
        crop.findViewById(R.id.ivCropRight).performClick();
        // 1:1 on the 4:3 clip: a square as tall as the clip, give or take the pixels of the
        // crop's truncation and even sizes
        String[] size = cropAndSave(crop, 160, 120, 1);
        // Width may be up to 2 pixels off, while the height must be exact.
        assertEquals(120, Integer.parseInt(size[0]), 2);
        assertEquals(120, Integer.parseInt(size[1]));

        // 2:3 on a 16:9 clip over a minute long: as tall as the clip
        clean();
        // 61 seconds at 320x180 is longer than a minute and 16:9.
        File wide = clip("a", "testsrc", 61, "320x180");
        // the host reads no media: the length ffprobe gives
        long length = (long) (Double.parseDouble(probe(wide.getPath(), "format=duration")) * 1000);
        // Robolectric's retriever returns only registered metadata, so the ffprobe length is
        // registered in ms. For example, 61.0 s becomes "61000".
        ShadowMediaMetadataRetriever.addMetadata(wide.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        crop = openTool(R.id.ivEditCrop, 3, VideoCropActivity.class);
        // the bar counts every second, not the seconds within a minute
        assertEquals(length / 1000, ((SeekBar) crop.findViewById(R.id.sbVideo)).getMax());
        // Row 4 of the ratio list is the 2:3 ratio: at height 180 the width is 180 * 2 / 3 = 120.
        size = cropAndSave(crop, 320, 180, 4);
        assertEquals(120, Integer.parseInt(size[0]), 2);
        assertEquals(180, Integer.parseInt(size[1]), 2);
    }

    @Test
    public void mergeNeedsTwoClipsThenJoinsThem() throws Exception {
        clip("a", "testsrc", 2);
        VideoSplitActivity split = openTool(R.id.ivEditSplit, 4, VideoSplitActivity.class);
        // Saving with only the first clip selected must refuse with a toast.
        split.findViewById(R.id.ivSplitSave).performClick();
        assertEquals(TestHelper.string(R.string.please_sel_two_video), TestHelper.lastToast());

        // This second clip is made after the split screen opened, so only the picker started from
        // ivSplitAdd can find it.
        File second = clip("b", "testsrc2", 1);
        SelVideoActivity pick = TestHelper.clickAndStart(split, split.findViewById(R.id.ivSplitAdd), SelVideoActivity.class);
        // The picker loads its list in the background, so the test waits until both clips are
        // listed.
        TestHelper.idleUntil(() -> ((RecyclerView) pick.findViewById(R.id.rvSelVideoList)).getAdapter().getItemCount() == 2);
        clickItem(pick, R.id.rvSelVideoList, 0);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(second.getPath(), result.getStringExtra("VIDEO_PATH"));
        // Robolectric does not deliver the picker's result on its own, so it is handed back to the
        // split screen here.
        shadowOf(split).receiveResult(pick.getIntent(), Activity.RESULT_OK, result);
        split.findViewById(R.id.ivSplitSave).performClick();
        // A 2 s clip joined with a 1 s clip gives about 3 s.
        assertEquals(3.0, Double.parseDouble(probe(saved(split), "format=duration")), 0.2);
    }

    @Test
    public void recordsShowThreeRenameDeleteClear() throws Exception {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + "/editRecord");
        dir.mkdirs();
        // Four one-second records are copied straight into editRecord.
        for (int i = 0; i < 4; i++) {
            FileUtils.copy(clip("r" + i, "testsrc", 1), new File(dir, "r" + i + ".mp4"));
        }
        HomeActivity home = TestHelper.startHome();
        home.findViewById(R.id.tvTabEdit).performClick();
        EditRecordActivity records = TestHelper.clickAndStart(home, home.findViewById(R.id.llEditMore), EditRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvEditRecordList);
        // There are four files on disk, but the list shows three.
        assertEquals(3, list.getAdapter().getItemCount());

        Dialog more = moreOf(records, list, 0);
        // the rows read their sizes and let go of the files
        assertEquals(0, openIn(dir));
        // The first row's file name is kept so that the rename can later be shown to remove it.
        String first = FileUtils.getFileName(((flc.ast.adapter.EditRecordAdapter) list.getAdapter()).getItem(0).getPath());
        more.findViewById(R.id.tvDialogMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirming with an empty name must only show a toast.
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        assertEquals(TestHelper.string(R.string.please_input_name), TestHelper.lastToast());
        ((EditText) rename.findViewById(R.id.etDialogRename)).setText("trip");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        // The wait also needs the records screen still open and the rename toast shown.
        TestHelper.idleUntil(() -> new File(dir, "trip.mp4").exists() && !records.isFinishing() && TestHelper.string(R.string.rename_suc).equals(TestHelper.lastToast()));
        assertFalse(new File(dir, first).exists());

        moreOf(records, list, 0).findViewById(R.id.tvDialogMoreDelete).performClick();
        // Deleting one of the four files leaves three on disk.
        TestHelper.idleUntil(() -> dir.list().length == 3 && TestHelper.string(R.string.delete_suc).equals(TestHelper.lastToast()));

        moreOf(records, list, 0).findViewById(R.id.tvDialogMoreClear).performClick();
        TestHelper.idleUntil(() -> records.findViewById(R.id.ivEditNoRecord).getVisibility() == View.VISIBLE);
        // Clearing removes the editRecord folder itself, not just its files.
        assertFalse(dir.exists());
    }

    @Test
    public void filterGreyGivesGreyFrames() throws Exception {
        clip("a", "testsrc", 1);
        VideoFilterActivity filter = openTool(R.id.ivEditFilter, 6, VideoFilterActivity.class);
        // Row 1 of the filter list is the grey filter, as the spread checks show.
        clickItem(filter, R.id.rvFilterList, 1);
        filter.findViewById(R.id.ivFilterSave).performClick();
        String out = saved(filter);
        // testsrc's colour bars differ by over 100 between channels, and a grey frame keeps the
        // channels nearly equal; 12 allows for encoding error.
        assertTrue(spread(clipFile("a").getPath()) > 100);
        assertTrue(spread(out) < 12);
    }

    @Test
    public void speedTwoHalvesTheDuration() throws Exception {
        clip("a", "testsrc", 2);
        VideoSpeedActivity speed = openTool(R.id.ivEditSpeed, 2, VideoSpeedActivity.class);
        // Row 3 of the speed list is 2x, taking the 2 s stream to about 1 s.
        clickItem(speed, R.id.rvFilterList, 3);
        speed.findViewById(R.id.ivFilterSave).performClick();
        assertEquals(1.0, Double.parseDouble(probe(saved(speed), "stream=duration")), 0.15);
    }

    // --- helpers ---

    private static File movies() {
        // ffmpeg cannot write into a missing folder, so it is created first.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return dir;
    }

    private static File clipFile(String name) {
        return new File(movies(), name + ".mp4");
    }

    /** A 160x120 clip with a tone, seconds long, in the public Movies folder. */
    private static File clip(String name, String source, int seconds) throws Exception {
        return clip(name, source, seconds, "160x120");
    }

    private static File clip(String name, String source, int seconds, String size) throws Exception {
        File out = clipFile(name);
        // Video comes from a lavfi test pattern at 10 fps, and a sine tone adds an audio track.
        // -shortest ends the file with the shorter stream, and -y overwrites a clip of the same
        // name.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source + "=d=" + seconds + ":s=" + size + ":r=10",
                "-f", "lavfi", "-i", "sine=d=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-preset", "ultrafast",
                "-c:a", "aac", "-shortest", out.getPath());
        return out;
    }

    /** Home, Edit tab, the tool's button, the picker (checks its kind) and the first video. */
    private static <T extends Activity> T openTool(int button, int kind, Class<T> tool) {
        HomeActivity home = TestHelper.startHome();
        home.findViewById(R.id.tvTabEdit).performClick();
        // Switching to the Edit tab hides the home tools layout.
        assertEquals(View.GONE, home.findViewById(R.id.llHomeTools).getVisibility());
        SelVideoActivity pick = TestHelper.clickAndStart(home, home.findViewById(button), SelVideoActivity.class);
        // The picker's static kind tells it which tool it was opened for.
        assertEquals(kind, SelVideoActivity.kind);
        // The picker fills its list in the background.
        TestHelper.idleUntil(() -> ((RecyclerView) pick.findViewById(R.id.rvSelVideoList)).getAdapter().getItemCount() > 0);
        clickItem(pick, R.id.rvSelVideoList, 0);
        return TestHelper.start(pick, tool);
    }

    /** Clicks the button and waits for the edit's new file. */
    private static void applyEdit(VideoCropActivity crop, int button) {
        // The path is captured before the click so that the wait can detect the new file the edit
        // writes.
        String before = VideoCropActivity.videoPath;
        crop.findViewById(button).performClick();
        TestHelper.idleUntil(() -> !VideoCropActivity.videoPath.equals(before));
    }

    /**
     * The crop tab, the clip's size as the player reports it once prepared (the host plays no
     * video), the layout places the video view; then the ratio, confirm and save.
     */
    private static String[] cropAndSave(VideoCropActivity crop, int width, int height, int ratio) throws Exception {
        crop.findViewById(R.id.tvCropKind2).performClick();
        VideoView video = crop.findViewById(R.id.videoView);
        // VideoView sizes itself from these private fields, which decoding would normally set, so
        // the layout gets the clip's aspect.
        ReflectionHelpers.setField(video, "mVideoWidth", width);
        ReflectionHelpers.setField(video, "mVideoHeight", height);
        video.requestLayout();
        // The prepared callback is fed a MediaPlayer that reports only the given size, as a real
        // player would after preparing.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
        TestHelper.idle();
        // The ratio row is picked only after the video view has been laid out.
        clickItem(crop, R.id.rvCropList, ratio);
        applyEdit(crop, R.id.ivCropRight);
        crop.findViewById(R.id.ivCropSave).performClick();
        // probe prints "width,height", so the result is {width, height} as strings.
        return probe(saved(crop), "stream=width,height").split(",");
    }

    private static void clickItem(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // RecyclerView creates row views only after measure and layout, so without them
        // findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHelper.idle();
    }

    private static Dialog moreOf(Activity activity, RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // The click goes to the row's more icon, not the row, and the dialog it opens is returned.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivEditRecordItemMore).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the save toast and the return home; the newest file of editRecord. */
    private static String saved(Activity tool) throws Exception {
        // The wait needs both the save toast and a started activity, because the tool shows the
        // toast and goes home.
        TestHelper.idleUntil(() -> TestHelper.string(R.string.video_save_to_album).equals(TestHelper.lastToast())
                && shadowOf(tool).peekNextStartedActivity() != null);
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // back to the Home that is open, not a second one over the tool
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, tool.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/editRecord");
        // Exactly one file is expected, which holds only because clean emptied the folder.
        assertEquals(1, files.size());
        return files.get(0).getPath();
    }

    /** How many of this process's open files lie in dir. */
    private static long openIn(File dir) throws Exception {
        // toRealPath resolves links, so the prefix matches the resolved targets in /proc/self/fd.
        Path real = dir.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).startsWith(real);
                } catch (IOException e) {
                    // A descriptor closed between the listing and the read counts as outside dir.
                    return false;
                }
            }).count();
        }
    }

    private static String probe(String path, String entries) throws Exception {
        // -of csv=p=0 prints bare comma-separated values of the first video stream, for example
        // "160,120".
        return new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0", path)).trim();
    }

    private static byte[] frame(String path, String... seek) throws Exception {
        // The seek options go before -i so they seek the input. -sseof -0.1 starts 0.1 s before
        // the end.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
        cmd.addAll(Arrays.asList(seek));
        // One frame of 32x24 grey pixels gives 768 bytes on stdout.
        cmd.addAll(Arrays.asList("-i", path, "-frames:v", "1", "-s", "32x24", "-f", "rawvideo", "-pix_fmt", "gray", "-"));
        return run(cmd.toArray(new String[0]));
    }

    /** The largest difference between the colour channels of a pixel in the first frame. */
    private static int spread(String path) throws Exception {
        // One frame of 32x24 rgb24 pixels gives 2304 bytes, three per pixel.
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-s", "32x24", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        int max = 0;
        for (int i = 0; i < rgb.length; i += 3) {
            // & 255 reads the bytes as 0 to 255 rather than as signed values.
            int r = rgb[i] & 255, g = rgb[i + 1] & 255, b = rgb[i + 2] & 255;
            // For example, the pixel (200, 50, 10) has a spread of 190.
            max = Math.max(max, Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)));
        }
        return max;
    }

    private static double diff(byte[] a, byte[] b) {
        double sum = 0;
        // The mean absolute difference per pixel: values 10 and 40 add 30.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 255) - (b[i] & 255));
        return sum / a.length;
    }

    private static byte[] run(String... cmd) throws Exception {
        // ffmpeg's errors go to the test's stderr. stdout is read to the end before waitFor, so a
        // full pipe cannot stall the process.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }
}
