// Stand-in for the maker's framework (stark.common.basic), not served: device facts from Build and
// the display metrics.
package stark.common.basic.device;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtil {

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
