/*
 * Robolectric tests that drive the album screens from the home page. They create, rename and
 * delete album folders, then pick pictures into an album, preview one, delete one and clear the
 * rest. Each test checks both the UI (lists, toasts and empty-state images) and the folders under
 * myAlbum on disk, waiting with TestHelper.idleUntil wherever the app works in the background.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.ley.junshu.R;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.HomeAlbumActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.SelPictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics gives real bitmap encoding and decoding for the PNG files, and the fixed screen
 * size gives the lists room to lay out their items.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumTest {

    @Before
    public void startUtilcode() {
        // utilcode needs the application before PathUtils or FileUtils are used; media permission
        // is granted before any screen starts.
        Utils.init(RuntimeEnvironment.getApplication());
        TestHelper.grantMedia();
    }

    private static File albums() {
        // Album folders live here, and the tests create and check them directly on disk.
        return new File(PathUtils.getFilesPathExternalFirst() + "/myAlbum");
    }

    private static void png(File file, int color) throws Exception {
        // Creates any missing parent folders, then writes a 20 by 20 PNG filled with one colour.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The list item whose view `id` shows `text`, or null. */
    private static View item(Activity activity, int listId, int id, String text) {
        // Idles first so the list reflects finished background work. Only attached children are
        // scanned, and each must contain the view with the given id or a NullPointerException
        // follows.
        TestHelper.idle();
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (text.equals(view.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens the item's menu and picks the entry at position. */
    private static void menu(View anchor, int position) {
        anchor.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // as a tap on an entry does; a menu left showing is laid out in the next test
        popup.dismiss();
        // Picks the entry by calling the popup's click listener with the item at that position.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
    }

    private static Dialog dialogWith(int editId, String text, int confirmId) {
        // Uses the most recent dialog, so it must be called right after the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(confirmId).performClick();
        return dialog;
    }

    @Test
    public void createRenameAndDeleteAlbums() throws Exception {
        HomeActivity home = TestHelper.startHome();
        HomeAlbumActivity page = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomeAlbum), HomeAlbumActivity.class);
        // No albums exist yet, so the empty-state image is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivHomeAlbumNoData).getVisibility());

        page.findViewById(R.id.ivHomeAlbumAdd).performClick();
        // An empty name is refused with a toast and the dialog stays open; a valid name closes it.
        Dialog create = dialogWith(R.id.etDialogCreateFile, "", R.id.tvDialogCreateFileRight);
        assertEquals(TestHelper.string(R.string.please_input_album_name), TestHelper.lastToast());
        assertTrue(create.isShowing());
        dialogWith(R.id.etDialogCreateFile, "Trip", R.id.tvDialogCreateFileRight);
        assertFalse(create.isShowing());
        // Puts one picture in Trip on disk so that its count differs from Home's.
        png(new File(albums(), "Trip/a.png"), Color.RED);
        page.findViewById(R.id.ivHomeAlbumAdd).performClick();
        dialogWith(R.id.etDialogCreateFile, "Home", R.id.tvDialogCreateFileRight);

        View trip = item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Trip");
        // The size label is the picture count followed by fix_text: 1 for Trip and 0 for Home,
        // whose cover falls back to the aimg_zwjl drawable.
        assertEquals("1" + TestHelper.string(R.string.fix_text), ((TextView) trip.findViewById(R.id.tvHomeAlbumItemSize)).getText().toString());
        assertEquals("0" + TestHelper.string(R.string.fix_text),
                ((TextView) item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Home").findViewById(R.id.tvHomeAlbumItemSize)).getText().toString());
        assertEquals(R.drawable.aimg_zwjl, shadowOf(((ImageView) item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Home")
                .findViewById(R.id.ivHomeAlbumItemImg)).getDrawable()).getCreatedFromResId());

        // Entry 0 of an album's menu renames it, and the folder is renamed on disk along with its
        // picture.
        menu(trip.findViewById(R.id.tvHomeAlbumItemName), 0);
        dialogWith(R.id.etDialogRename, "Work", R.id.tvDialogRenameRight);
        // Renaming finishes in the background, so the test waits for the success toast before
        // checking the disk.
        TestHelper.idleUntil(() -> TestHelper.string(R.string.rename_suc).equals(TestHelper.lastToast()));
        assertTrue(new File(albums(), "Work/a.png").exists());
        assertNotNull(item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Work"));

        // Entry 1 deletes Home, which removes its folder and leaves one album in the list.
        menu(item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Home").findViewById(R.id.tvHomeAlbumItemName), 1);
        TestHelper.idleUntil(() -> TestHelper.string(R.string.delete_suc).equals(TestHelper.lastToast()));
        assertFalse(new File(albums(), "Home").exists());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.rvHomeAlbumList)).getChildCount());
    }

    @Test
    public void addPreviewDeleteAndClearPictures() throws Exception {
        // The picker should list these two pictures from the public Pictures folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        png(new File(pictures, "one.png"), Color.RED);
        png(new File(pictures, "two.png"), Color.GREEN);
        File trip = new File(albums(), "Trip");
        trip.mkdirs();
        HomeActivity home = TestHelper.startHome();
        HomeAlbumActivity page = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomeAlbum), HomeAlbumActivity.class);
        AlbumDetailsActivity details = TestHelper.clickAndStart(page,
                item(page, R.id.rvHomeAlbumList, R.id.tvHomeAlbumItemName, "Trip"), AlbumDetailsActivity.class);
        assertEquals("Trip", TestHelper.text(details, R.id.tvAlbumDetailsTitle));

        details.findViewById(R.id.ivAlbumDetailsAdd).performClick();
        // The request is read before the picker starts, so its result can be delivered back
        // against the same intent.
        Intent request = shadowOf(details).peekNextStartedActivityForResult().intent;
        SelPictureActivity picker = TestHelper.start(details, SelPictureActivity.class);
        ViewGroup choices = picker.findViewById(R.id.rvSelPictureList);
        // The picker loads pictures asynchronously, so both must be shown before they are
        // selected.
        TestHelper.idleUntil(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();
        choices.getChildAt(1).performClick();
        picker.findViewById(R.id.tvSelPictureConfirm).performClick();
        // Hands the picker's result to the details screen, since the two activities are started
        // separately here.
        shadowOf(details).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestHelper.idleUntil(() -> TestHelper.string(R.string.add_suc).equals(TestHelper.lastToast()));
        ViewGroup list = details.findViewById(R.id.rvAlbumDetailsList);
        assertEquals(2, list.getChildCount());
        // Both pictures are copied into Trip as PNG files.
        assertEquals(2, trip.list((d, n) -> n.endsWith(".png")).length);

        PreviewImgActivity preview = TestHelper.clickAndStart(details, list.getChildAt(0).findViewById(R.id.ivPictureItemImg), PreviewImgActivity.class);
        // The preview opens the copy in the album, not the original in Pictures.
        assertEquals(trip.getPath(), new File(PreviewImgActivity.imgPath).getParent());
        ImageView zoom = preview.findViewById(R.id.imageViewTouch);
        TestHelper.idleUntil(() -> zoom.getDrawable() != null);

        // Entry 0 of a picture's menu deletes that file and its list item.
        menu(list.getChildAt(0).findViewById(R.id.ivPictureItemMore), 0);
        TestHelper.idleUntil(() -> TestHelper.string(R.string.delete_suc).equals(TestHelper.lastToast()));
        assertEquals(1, trip.list().length);
        assertEquals(1, list.getChildCount());

        // Entry 1 clears the album: the Trip folder itself is removed and the empty-state image
        // returns.
        menu(list.getChildAt(0).findViewById(R.id.ivPictureItemMore), 1);
        TestHelper.idleUntil(() -> details.findViewById(R.id.ivAlbumDetailsNoData).getVisibility() == View.VISIBLE);
        assertFalse(trip.exists());
    }
}
