/*
 * A capture screen that takes a photo, saves it as a PNG file and hands its path to a recognition
 * screen chosen by the static kind field. Modes 0 to 2 send the path to DiscriminateActivity as
 * kinds 1 to 3. Mode 3 is a two-photo ID card flow: gotoSfz alternates on isSfz, collecting paths
 * in listSfz and starting IdentifyIdCardActivity once the second photo arrives. In mode 3 the
 * album button starts SelPictureActivity for a result, and onActivityResult feeds the returned
 * path into the same gotoSfz. The camera is configured only from the permission grant callback
 * requested in initData, which also highlights the current mode's tab and starts the scan-line
 * animation.
 */
package flc.ast.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdentifyCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class IdentifyCameraActivity extends BaseAc<ActivityIdentifyCameraBinding> {

    /**
     * Selected mode, 0 to 3. It is static so a caller can set it before launching; initData reads
     * it, and the tab clicks overwrite it. Any other value highlights no tab and makes a captured
     * photo go nowhere.
     */
    public static int kind;

    /**
     * Mirrors the torch state shown on ivFlash; both flip together in onClickCallback.
     */
    private boolean isFlash = false;
    /**
     * True after the first ID card photo is stored and while the second is awaited.
     */
    private boolean isSfz = false;
    /**
     * Paths of the ID card photos in capture order. This same list object is assigned to
     * IdentifyIdCardActivity.listPath, so a later clear here also empties what that screen holds.
     */
    private List<String> listSfz = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_identify_camera;
    }

    private void initCameraView() {
        // PICTURE mode is needed for takePicture to deliver onPictureTaken; the lifecycle owner
        // lets CameraView open and close with this activity.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);

        int w = DensityUtil.getWith(mContext);
        int h = DensityUtil.getHeight(mContext);
        // The picture size must fit within the screen area and have exactly the screen width. For
        // a 1080 x 2340 screen the cap is 2,527,200 pixels and only sizes 1080 wide pass.
        SizeSelector area = SizeSelectors.maxArea(w * h);
        SizeSelector sameWidth = SizeSelectors.withFilter(size -> hasWidth(w, size));
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(area, sameWidth));

        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The dialog stays up through bitmap decoding and the file write, and is dismissed
                // in accept once the path is ready.
                showDialog(getString(R.string.ready_img_ing));
                Size pSize = result.getSize();
                int width = pSize.getWidth();
                int height = pSize.getHeight();
                int w = DensityUtil.getWith(mContext);
                int h = DensityUtil.getHeight(mContext);
                // Limit the bitmap to the screen size when the picture is larger
                if (width * height > w * h) {
                    width = w;
                    height = h;
                }
                // toBitmap decodes at most width by height. For a 3000 x 4000 capture on a 1080 x
                // 2340 screen, 12,000,000 exceeds 2,527,200, so the bitmap is capped at 1080 x
                // 2340.
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // The PNG is written inside doBackground, and the emitted path is
                                // what accept receives.
                                String path = FileUtil.generateFilePath("/myTemp", ".png");
                                ImageUtils.save(bitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG, 100, false);
                                emitter.onNext(path);
                            }

                            @Override
                            public void accept(String path) {
                                dismissDialog();
                                // Maps the tab index to the target's kind: 0, 1 and 2 become 1, 2
                                // and 3, while 3 goes to the ID card pairing.
                                switch (kind) {
                                    case 0:
                                        gotoIdentify(1, path);
                                        break;
                                    case 1:
                                        gotoIdentify(2, path);
                                        break;
                                    case 2:
                                        gotoIdentify(3, path);
                                        break;
                                    case 3:
                                        gotoSfz(path);
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        };
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when the album is opened in ID card mode. Other results,
        // or a missing IMG_PATH, are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String path = data.getStringExtra("IMG_PATH");
            if (path == null || TextUtils.isEmpty(path)) return;
            // An album photo counts as one ID card side, exactly like a captured one.
            gotoSfz(path);
        }
    }

    /**
     * Keeps only sizes whose width equals the screen width exactly.
     */
    private static boolean hasWidth(final int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * Returns every tab to grey, 15 size and a hidden indicator, and hides both hint overlays;
     * callers then style the selected tab and show one overlay.
     */
    private void clearView() {
        mDataBinding.tvKind1.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvKind2.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvKind3.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvKind4.setTextColor(Color.parseColor("#666666"));

        mDataBinding.tvKind1.setTextSize(15);
        mDataBinding.tvKind2.setTextSize(15);
        mDataBinding.tvKind3.setTextSize(15);
        mDataBinding.tvKind4.setTextSize(15);

        mDataBinding.kindIndicator1.setVisibility(View.INVISIBLE);
        mDataBinding.kindIndicator2.setVisibility(View.INVISIBLE);
        mDataBinding.kindIndicator3.setVisibility(View.INVISIBLE);
        mDataBinding.kindIndicator4.setVisibility(View.INVISIBLE);

        mDataBinding.rlNormal.setVisibility(View.GONE);
        mDataBinding.rlSfz.setVisibility(View.GONE);
    }

    private void getPermission() {
        // If the permission is refused, initCameraView never runs and the camera is left
        // unconfigured.
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_identify_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                }).request();
    }

    private void gotoIdentify(int kind, String path) {
        // The target screen reads kind and image path from its static fields, so both are set
        // before it starts.
        DiscriminateActivity.kind = kind;
        DiscriminateActivity.imgPath = path;
        startActivity(DiscriminateActivity.class);
    }

    private void gotoSelPicture(int kind) {
        SelPictureActivity.kind = kind;
        startActivity(SelPictureActivity.class);
    }

    /**
     * On the first call the list is reset to this one path and the hint switches to the second
     * side. On the second call the path is appended, the list is published and the hints go back
     * to the first side. A front photo then a back photo gives [front, back].
     */
    private void gotoSfz(String path) {
        if (isSfz) {
            isSfz = false;
            listSfz.add(path);
            IdentifyIdCardActivity.listPath = listSfz;
            startActivity(IdentifyIdCardActivity.class);
            mDataBinding.ivSfz.setImageResource(R.drawable.aimg_sfz1);
            mDataBinding.tvSfzTip.setText(R.string.sfz_text1);
        } else {
            isSfz = true;
            listSfz.clear();
            listSfz.add(path);
            mDataBinding.ivSfz.setImageResource(R.drawable.aimg_sfz2);
            mDataBinding.tvSfzTip.setText(R.string.sfz_text2);
        }
    }

    private void startAnima() {
        // Translation is in pixels. The line goes up 790 and back twice per 5000 ms cycle, so each
        // one-way sweep lasts 1250 ms. INFINITE repeats it forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDataBinding.scanLine, "translationY", 0, -790, 0, -790, 0);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    public void initView() {
        // Back closes the screen; the remaining buttons share the activity as their listener and
        // are dispatched in onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.tvKind1.setOnClickListener(this);
        mDataBinding.tvKind2.setOnClickListener(this);
        mDataBinding.tvKind3.setOnClickListener(this);
        mDataBinding.tvKind4.setOnClickListener(this);
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivReversal.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The same styling as the tab clicks, chosen from the kind set before launch.
        switch (kind) {
            case 0:
                clearView();
                mDataBinding.tvKind1.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind1.setTextSize(18);
                mDataBinding.kindIndicator1.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                break;
            case 1:
                clearView();
                mDataBinding.tvKind2.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind2.setTextSize(18);
                mDataBinding.kindIndicator2.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                break;
            case 2:
                clearView();
                mDataBinding.tvKind3.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind3.setTextSize(18);
                mDataBinding.kindIndicator3.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                break;
            case 3:
                clearView();
                mDataBinding.tvKind4.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind4.setTextSize(18);
                mDataBinding.kindIndicator4.setVisibility(View.VISIBLE);
                mDataBinding.rlSfz.setVisibility(View.VISIBLE);
                break;
        }
        // The scan line animates from the start, even before the camera permission is answered.
        startAnima();
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivIdentifyCameraAlbum:
                // Modes 0 to 2 open the picker with kinds 1 to 3 and never return here with a
                // path.
                switch (kind) {
                    case 0:
                        gotoSelPicture(1);
                        break;
                    case 1:
                        gotoSelPicture(2);
                        break;
                    case 2:
                        gotoSelPicture(3);
                        break;
                    case 3:
                        // ID card mode uses picker kind 4 and waits for a result, so the chosen
                        // image reaches gotoSfz through onActivityResult.
                        SelPictureActivity.kind = 4;
                        Intent intent = new Intent(this, SelPictureActivity.class);
                        startActivityForResult(intent, 1001);
                        break;
                }
                break;
            case R.id.ivIdentifyCameraFlash:
                isFlash = !isFlash;
                // TORCH keeps the light on continuously rather than firing only at capture.
                mDataBinding.cameraView.setFlash(isFlash ? Flash.TORCH : Flash.OFF);
                mDataBinding.ivFlash.setImageResource(isFlash ? R.drawable.aicon_dk : R.drawable.aicon_gb);
                break;
            case R.id.ivIdentifyCameraStart:
                // Taps during an ongoing capture are dropped, so each press yields at most one
                // onPictureTaken.
                if (mDataBinding.cameraView.isTakingPicture()) return;
                mDataBinding.cameraView.takePicture();
                break;
            case R.id.ivIdentifyCameraReversal:
                // Switches between back and front cameras.
                mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
                break;
            case R.id.tvIdentifyCameraKind1:
                clearView();
                mDataBinding.tvKind1.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind1.setTextSize(18);
                mDataBinding.kindIndicator1.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                // Setting kind after the restyle makes the next capture or album pick use this
                // mode.
                kind = 0;
                break;
            case R.id.tvIdentifyCameraKind2:
                clearView();
                mDataBinding.tvKind2.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind2.setTextSize(18);
                mDataBinding.kindIndicator2.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                kind = 1;
                break;
            case R.id.tvIdentifyCameraKind3:
                clearView();
                mDataBinding.tvKind3.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind3.setTextSize(18);
                mDataBinding.kindIndicator3.setVisibility(View.VISIBLE);
                mDataBinding.rlNormal.setVisibility(View.VISIBLE);
                kind = 2;
                break;
            case R.id.tvIdentifyCameraKind4:
                clearView();
                mDataBinding.tvKind4.setTextColor(Color.parseColor("#4E6DF2"));
                mDataBinding.tvKind4.setTextSize(18);
                mDataBinding.kindIndicator4.setVisibility(View.VISIBLE);
                mDataBinding.rlSfz.setVisibility(View.VISIBLE);
                kind = 3;
                break;
        }
    }
}
