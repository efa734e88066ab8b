/*
 * One Robolectric test opens HomeActivity on a fixed 360x640 dp xhdpi screen with a registered 1
 * GB of external storage. It then opens the phone info screen and checks device, model,
 * resolution, screen size, storage, the battery technology from a broadcast, and the avatar image.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.ley.junshu.R;

import flc.ast.activity.PhoneInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The fixed qualifiers make the resolution and inch values below predictable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityTest {

    @Test
    public void startsOnHomeAndOpensPhoneInfo() {
        // 262144 blocks of 4 KB: 1 GB of external storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 0, 0);
        HomeActivity home = TestHelper.startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeTools).getVisibility());

        PhoneInfoActivity info = TestHelper.clickAndStart(home, home.findViewById(R.id.tvHomePhoneInfo), PhoneInfoActivity.class);
        assertEquals(Build.DEVICE, TestHelper.text(info, R.id.tvPhoneDevice));
        assertEquals(TestHelper.string(R.string.phone_mode) + Build.MODEL, TestHelper.text(info, R.id.tvPhoneMode));
        // 360x640 dp at 2x: height before width
        assertEquals("1280x720", TestHelper.text(info, R.id.tvPhoneResolution));
        // sqrt(720^2 + 1280^2) / 320 dpi = 4.589..., rounded up to one place
        assertEquals("4.6", TestHelper.text(info, R.id.tvPhoneInch));
        // 262144 blocks of 4096 bytes is 1073741824 bytes, which the screen shows as 1.0GB.
        assertEquals("1.0GB", TestHelper.text(info, R.id.tvPhoneMemory));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-poly");
        // The broadcast must be delivered after the info screen is open, and the idle lets its
        // receiver update the text.
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        TestHelper.idle();
        assertEquals("Li-poly", TestHelper.text(info, R.id.tvPhoneTechnology));

        ShadowDrawable avatar = shadowOf(((ImageView) info.findViewById(R.id.ivPhoneAvatar)).getDrawable());
        assertEquals(R.drawable.aimg_tx, avatar.getCreatedFromResId());
    }
}
