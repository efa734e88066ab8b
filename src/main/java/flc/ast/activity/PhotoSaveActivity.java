/*
 * initData puts selBitmap into the single view and into all eight sheet views, so switching tabs
 * only changes visibility. sheet records which view is showing, and Save builds the matching
 * bitmap at the moment of the click. The sheet is composed at full photo resolution by printSheet,
 * not taken from the on-screen views.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoSaveBinding;

import java.io.File;

/**
 * Shows the finished photo alone or as a print sheet of 8 copies; Save writes the shown one as a
 * PNG to the public pictures folder.
 */
public class PhotoSaveActivity extends BaseAc<ActivityPhotoSaveBinding> {

    /** Set by PhotoDressActivity before this screen starts. */
    public static Bitmap selBitmap;
    /**
     * True while the eight-copy sheet is showing; Save reads it to choose between printSheet and
     * the single photo.
     */
    private boolean sheet;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_save;
    }

    @Override
    public void initView() {
        mDataBinding.ivPhotoSaveBack.setOnClickListener(v -> finish());
        mDataBinding.ivPhotoSaveSave.setOnClickListener(this);
        mDataBinding.tvPhotoSaveKind1.setOnClickListener(this);
        mDataBinding.tvPhotoSaveKind2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivPhotoSaveImg.setImageBitmap(selBitmap);
        for (ImageView copy : new ImageView[]{mDataBinding.ivPhotoSaveImg1, mDataBinding.ivPhotoSaveImg2,
                mDataBinding.ivPhotoSaveImg3, mDataBinding.ivPhotoSaveImg4, mDataBinding.ivPhotoSaveImg5,
                mDataBinding.ivPhotoSaveImg6, mDataBinding.ivPhotoSaveImg7, mDataBinding.ivPhotoSaveImg8}) {
            copy.setImageBitmap(selBitmap);
        }
        showSheet(false);
    }

    private void showSheet(boolean show) {
        sheet = show;
        mDataBinding.ivPhotoSaveImg.setVisibility(show ? View.GONE : View.VISIBLE);
        mDataBinding.llPhotoSaveView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The selected state marks the active tab; exactly one of the two is selected at any time.
        mDataBinding.tvPhotoSaveKind1.setSelected(!show);
        mDataBinding.tvPhotoSaveKind2.setSelected(show);
    }

    /** 4 by 2 copies on white, with a gap of a tenth of the photo's width around each. */
    private Bitmap printSheet() {
        // For a 295x413 photo, gap is 29 after integer division, so the sheet is 4*295+5*29 = 1325
        // wide and 2*413+3*29 = 913 high.
        int w = selBitmap.getWidth(), h = selBitmap.getHeight(), gap = w / 10;
        Bitmap result = Bitmap.createBitmap(4 * w + 5 * gap, 2 * h + 3 * gap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < 8; i++) {
            // i % 4 picks the column and i / 4 the row. For the photo above, copy 5 lands in
            // column 1, row 1, at x = 29+324 = 353 and y = 29+442 = 471.
            canvas.drawBitmap(selBitmap, gap + (i % 4) * (w + gap), gap + (i / 4) * (h + gap), null);
        }
        return result;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPhotoSaveKind1:
                showSheet(false);
                break;
            case R.id.tvPhotoSaveKind2:
                showSheet(true);
                break;
            case R.id.ivPhotoSaveSave:
                // The millisecond timestamp in the name keeps repeated saves from reusing one file
                // name.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "IDPhoto_" + System.currentTimeMillis() + ".png");
                // The boolean returned by ImageUtils.save picks the toast; nothing else changes on
                // failure.
                if (ImageUtils.save(sheet ? printSheet() : selBitmap, file, Bitmap.CompressFormat.PNG)) {
                    ToastUtils.showShort(R.string.save_success);
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
                break;
        }
    }
}
