/*
 * Takes a photo with the device camera, saves it as a PNG under a temp path, and passes that path
 * to DiscriminateActivity. The camera is configured only after the CAMERA permission is granted:
 * initCameraView sets picture mode, binds the view to this activity's lifecycle and limits the
 * picture size to the screen. Each captured picture is decoded to a bitmap no larger than the
 * screen area, written to disk on a background task through RxUtil, and then its path and a kind
 * value go into DiscriminateActivity's static fields before that activity starts.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PhotoCameraActivity extends BaseAc<ActivityPhotoCameraBinding> {

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        // Binding to the lifecycle lets CameraView open and close the camera as this activity
        // resumes and pauses.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // picture size bounded by the screen area and matching the screen width
        SizeSelector size1 = SizeSelectors.maxArea(height * width);
        SizeSelector size2 = SizeSelectors.withFilter(size -> size.getWidth() == width);

        // and() keeps only sizes that meet both selectors; on a 1080 by 2340 screen that means
        // sizes exactly 1080 wide with an area of at most 2,527,200 pixels.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size1, size2));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The dialog stays up until accept runs after the file has been written.
                showDialog(getString(R.string.ready_img_ing));
                int width = DensityUtil.getWith(mContext);
                int height = DensityUtil.getHeight(mContext);
                int imgWidth = result.getSize().getWidth();
                int imgHeight = result.getSize().getHeight();
                // For example, a 3000 by 4000 capture (12,000,000 pixels) on a 1080 by 2340 screen
                // exceeds 2,527,200, so the screen dimensions become the bounds passed to
                // toBitmap; smaller captures keep their own size.
                if (imgWidth * imgHeight > width * height) {
                    imgWidth = width;
                    imgHeight = height;
                }
                result.toBitmap(imgWidth, imgHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable final Bitmap picture) {
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // A new file path under /myTemp with a .png extension is generated
                                // for each capture; PNG is lossless, so the quality value of 100
                                // has no effect, and false leaves the bitmap unrecycled.
                                String cacheCamera = FileUtil.generateFilePath("/myTemp", ".png");
                                ImageUtils.save(picture, FileUtils.getFileByPath(cacheCamera), Bitmap.CompressFormat.PNG, 100, false);
                                emitter.onNext(cacheCamera);
                            }

                            @Override
                            public void accept(String s) {
                                dismissDialog();
                                // The path and kind are passed through static fields rather than
                                // intent extras, so both are set before startActivity.
                                DiscriminateActivity.imgPath = s;
                                DiscriminateActivity.kind = 0;
                                startActivity(DiscriminateActivity.class);
                            }
                        });
                    }
                });
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_photo_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCameraView();
            }
        }).request();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_camera;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(v -> finish());
        mDataBinding.reversalView.setOnClickListener(this);
        mDataBinding.startView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPhotoCameraReversal) {
            // Flips between the back and front cameras on each tap.
            mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
        } else if (id == R.id.ivPhotoCameraStart) {
            // Taps made while a capture is in progress are ignored, so each capture leads to a
            // single onPictureTaken call.
            if (mDataBinding.cameraView.isTakingPicture()) {
                return;
            }
            mDataBinding.cameraView.takePicture();
        }
    }
}
