/*
 * Robolectric tests that walk the identify feature from the home screen's Identify tab. They cover
 * the resource list and its more page, album picks through the picker, the 2 s scan screen and the
 * result screen, the two-sided ID card flow with its OCR result and copy, and the live camera
 * controls. Each screen is reached by clicking a view and then starting the activity that click
 * queued, so each step relies on the one before it. Pictures go into the public Pictures folder
 * beside a .json file holding the reply expected for them, and screens pass data through static
 * fields such as kind, imgPath, listPath and listInfo.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ley.junshu.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flc.ast.activity.DiscriminateActivity;
import flc.ast.activity.IdCardResultActivity;
import flc.ast.activity.IdentifyCameraActivity;
import flc.ast.activity.IdentifyIdCardActivity;
import flc.ast.activity.IdentifyMoreActivity;
import flc.ast.activity.IdentifyResultActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stark.common.basic.base.BaseWebviewActivity;

/**
 * Native graphics mode makes bitmaps really draw, compress and decode. The qualifiers fix a
 * 360x640 dp xhdpi screen, and CameraDevice is registered as a shadow for the camera views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CameraDevice.class)
public class IdentifyTest {

    /**
     * Runs before each test: it initialises utilcode with the Robolectric application and grants
     * media access, so these tests never meet the picker's permission screen that PhotoTest
     * answers by hand.
     */
    @Before
    public void startUtilcode() {
        Utils.init(RuntimeEnvironment.getApplication());
        TestHelper.grantMedia();
    }

    /**
     * A solid 64x40 bitmap, used as album picture content and as the frame installed into
     * CameraDevice for the capture test.
     */
    private static Bitmap bitmap() {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return bitmap;
    }

    /** A picture in the public Pictures folder with the service's reply beside it (null: none). */
    private static File picture(String name, String reply, long modified) throws Exception {
        // The folder may not exist yet in a fresh test file system, and the result of mkdirs is
        // not checked because the folder may already be there.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is set after the write, which would otherwise reset it. The ID card test gives
        // its two sides different times and expects the front at position 0 and the back at
        // position 1.
        file.setLastModified(modified);
        // With a null reply the writer would get null; every caller in this class passes a string.
        reply(file, reply);
        return file;
    }

    /**
     * Writes the reply as "<image path>.json" and replaces any earlier one, so a test can give the
     * same picture a new answer before walking the flow again.
     */
    private static void reply(File image, String reply) throws Exception {
        try (FileWriter out = new FileWriter(image.getPath() + ".json")) {
            out.write(reply);
        }
    }

    /** Home, the Identify tab, then the kind button: the camera screen. */
    private static IdentifyCameraActivity camera(int kindButton) {
        // Starts the home screen and switches it to the Identify tab before the kind button can be
        // clicked.
        HomeActivity home = TestHelper.startHome();
        home.findViewById(R.id.tvTabIdentify).performClick();
        // The kind button sets IdentifyCameraActivity.kind; for example, the fourth button gives
        // 1, as the list test asserts.
        return TestHelper.clickAndStart(home, home.findViewById(kindButton), IdentifyCameraActivity.class);
    }

    private static int count(Activity activity, int list) {
        // Counts adapter items rather than laid-out children, so rows that are off screen still
        // count.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Waits for the picker's list and taps the picture at the position. */
    private static void pick(SelPictureActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.rvSelPictureList);
        // The picker fills its list asynchronously, so waiting until a child exists past the
        // position keeps getChildAt from returning null.
        TestHelper.idleUntil(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // Lets the work queued by the tap run before the caller follows the next intent.
        TestHelper.idle();
    }

    /** Album button of the camera, pick, the 2 s scan and the service: the result screen. */
    private static IdentifyResultActivity albumPick(IdentifyCameraActivity camera) {
        // Clicking the album button on the camera screen opens the picker directly, not for a
        // result; albumSide covers the ID card case where a result comes back.
        SelPictureActivity picker = TestHelper.clickAndStart(camera, camera.findViewById(R.id.ivIdentifyCameraAlbum), SelPictureActivity.class);
        pick(picker, 0);
        // The pick queues the scan screen, and start follows that intent.
        DiscriminateActivity scan = TestHelper.start(picker, DiscriminateActivity.class);
        // Moves the main looper clock 2000 ms forward so the scan's delayed step runs, then waits
        // until the recognition has queued the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestHelper.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return TestHelper.start(scan, IdentifyResultActivity.class);
    }

    @Test
    public void identifyTabListsResourcesAndMorePages() {
        HomeActivity home = TestHelper.startHome();
        home.findViewById(R.id.tvTabIdentify).performClick();
        // Switching to the Identify tab hides the home tools strip.
        assertEquals(View.GONE, home.findViewById(R.id.llHomeTools).getVisibility());
        // The resources load asynchronously; the first page holds 5.
        TestHelper.idleUntil(() -> count(home, R.id.rvIdentifyList) == 5);
        assertEquals("Giant panda", TestHelper.text(home, R.id.tvIdentifyItemName));
        // The look count 101 comes first, followed by the identify_item_text1 suffix.
        assertEquals("101" + TestHelper.string(R.string.identify_item_text1), TestHelper.text(home, R.id.tvIdentifyItemLook));
        RecyclerView list = home.findViewById(R.id.rvIdentifyList);
        // an animal, then a resource tagged as a plant
        assertEquals(TestHelper.string(R.string.identify_item_text2), TestHelper.text(home, R.id.tvIdentifyItemType));
        assertEquals(TestHelper.string(R.string.identify_item_text3),
                ((TextView) list.getChildAt(1).findViewById(R.id.tvIdentifyItemType)).getText().toString());

        // Tapping the first row opens the web view with the resource's page as EXTRA_URL and its
        // name as EXTRA_TITLE.
        list.getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Giant_panda", web.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals("Giant panda", web.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));

        // the fourth button is the plant camera
        TestHelper.clickAndStart(home, home.findViewById(R.id.ivIdentifyKind4), IdentifyCameraActivity.class);
        // The kind is a static field, so it can be read after the camera screen has started.
        assertEquals(1, IdentifyCameraActivity.kind);

        IdentifyMoreActivity more = TestHelper.clickAndStart(home, home.findViewById(R.id.llIdentifyMore), IdentifyMoreActivity.class);
        TestHelper.idleUntil(() -> count(more, R.id.rvIdentifyMoreList) == 5);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        // Loading more appends a page, taking the list from 5 to 7 rows.
        refresh.autoLoadMore();
        // the next pull waits until the load-more animation is over
        TestHelper.idleUntil(() -> count(more, R.id.rvIdentifyMoreList) == 7 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // A refresh reloads the first page only, so the list drops back from 7 to 5.
        TestHelper.idleUntil(() -> count(more, R.id.rvIdentifyMoreList) == 5);
    }

    @Test
    public void albumPicksShowTheReplyOrTheNoResultText() throws Exception {
        // A score of 0.876 is shown as 87.6% after the similarity label, which is 0.876 times 100.
        File picture = picture("animal.png", "{\"result\":[{\"name\":\"Red fox\",\"score\":0.876,"
                + "\"baike_info\":{\"description\":\"A small wild dog.\"}}]}", System.currentTimeMillis());
        IdentifyCameraActivity camera = camera(R.id.ivIdentifyKind1);
        IdentifyResultActivity result = albumPick(camera);
        // Picking from the animal camera hands kind 1 to the scan screen.
        assertEquals(1, DiscriminateActivity.kind);
        assertEquals("Red fox", TestHelper.text(result, R.id.tvResultName));
        assertEquals(TestHelper.string(R.string.similarity_text) + "87.6%", TestHelper.text(result, R.id.tvResultSimilarity));
        assertEquals("A small wild dog.", TestHelper.text(result, R.id.tvResultDescription));

        // the plant tab of the same camera screen, a reply without a description
        reply(picture, "{\"result\":[{\"name\":\"Lotus\",\"score\":0.5,\"baike_info\":{}}]}");
        // The tab changes the open camera screen to kind 2 without restarting it; the next pick
        // then passes 2.
        camera.findViewById(R.id.tvIdentifyCameraKind2).performClick();
        result = albumPick(camera);
        assertEquals(2, DiscriminateActivity.kind);
        assertEquals("Lotus", TestHelper.text(result, R.id.tvResultName));
        // An empty baike_info has no description, so the screen falls back to
        // no_identify_result_text.
        assertEquals(TestHelper.string(R.string.no_identify_result_text), TestHelper.text(result, R.id.tvResultDescription));
    }

    /**
     * A successful front-side reply with status "normal". That word appears only once, so the
     * error test's replace swaps just the image status.
     */
    private static final String FRONT = "{\"error_code\":0,\"image_status\":\"normal\",\"words_result\":{"
            + "\"name\":{\"words\":\"Li Ming\"},\"gender\":{\"words\":\"M\"},\"nation\":{\"words\":\"Han\"},"
            + "\"birthDate\":{\"words\":\"19900101\"},\"address\":{\"words\":\"1 Lake Road\"},\"idNumber\":{\"words\":\"110101199001010011\"}}}";
    /**
     * The back side supplies the issuing office and the validity dates.
     */
    private static final String BACK = "{\"error_code\":0,\"image_status\":\"normal\",\"words_result\":{"
            + "\"signOrg\":{\"words\":\"City Office\"},\"startDate\":{\"words\":\"20200101\"},\"endDate\":{\"words\":\"20400101\"}}}";

    /** Camera album (picker kind 4, for a result) and the picked path back into the camera. */
    private static void albumSide(IdentifyCameraActivity camera, int position) {
        // Here the album is started for a result, and the click leaves SelPictureActivity.kind at
        // 4.
        camera.findViewById(R.id.ivIdentifyCameraAlbum).performClick();
        ShadowActivity.IntentForResult request = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(4, SelPictureActivity.kind);
        // The picker is built from the captured request intent so that it sees the same extras.
        SelPictureActivity picker = Robolectric.buildActivity(SelPictureActivity.class, request.intent).setup().get();
        pick(picker, position);
        // Hands the picker's result code and intent back to the camera, as the system would when
        // the picker finishes.
        shadowOf(camera).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void idCardSidesEndOnTheResultAndCopy() throws Exception {
        long now = System.currentTimeMillis();
        // The front gets the current time and the back a time 60 000 ms older; the listPath
        // assertion expects that order at positions 0 and 1.
        File front = picture("front.png", FRONT, now);
        File back = picture("back.png", BACK, now - 60_000);
        IdentifyCameraActivity camera = camera(R.id.ivIdentifyKind3);
        // The ID card kind shows the card frame over the camera.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.rlSfz).getVisibility());
        albumSide(camera, 0);
        // After the front is picked, the tip asks for the back (sfz_text2). After the back it
        // returns to sfz_text1.
        assertEquals(TestHelper.string(R.string.sfz_text2), TestHelper.text(camera, R.id.tvIdentifyCameraSfzTip));
        albumSide(camera, 1);
        assertEquals(TestHelper.string(R.string.sfz_text1), TestHelper.text(camera, R.id.tvIdentifyCameraSfzTip));

        // With both sides chosen, the camera queues the OCR screen, and listPath holds the paths
        // front first.
        IdentifyIdCardActivity ocr = TestHelper.start(camera, IdentifyIdCardActivity.class);
        assertEquals(Arrays.asList(front.getPath(), back.getPath()), IdentifyIdCardActivity.listPath);
        ocr.findViewById(R.id.tvIdentifyIdCardStart).performClick();
        // The OCR step is asynchronous, so the test waits until the result screen is queued.
        TestHelper.idleUntil(() -> shadowOf(ocr).peekNextStartedActivity() != null);
        IdCardResultActivity result = TestHelper.start(ocr, IdCardResultActivity.class);
        assertEquals("Li Ming", TestHelper.text(result, R.id.tvIdCardName));
        assertEquals("110101199001010011", TestHelper.text(result, R.id.tvIdCardNumber));
        assertEquals("City Office", TestHelper.text(result, R.id.tvIdCardAuthority));
        // Validity is startDate and endDate joined by a hyphen: 20200101-20400101.
        assertEquals("20200101-20400101", TestHelper.text(result, R.id.tvIdCardValidity));

        result.findViewById(R.id.tvIdCardResultCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text begins with the first label and the name, and ends with the eighth label
        // and the validity.
        assertTrue(copied, copied.startsWith(TestHelper.string(R.string.id_card_result1) + "Li Ming\n"));
        assertTrue(copied, copied.endsWith(TestHelper.string(R.string.id_card_result8) + "20200101-20400101"));
        assertEquals(TestHelper.string(R.string.copy_suc), TestHelper.lastToast());

        // the screen restored with nothing handed over: copy does nothing
        IdCardResultActivity.listInfo = new ArrayList<>();
        // The click must finish without throwing; nothing else is asserted.
        Robolectric.buildActivity(IdCardResultActivity.class).setup().get().findViewById(R.id.tvIdCardResultCopy).performClick();
    }

    @Test
    public void idCardErrorOrBadImageShowsItsMessageAndStays() throws Exception {
        long now = System.currentTimeMillis();
        // An error reply: the toast formats code 216202 and its message through ocr_error.
        File front = picture("front.png", "{\"error_code\":216202,\"error_msg\":\"image size error\"}", now);
        // Setting the static listPath directly opens the OCR screen without the camera flow.
        IdentifyIdCardActivity.listPath = Arrays.asList(front.getPath(), picture("back.png", BACK, now).getPath());
        IdentifyIdCardActivity ocr = Robolectric.buildActivity(IdentifyIdCardActivity.class).setup().get();
        ocr.findViewById(R.id.tvIdentifyIdCardStart).performClick();
        String error = String.format(TestHelper.string(R.string.ocr_error), 216202, "image size error");
        TestHelper.idleUntil(() -> error.equals(TestHelper.lastToast()));

        // Replacing "normal" with "over_dark" leaves a valid front reply that reports a dark
        // image, which gets its own toast.
        reply(front, FRONT.replace("normal", "over_dark"));
        ocr.findViewById(R.id.tvIdentifyIdCardStart).performClick();
        TestHelper.idleUntil(() -> TestHelper.string(R.string.ocr_over_dark).equals(TestHelper.lastToast()));
        // After either failure the screen stays open and starts nothing.
        assertFalse(ocr.isFinishing());
        assertNull(shadowOf(ocr).getNextStartedActivity());
    }

    @Test
    public void cameraFlashFacingAndCaptureReachDiscriminate() throws Exception {
        // Installed before the camera screen opens, so the capture returns this bitmap.
        CameraDevice.install(bitmap());
        IdentifyCameraActivity camera = camera(R.id.ivIdentifyKind1);
        CameraView view = camera.findViewById(R.id.cameraView);
        // Opens the preview surface through the shadow, then waits until the CameraView reports it
        // is open.
        CameraDevice.openSurface(view);
        TestHelper.idleUntil(view::isOpened);

        ImageView flash = camera.findViewById(R.id.ivIdentifyCameraFlash);
        // The flash toggles between TORCH with aicon_dk and OFF with aicon_gb.
        flash.performClick();
        assertEquals(Flash.TORCH, view.getFlash());
        assertEquals(R.drawable.aicon_dk, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Flash.OFF, view.getFlash());
        assertEquals(R.drawable.aicon_gb, shadowOf(flash.getDrawable()).getCreatedFromResId());

        // Facing switches to FRONT and back again; the camera reopens after each switch, so the
        // test waits before capturing.
        camera.findViewById(R.id.ivIdentifyCameraReversal).performClick();
        assertEquals(Facing.FRONT, view.getFacing());
        camera.findViewById(R.id.ivIdentifyCameraReversal).performClick();
        assertEquals(Facing.BACK, view.getFacing());
        TestHelper.idleUntil(view::isOpened);

        // The capture writes the image into a myTemp folder and queues the scan screen with kind
        // 1.
        camera.findViewById(R.id.ivIdentifyCameraStart).performClick();
        TestHelper.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        TestHelper.start(camera, DiscriminateActivity.class);
        assertEquals(1, DiscriminateActivity.kind);
        assertTrue(new File(DiscriminateActivity.imgPath).getParentFile().getPath().endsWith("/myTemp"));
    }
}
