/*
 * Runs one image-recognition request on the picture at the static imgPath while a scan line
 * animates over it, then hands the result to the next screen. Two seconds after initData, the
 * static kind chooses the request: 0 segments a human body, 1 identifies an animal, 2 a plant and
 * 3 a car, and any other value starts no request. On success the result is stored in a static
 * field of SelInchActivity or IdentifyResultActivity, that screen is opened and this one finishes.
 * On failure the defeat dialog shows for 1.5 seconds and the screen finishes. Back is blocked
 * throughout with a toast.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ley.junshu.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import callback.OcrCallback;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDiscriminateBinding;

import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.IcrDataRet;
import stark.common.basic.utils.UriUtil;

public class DiscriminateActivity extends BaseAc<ActivityDiscriminateBinding> {

    /**
     * Set by the caller before launch; an empty path makes initData skip the image, the animation
     * and recognition.
     */
    public static String imgPath = "";
    public static int kind;
    /**
     * Built once in initView and reused by showDefeat.
     */
    private Dialog myDefeatDialog;
    private ObjectAnimator animator;

    /**
     * Builds a centered dialog from dialog_defeat and makes it non-cancelable, so the user cannot
     * dismiss it before showDefeat does.
     */
    private void defeatDialog() {
        myDefeatDialog = new Dialog(mContext,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_defeat,null);
        myDefeatDialog.setContentView(inflate);
        myDefeatDialog.setCancelable(false);
        Window window = myDefeatDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
    }

    /**
     * Sends the image URI to the human body segmentation API. The callback's data is cast to a
     * Bitmap, and moving on needs both the success flag and a non-null bitmap.
     */
    private void distHuman() {
        ApiManager.humanApi().hmBodySegBmp(this,UriUtil.path2Uri(mContext,imgPath), new OcrCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                Bitmap bitmap = (Bitmap) data;
                if (success && bitmap != null) {
                    SelInchActivity.myBitmap = bitmap;
                    startActivity(SelInchActivity.class);
                    finish();
                } else {
                    showDefeat();
                }
            }
        });
    }

    /**
     * Only the result list is checked here, not the success flag. A null or empty list counts as
     * failure; otherwise the first entry is passed to IdentifyResultActivity.
     */
    private void identifyAnimals() {
        ApiManager.imgApi().identifyAnimal(this,UriUtil.path2Uri(mContext,imgPath), new OcrCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<IcrDataRet> results = (List<IcrDataRet>) data;
                if (results == null || results.size() == 0) {
                    showDefeat();
                } else {
                    IdentifyResultActivity.myBean = results.get(0);
                    startActivity(IdentifyResultActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Same flow as identifyAnimals, calling identifyCar.
     */
    private void identifyCars() {
        ApiManager.imgApi().identifyCar(this,UriUtil.path2Uri(mContext,imgPath), new OcrCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<IcrDataRet> results = (List<IcrDataRet>) data;
                if (results == null || results.size() == 0) {
                    showDefeat();
                } else {
                    IdentifyResultActivity.myBean = results.get(0);
                    startActivity(IdentifyResultActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Same flow as identifyAnimals, calling identifyPlant.
     */
    private void identifyPlants() {
        ApiManager.imgApi().identifyPlant(this,UriUtil.path2Uri(mContext,imgPath), new OcrCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<IcrDataRet> results = (List<IcrDataRet>) data;
                if (results == null || results.size() == 0) {
                    showDefeat();
                } else {
                    IdentifyResultActivity.myBean = results.get(0);
                    startActivity(IdentifyResultActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the defeat dialog, then after 1500 ms dismisses it and finishes this screen.
     */
    private void showDefeat() {
        myDefeatDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myDefeatDialog.dismiss();
                finish();
            }
        }, 1500);
    }

    private void startAnima() {
        // The keyframes 0, 1000, 0, 1000, 0 split the 5000 ms run into four 1250 ms legs, so the
        // line sweeps down and back twice per cycle and repeats until onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(mDataBinding.ivLine, "translationY", 0f, 1000f, 0f, 1000f, 0f);
        animator.setDuration(5000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_discriminate;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
        // Fits the whole picture on screen and turns scaling off.
        mDataBinding.ivImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImg.setScaleEnabled(false);
        startAnima();
        // Recognition starts 2000 ms after the image load is requested, with the scan line already
        // running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 0:
                        distHuman();
                        break;
                    case 1:
                        identifyAnimals();
                        break;
                    case 2:
                        identifyPlants();
                        break;
                    case 3:
                        identifyCars();
                        break;
                }
            }
        }, 2000);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(R.string.rec_ing_no_back);
            }
        });
        // The defeat dialog must exist before any recognition callback can call showDefeat.
        defeatDialog();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves this screen; it closes only through finish
        // after a result or after the defeat dialog.
        ToastUtils.showShort(R.string.rec_ing_no_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats indefinitely, so it is cancelled here.
        if (animator != null) animator.cancel();
    }
}
