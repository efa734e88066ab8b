/*
 * Robolectric tests of the document, video and app tools on the home page. Each test creates files
 * or a package, opens the tool from HomeActivity and drives row clicks and popup menus through the
 * shared helpers at the end. Row actions finish in the background, so checks wait with idleUntil
 * on file state, list size or toasts. Menu entries are chosen by position, so the tests depend on
 * each popup's item order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.activity.HomeApkActivity;
import flc.ast.activity.HomeDocActivity;
import flc.ast.activity.HomeVideoActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.bean.MyDocumentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.MediaInfo;

/** Documents, videos and apps of the home tools page, each started from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @Before
    public void grantStorage() {
        // The storage setup runs before each test, since each tool lists or changes shared
        // storage.
        Application app = RuntimeEnvironment.getApplication();
        // all-files access: Environment.isExternalStorageManager() needs an external dir and the AppOps mode
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Media read permissions are granted as well for the video and image lists.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void documentsCopyRenameDelete() throws IOException {
        // There is one PDF in Documents and two Word files in Downloads, so the list must gather
        // from both folders.
        File pdf = publicFile(Environment.DIRECTORY_DOCUMENTS, "report.pdf");
        File docx = publicFile(Environment.DIRECTORY_DOWNLOADS, "notes.docx");
        publicFile(Environment.DIRECTORY_DOWNLOADS, "old.doc");
        HomeActivity home = TestHelper.startHome();
        HomeDocActivity doc = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomeDoc), HomeDocActivity.class);
        RecyclerView list = doc.findViewById(R.id.listView);
        // Word files of both kinds are listed
        TestHelper.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // no viewer installed: preview shows a toast
        child(list, indexOf(list, "report.pdf"), R.id.llHomeDocItemLook).performClick();
        // The toast is checked before any viewer is registered below.
        assertEquals(TestHelper.string(R.string.no_preview_app), TestHelper.lastToast());

        // Menu item 0 copies the file into the app's myDocument folder with _copy added to the
        // name.
        menu(list, indexOf(list, "report.pdf"), R.id.ivHomeDocItemMore, 0);
        File copy = new File(PathUtils.getFilesPathExternalFirst() + "/myDocument/report_copy.pdf");
        TestHelper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(copy.exists());
        assertEquals(TestHelper.string(R.string.copy_suc), TestHelper.lastToast());

        // a PDF viewer gets the copy's uri and the right to read it
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.Pdf";
        // The viewer resolves only ACTION_VIEW with the PDF type, so the preview now starts it
        // rather than showing a toast.
        shadowOf(doc.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        child(list, indexOf(list, "report_copy.pdf"), R.id.llHomeDocItemLook).performClick();
        Intent view = shadowOf(doc).getNextStartedActivity();
        assertEquals(UriUtils.file2Uri(copy), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        menu(list, indexOf(list, "report_copy.pdf"), R.id.ivHomeDocItemMore, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        assertEquals(TestHelper.string(R.string.please_input_name), TestHelper.lastToast());
        // An empty name must keep the rename dialog open.
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etDialogRename)).setText("summary");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        TestHelper.idleUntil(() -> indexOf(list, "summary.pdf") >= 0);
        // The rename moves the file, so the old copy name is gone.
        assertFalse(copy.exists());

        menu(list, indexOf(list, "notes.docx"), R.id.ivHomeDocItemMore, 2);
        // Item 2 deletes notes.docx, leaving report.pdf, old.doc and summary.pdf.
        TestHelper.idleUntil(() -> !docx.exists() && list.getAdapter().getItemCount() == 3);
        assertTrue(pdf.exists());
    }

    @Test
    public void videosPlayCopyRenameDelete() throws Exception {
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        clip.getParentFile().mkdirs();
        // The clip is one second of 160x120 video with no audio track.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=1:s=160x120",
                "-pix_fmt", "yuv420p", "-y", clip.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        HomeActivity home = TestHelper.startHome();
        HomeVideoActivity video = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomeVideo), HomeVideoActivity.class);
        RecyclerView list = video.findViewById(R.id.listView);
        TestHelper.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        PlayActivity play = TestHelper.clickAndStart(video, child(list, 0, R.id.ivSelVideoItemPreview), PlayActivity.class);
        ShadowVideoView player = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(clip.getPath(), player.getVideoPath());
        // START means the play screen called start on the video view.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        play.findViewById(R.id.ivPlayBack).performClick();
        assertTrue(play.isFinishing());

        // Item 0 copies the clip, so the list grows to two.
        menu(list, 0, R.id.ivSelVideoItemMore, 0);
        TestHelper.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The row is found by name because the copy is also listed.
        menu(list, indexOf(list, "clip.mp4"), R.id.ivSelVideoItemMore, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etDialogRename)).setText("holiday");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        File renamed = new File(clip.getParentFile(), "holiday.mp4");
        TestHelper.idleUntil(() -> indexOf(list, "holiday.mp4") >= 0);
        assertTrue(renamed.exists() && !clip.exists());

        menu(list, indexOf(list, "holiday.mp4"), R.id.ivSelVideoItemMore, 2);
        // Deleting the renamed clip leaves only the copy.
        TestHelper.idleUntil(() -> !renamed.exists() && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void appsCollectExportDelete() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // 2048 zero bytes stand in as the package's apk, so the export size can be checked.
        File apk = new File(app.getCacheDir(), "notes.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.versionName = "2.1";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        notes.applicationInfo.sourceDir = apk.getPath();
        // The package is installed so the app's package list includes it.
        shadowOf(app.getPackageManager()).installPackage(notes);

        HomeActivity home = TestHelper.startHome();
        HomeApkActivity apps = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomeApk), HomeApkActivity.class);
        RecyclerView installed = apps.findViewById(R.id.rvHomeApkList1);
        // The rows of this list are package name strings, so contains and indexOf match the name
        // itself.
        TestHelper.idleUntil(() -> data(installed).contains("org.example.notes"));
        TextView name = (TextView) child(installed, data(installed).indexOf("org.example.notes"), R.id.tvApkItemName);
        assertEquals("Notes", name.getText().toString());

        // Id 0 opens the menu from the row itself, and item 3 adds the app to the collected list
        // shown on the second tab.
        menu(installed, data(installed).indexOf("org.example.notes"), 0, 3);
        apps.findViewById(R.id.tvHomeApkKind2).performClick();
        RecyclerView collected = apps.findViewById(R.id.rvHomeApkList2);
        TestHelper.idleUntil(() -> collected.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("org.example.notes"), data(collected));

        // Item 1 on a collected app asks for confirmation, and the positive button starts the
        // export.
        menu(collected, 0, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHelper.idleUntil(() -> TestHelper.string(R.string.export_success).equals(TestHelper.lastToast()));

        apps.findViewById(R.id.tvHomeApkKind3).performClick();
        RecyclerView exported = apps.findViewById(R.id.rvHomeApkList3);
        TestHelper.idleUntil(() -> exported.getVisibility() == View.VISIBLE);
        AeExportInfo info = (AeExportInfo) data(exported).get(0);
        assertEquals("Notes", info.appName);
        assertEquals("2.1", info.versionName);
        File exportFile = new File(info.exportFilePath);
        // The export copies the apk, so it has the same 2048 bytes.
        assertEquals(2048, exportFile.length());

        // On the exported tab, item 1 deletes the file and its row, and the empty-state image
        // appears.
        menu(exported, 0, 0, 1);
        assertFalse(exportFile.exists());
        assertEquals(0, data(exported).size());
        assertEquals(View.VISIBLE, apps.findViewById(R.id.ivHomeApkNoData).getVisibility());
    }

    static File publicFile(String dir, String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file gets non-empty text that includes its name.
            out.write(("content of " + name).getBytes());
        }
        return file;
    }

    static List<?> data(RecyclerView list) {
        // The list holds the adapter's data objects, not the row views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Position of the document or video row with that name, -1 when absent. */
    static int indexOf(RecyclerView list, String name) {
        List<?> data = data(list);
        for (int i = 0; i < data.size(); i++) {
            Object row = data.get(i);
            // Video rows are MediaInfo, and every other row is taken as MyDocumentBean.
            if (name.equals(row instanceof MediaInfo ? ((MediaInfo) row).getName() : ((MyDocumentBean) row).name)) {
                return i;
            }
        }
        return -1;
    }

    static View child(RecyclerView list, int position, int id) {
        // An exact 1080x4000 layout lays out the rows so their holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Id 0 returns the row view itself.
        return id == 0 ? row : row.findViewById(id);
    }

    /** Opens the row's menu (its child view, or the row itself for id 0) and picks the item. */
    static void menu(RecyclerView list, int position, int id, int item) {
        child(list, position, id).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // as a tap on an entry does; a menu left showing is laid out in the next test
        popup.dismiss();
        // The listener is called directly with the item at that position.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        // Idling lets the work started by the menu item run.
        TestHelper.idle();
    }
}
