/*
 * Shows device details: device and model names, Android version, resolution, diagonal screen size,
 * total external storage, battery technology and capacity, and the user's avatar. Fixed values are
 * written once in initData, while battery data comes from a receiver registered for
 * ACTION_BATTERY_CHANGED that stays registered until onDestroy, so every battery broadcast
 * rewrites the technology and rereads the capacity. The avatar is set in onResume: a default image
 * first, then, when the user system is supported and a user is logged in, the image from the
 * observed user's head_url.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.ley.junshu.R;
import com.stark.usersys.lib.UserModule;
import com.stark.usersys.lib.user.bean.User;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhoneInfoBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;

public class PhoneInfoActivity extends BaseAc<ActivityPhoneInfoBinding> {

    /**
     * Registered in getCellInfo and unregistered in onDestroy; because ACTION_BATTERY_CHANGED is a
     * sticky broadcast, the current battery state is delivered right after registration.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCell(intent);
        }
    };

    private void getCellCapacity() {
        try {
            // the battery capacity is read from the hidden PowerProfile class
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(mContext);
            // getBatteryCapacity returns the capacity in mAh as a double; any reflection failure
            // lands in the catch below and leaves capacityView as it was.
            double batteryCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerProfile);
            // No grouping, HALF_UP and no fraction digits turn 4000.0 into "4000" and 3299.5 into
            // "3300".
            DecimalFormat format = new DecimalFormat();
            format.setGroupingUsed(false);
            format.setRoundingMode(RoundingMode.HALF_UP);
            format.setMinimumIntegerDigits(1);
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
            mDataBinding.capacityView.setText(format.format(batteryCapacity) + "mAh");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetTextI18n")
    private void getCell(Intent intent) {
        String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        mDataBinding.technologyView.setText(technology);
        getCellCapacity();
    }

    private void getCellInfo() {
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private String getMemorySize() {
        // This is the total size of external storage, not RAM, shown with one decimal place.
        long externalMemorySize = StorageUtil.getExternalMemory().getTotalBytes();
        return ConvertUtils.byte2FitMemorySize(externalMemorySize, 1);
    }

    private String getScreenInch() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole physical display, including areas taken by system bars, so
        // the size reflects the full panel.
        display.getRealMetrics(metrics);
        // Dividing pixels by dots per inch gives inches; for 1080 by 2340 pixels at 400 dpi the
        // sides are 2.7 and 5.85, and the diagonal is the square root of 7.29 + 34.2225, about
        // 6.443.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        BigDecimal screenInches = new BigDecimal(Math.sqrt(x + y));
        // ROUND_UP rounds away from zero at one decimal place, so 6.443 becomes 6.5 rather than
        // 6.4.
        double screenInch = screenInches.setScale(1, BigDecimal.ROUND_UP).doubleValue();
        return "" + screenInch;
    }

    private void getUserInfo() {
        // The default avatar is set first so it stays visible when the user system is unsupported,
        // no user is logged in or head_url is blank.
        mDataBinding.avatarView.setImageResource(R.drawable.aimg_tx);
        if (UserSysEventProxy.getInstance().supportUserSys()) {
            if (UserModule.userManager().isLogin()) {
                // The observer is bound to this activity's lifecycle and receives each new User
                // value while the activity is active.
                UserModule.userManager().getUserLiveData().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        User user = (User) o;
                        if (user != null) {
                            if (user.head_url != null && !TextUtils.isEmpty(user.head_url)) {
                                Glide.with((Context) mContext).load(user.head_url).into(mDataBinding.avatarView);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_phone_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backView.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        mDataBinding.deviceView.setText(DeviceInfoUtil.getDeviceDevice());
        mDataBinding.modeView.setText(getString(R.string.phone_mode) + DeviceInfoUtil.getDeviceModel());
        mDataBinding.androidView.setText(DeviceInfoUtil.getDeviceAndroidVersion());
        // Height comes first, so a portrait phone shows something like "2340x1080".
        mDataBinding.resolutionView.setText(DeviceInfoUtil.getDeviceHeight(mContext) + "x" + DeviceInfoUtil.getDeviceWidth(mContext));
        mDataBinding.inchView.setText(getScreenInch());
        mDataBinding.memoryView.setText(getMemorySize());
        // Battery technology and capacity appear only once the receiver gets its first broadcast.
        getCellInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initData through getCellInfo.
        unregisterReceiver(batteryReceiver);
    }
}
