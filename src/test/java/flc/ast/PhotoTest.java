package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ley.junshu.R;

import flc.ast.activity.DiscriminateActivity;
import flc.ast.activity.IdentifyResultActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoTest {

    /** On a device utilcode's file provider does this at launch on the main thread; Robolectric starts no provider. */
    @Before
    public void startUtilcode() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** A person-like dark block on a white background, as a PNG in the public Pictures folder. */
    private static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.rgb(40, 30, 20));
        canvas.drawRect(20, 20, 40, 80, paint);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the picker with the kind, waits for its list and picks the first picture. */
    private static SelPictureActivity pickFirst(int kind) {
        SelPictureActivity.kind = kind;
        SelPictureActivity picker = Robolectric.buildActivity(SelPictureActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSelPictureList);
        TestHelper.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        TestHelper.idle();
        return picker;
    }

    /** Follows the picker to DiscriminateActivity and lets its 2 s scan and the service run. */
    private static DiscriminateActivity scan(Activity picker) {
        DiscriminateActivity scan = TestHelper.start(picker, DiscriminateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestHelper.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null || scan.isFinishing());
        return scan;
    }

    @Test
    public void albumPictureIsCutOut() throws Exception {
        picture("me.png");
        TestHelper.start(scan(pickFirst(0)), SelInchActivity.class);
        assertEquals(Color.TRANSPARENT, SelInchActivity.myBitmap.getPixel(2, 2));
        assertEquals(Color.rgb(40, 30, 20), SelInchActivity.myBitmap.getPixel(30, 50));
    }

    @Test
    public void recognitionShowsTheReplyOrTheDefeatDialog() throws Exception {
        File cat = picture("cat.png");
        try (FileWriter out = new FileWriter(cat.getPath() + ".json")) {
            out.write("{\"result\":[{\"name\":\"Cat\",\"score\":\"0.923\",\"baike_info\":{\"description\":\"A small cat.\"}}]}");
        }
        IdentifyResultActivity result = TestHelper.start(scan(pickFirst(1)), IdentifyResultActivity.class);
        assertEquals("Cat", TestHelper.text(result, R.id.tvResultName));
        assertEquals(TestHelper.string(R.string.similarity_text) + "92.3%", TestHelper.text(result, R.id.tvResultSimilarity));
        assertEquals("A small cat.", TestHelper.text(result, R.id.tvResultDescription));

        new File(cat.getPath() + ".json").delete();
        DiscriminateActivity scan = scan(pickFirst(2));
        // The defeat dialog was shown and dismissed after 1.5 s, then the screen closed.
        Dialog defeat = ShadowDialog.getLatestDialog();
        assertEquals(TestHelper.string(R.string.identify_defeat), ((TextView) defeat.findViewById(R.id.tvDefeatText)).getText().toString());
        assertFalse(defeat.isShowing());
        assertTrue(scan.isFinishing());
    }
}
