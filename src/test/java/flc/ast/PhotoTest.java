/*
 * Robolectric tests for the ID photo flow from the home screen's Photo tab and for the recognition
 * screen reached from the picker. The album test walks picker, permission screen, scan, size list,
 * crop with background colour, dress sticker and save, and checks pixels of the bitmaps the
 * screens pass on through static fields. The camera test checks the captured file, and the last
 * test checks a recognition reply and the defeat dialog shown when there is none. Media access is
 * not granted before each test: the album test goes through the permission screen and the
 * recognition test grants access itself.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ley.junshu.R;

import flc.ast.activity.DiscriminateActivity;
import flc.ast.activity.IdentifyResultActivity;
import flc.ast.activity.PhotoCameraActivity;
import flc.ast.activity.PhotoCutActivity;
import flc.ast.activity.PhotoDressActivity;
import flc.ast.activity.PhotoSaveActivity;
import flc.ast.activity.SelInchActivity;
import flc.ast.activity.SelPictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

/**
 * The same screen, native graphics and CameraView shadow as the identify tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CameraDevice.class)
public class PhotoTest {

    /** On a device utilcode's file provider does this at launch; Robolectric starts no provider. */
    @Before
    public void startUtilcode() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** A person-like dark block on white. */
    private static Bitmap person() {
        // 60x80 white with a dark block at x 20 to 40 and y 20 to 80, down to the bottom edge, so
        // (2,2) is background and (30,50) is inside the person.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 30, 20));
        canvas.drawRect(20, 20, 40, 80, paint);
        return bitmap;
    }

    /**
     * Like the identify helper, but with no reply file and no set modification time.
     */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            person().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Home, Photo tab, start button, then the dialog's button. */
    private static <T extends Activity> T photoDialog(int button, Class<T> next) {
        HomeActivity home = TestHelper.startHome();
        home.findViewById(R.id.tvTabPhoto).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.llHomeTools).getVisibility());
        home.findViewById(R.id.ivPhotoStart).performClick();
        // The start button opens a choice dialog; the latest dialog is that one, and its button
        // starts the next screen.
        return TestHelper.clickAndStart(home, ShadowDialog.getLatestDialog().findViewById(button), next);
    }

    /** Waits for the list's rows and taps the row. */
    private static void tapRow(Activity activity, int list, int row) {
        RecyclerView view = activity.findViewById(list);
        // Rows appear asynchronously; waiting until the row exists keeps getChildAt from returning
        // null.
        TestHelper.idleUntil(() -> view.getChildCount() > row);
        view.getChildAt(row).performClick();
        TestHelper.idle();
    }

    private static SelPictureActivity picker(int kind) {
        // Set before the build, so the screen created during setup sees the kind.
        SelPictureActivity.kind = kind;
        return Robolectric.buildActivity(SelPictureActivity.class).setup().get();
    }

    /** Follows to DiscriminateActivity and lets its 2 s scan and the service run. */
    private static DiscriminateActivity scan(Activity from) {
        DiscriminateActivity scan = TestHelper.start(from, DiscriminateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Either a next screen is queued or the screen finishes; when no reply exists it finishes
        // without starting anything.
        TestHelper.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null || scan.isFinishing());
        return scan;
    }

    @Test
    public void albumPictureBecomesAnIdPhotoInThePicturesFolder() throws Exception {
        picture("me.png");
        SelPictureActivity picker = photoDialog(R.id.tvDialogPhotoAlbum, SelPictureActivity.class);
        // the list stays empty until utilcode's permission screen is answered with a grant
        TestHelper.idle();
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rvSelPictureList)).getAdapter().getItemCount());
        Intent ask = shadowOf(picker).getNextStartedActivity();
        // The permission screen is built from the class named in the picker's intent.
        Activity trans = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(trans).getLastRequestedPermission();
        // Access is granted before the result is delivered, so the picker's check then passes.
        TestHelper.grantMedia();
        // A new int array is all zeros, which is PERMISSION_GRANTED for each requested permission.
        trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        tapRow(picker, R.id.rvSelPictureList, 0);
        SelInchActivity inch = TestHelper.start(scan(picker), SelInchActivity.class);
        // body segmentation: the white around the person is gone
        assertEquals(Color.TRANSPARENT, SelInchActivity.myBitmap.getPixel(2, 2));
        assertEquals(Color.rgb(40, 30, 20), SelInchActivity.myBitmap.getPixel(30, 50));

        // 389x566 px at 300 dpi is the large one-inch photo
        RecyclerView sizes = inch.findViewById(R.id.rvSelInchList);
        // At least six rows must be laid out before row 4 can be read.
        TestHelper.idleUntil(() -> sizes.getChildCount() > 5);
        assertEquals("Large one inch", ((TextView) sizes.getChildAt(4).findViewById(R.id.tvSelInchItemName)).getText().toString());
        assertEquals("389x566px", ((TextView) sizes.getChildAt(4).findViewById(R.id.tvSelInchItemPixel)).getText().toString());
        tapRow(inch, R.id.rvSelInchList, 0);
        PhotoCutActivity cut = TestHelper.start(inch, PhotoCutActivity.class);
        // Row 0 is 295x413 px, 25x35 mm.
        assertEquals("295x413px  25x35mm", TestHelper.text(cut, R.id.tvPhotoCutKind1Desc));
        cut.findViewById(R.id.tvPhotoCutKind2).performClick();
        // The second tab shows background colours; row 2 is the red one checked below.
        tapRow(cut, R.id.rvPhotoBgList, 2);
        PhotoDressActivity dress = TestHelper.clickAndStart(cut, cut.findViewById(R.id.ivPhotoCutNext), PhotoDressActivity.class);
        // red background where the person is not, at the size's pixels
        assertEquals(295, PhotoDressActivity.selBitmap.getWidth());
        // (5,5) is in the corner, away from the person, so it shows the background colour.
        assertEquals(Color.parseColor("#FFD9262B"), PhotoDressActivity.selBitmap.getPixel(5, 5));

        tapRow(dress, R.id.rvPhotoDressList, 0);
        PhotoSaveActivity save = TestHelper.clickAndStart(dress, dress.findViewById(R.id.ivPhotoDressNext), PhotoSaveActivity.class);
        // the chosen tab, Single photo, shows in the main colour
        assertEquals(Color.parseColor("#FF3D7BF7"), ((TextView) save.findViewById(R.id.tvPhotoSaveKind1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF222222"), ((TextView) save.findViewById(R.id.tvPhotoSaveKind2)).getCurrentTextColor());
        // the dress sticker covers the bottom middle
        assertEquals(Color.parseColor("#FF1A237E"), PhotoSaveActivity.selBitmap.getPixel(147, 400));
        save.findViewById(R.id.ivPhotoSaveSave).performClick();
        assertEquals(TestHelper.string(R.string.save_success), TestHelper.lastToast());
        // Only names starting with IDPhoto_ count, which leaves out me.png; exactly one such file
        // is saved.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("IDPhoto_"));
        assertEquals(1, saved.length);
        // The saved PNG keeps the chosen size of 295x413.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(295, png.getWidth());
        assertEquals(413, png.getHeight());
    }

    @Test
    public void cameraCaptureReachesDiscriminate() throws Exception {
        // Installed before the camera screen opens, so the capture returns the person bitmap.
        CameraDevice.install(person());
        PhotoCameraActivity camera = photoDialog(R.id.tvDialogPhotoShoot, PhotoCameraActivity.class);
        CameraDevice.openSurface(camera.findViewById(R.id.cameraView));
        TestHelper.idleUntil(() -> ((com.otaliastudios.cameraview.CameraView) camera.findViewById(R.id.cameraView)).isOpened());
        camera.findViewById(R.id.ivPhotoCameraStart).performClick();
        TestHelper.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        TestHelper.start(camera, DiscriminateActivity.class);
        File png = new File(DiscriminateActivity.imgPath);
        // The capture is written into a myTemp folder.
        assertTrue(png.getParentFile().getPath().endsWith("/myTemp"));
        Bitmap shot = BitmapFactory.decodeFile(png.getPath());
        // the shot as the device took it: 60x80, the person dark in the middle of the white
        assertEquals(60, shot.getWidth());
        assertEquals(80, shot.getHeight());
        // A red value above 240 at (1,1) is white, and below 80 at (30,60) is the dark block (red
        // 40), so the shot is not segmented.
        assertTrue(Color.red(shot.getPixel(1, 1)) > 240 && Color.red(shot.getPixel(30, 60)) < 80);
    }

    @Test
    public void recognitionShowsTheReplyOrTheDefeatDialog() throws Exception {
        File cat = picture("cat.png");
        // The score here is the string "0.923", and the screen shows it as 92.3%.
        try (FileWriter out = new FileWriter(cat.getPath() + ".json")) {
            out.write("{\"result\":[{\"name\":\"Cat\",\"score\":\"0.923\",\"baike_info\":{\"description\":\"A small cat.\"}}]}");
        }
        // No grant runs before each test in this class, so it is done here before the pickers list
        // pictures.
        TestHelper.grantMedia();
        // Kind 1 sends the pick on to recognition.
        SelPictureActivity picker = picker(1);
        tapRow(picker, R.id.rvSelPictureList, 0);
        IdentifyResultActivity result = TestHelper.start(scan(picker), IdentifyResultActivity.class);
        assertEquals("Cat", TestHelper.text(result, R.id.tvResultName));
        assertEquals("Similarity: 92.3%", TestHelper.text(result, R.id.tvResultSimilarity));
        assertEquals("A small cat.", TestHelper.text(result, R.id.tvResultDescription));

        // Without its reply file the picture gets no answer, which leads to the defeat dialog.
        new File(cat.getPath() + ".json").delete();
        picker = picker(2);
        tapRow(picker, R.id.rvSelPictureList, 0);
        DiscriminateActivity scan = scan(picker);
        // The defeat dialog was shown and dismissed after 1.5 s, then the screen closed.
        Dialog defeat = ShadowDialog.getLatestDialog();
        assertEquals(TestHelper.string(R.string.identify_defeat), ((TextView) defeat.findViewById(R.id.tvDefeatText)).getText().toString());
        assertFalse(defeat.isShowing());
        // After the dialog closes the scan screen finishes instead of going on.
        assertTrue(scan.isFinishing());
    }
}
