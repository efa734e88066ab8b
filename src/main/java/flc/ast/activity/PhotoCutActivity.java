/*
 * Parses the chosen size's pixel string into sizeWidth and sizeHeight and fills the
 * background-colour row. Once the image view has laid out, it fits the crop frame over where
 * selBitmap is drawn. showColor keeps shown and bgColor in step with the picked row, and cut reads
 * both of them. cut maps the frame back from view coordinates to bitmap pixels through the inverse
 * of the image matrix. Both statics must be set before the screen starts, and
 * DiscriminateActivity.imgPath supplies the picture for row 0.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyInchBean;
import flc.ast.databinding.ActivityPhotoCutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cut-out person over a background colour with a crop frame at the ratio of the chosen
 * size. Next crops the framed area, scales it to the size's pixels and opens PhotoDressActivity.
 */
public class PhotoCutActivity extends BaseAc<ActivityPhotoCutBinding> {

    /** Set by SelInchActivity before this screen starts: the cut-out person and the chosen size. */
    public static Bitmap selBitmap;
    public static MyInchBean myBean;
    private BgColorAdapter colorAdapter;
    /** Row 0 of the colours shows the picture with its own background. */
    private Bitmap original;
    /**
     * The bitmap currently in the image view; cut draws its pixels from this, so it always matches
     * what the frame sits over.
     */
    private Bitmap shown;
    /**
     * Colour under the picture, transparent for the own-background row; cut paints it beneath the
     * result.
     */
    private int bgColor;
    /**
     * Target pixels; their ratio shapes the crop frame and they are the dimensions of the bitmap
     * cut returns.
     */
    private int sizeWidth, sizeHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_cut;
    }

    @Override
    public void initView() {
        mDataBinding.ivPhotoCutBack.setOnClickListener(v -> finish());
        mDataBinding.ivPhotoCutNext.setOnClickListener(this);
        mDataBinding.tvPhotoCutKind1.setOnClickListener(this);
        mDataBinding.tvPhotoCutKind2.setOnClickListener(this);
        mDataBinding.rvPhotoBgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new BgColorAdapter();
        mDataBinding.rvPhotoBgList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // "295x413px" gives 295 by 413 pixels.
        String[] pixel = myBean.pixel.replace("px", "").split("x");
        // Both parts must be plain integers, or parseInt throws before the screen is filled.
        sizeWidth = Integer.parseInt(pixel[0]);
        sizeHeight = Integer.parseInt(pixel[1]);
        mDataBinding.tvPhotoCutKind1Name.setText(myBean.getName());
        mDataBinding.tvPhotoCutKind1Desc.setText(myBean.pixel + "  " + myBean.print);
        // May be null if the file cannot be decoded; showColor then falls back to selBitmap for
        // row 0.
        original = BitmapFactory.decodeFile(DiscriminateActivity.imgPath);
        List<MyColorBean> list = new ArrayList<>();
        String[] colors = {"", "#FF438EDB", "#FFD9262B", "#FF64B5F6", "#FFFFFFFF", "#FF9E9E9E"};
        for (int i = 0; i < colors.length; i++) {
            // Only row 1 starts flagged, matching the showColor(1) call below so the list and the
            // picture agree.
            list.add(new MyColorBean(colors[i], i == 1));
        }
        colorAdapter.setList(list);
        showTab(true);
        showColor(1);
        // post waits until after layout, so the image matrix reflects where selBitmap is actually
        // drawn. The bitmap's bounds mapped through it give the on-screen rectangle that the frame
        // is fitted into, at width over height; for example, 295/413 is about 0.714.
        mDataBinding.imageViewTouch.post(() -> {
            RectF shown = new RectF(0, 0, selBitmap.getWidth(), selBitmap.getHeight());
            mDataBinding.imageViewTouch.getImageMatrix().mapRect(shown);
            mDataBinding.myCropView.setRatioCropRect(shown, (float) sizeWidth / sizeHeight);
        });
    }

    /**
     * true shows the size panel and its underline, false shows the colour list and its underline;
     * the unused underline is INVISIBLE so it keeps its space.
     */
    private void showTab(boolean size) {
        mDataBinding.llPhotoCutKind1View.setVisibility(size ? View.VISIBLE : View.GONE);
        mDataBinding.rvPhotoBgList.setVisibility(size ? View.GONE : View.VISIBLE);
        mDataBinding.tvPhotoCutKind1Line.setVisibility(size ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.tvPhotoCutKind2Line.setVisibility(size ? View.INVISIBLE : View.VISIBLE);
    }

    private void showColor(int position) {
        // Row 0 uses the picture with its own background only when it was decoded; every other row
        // pairs the cut-out with that row's colour.
        boolean own = position == 0 && original != null;
        shown = own ? original : selBitmap;
        bgColor = own ? Color.TRANSPARENT : Color.parseColor(colorAdapter.getItem(position).getColor());
        mDataBinding.imageViewTouch.setImageBitmap(shown);
        mDataBinding.rlPhotoCutBg.setBackgroundColor(bgColor);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every flag is cleared before the clicked one is set, so exactly one row stays selected;
        // the whole list is then redrawn.
        for (MyColorBean bean : colorAdapter.getData()) {
            bean.selected = false;
        }
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyDataSetChanged();
        showColor(position);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPhotoCutKind1:
                showTab(true);
                break;
            case R.id.tvPhotoCutKind2:
                showTab(false);
                break;
            case R.id.ivPhotoCutNext:
                // cut runs at the moment of the click, so the result reflects the frame and colour
                // current then; it is handed over through the static field before the next screen
                // starts.
                PhotoDressActivity.selBitmap = cut();
                startActivity(PhotoDressActivity.class);
                break;
        }
    }

    /** The framed area of the shown picture over the background colour, at the size's pixels. */
    private Bitmap cut() {
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap pixels to view coordinates; its inverse carries the frame,
        // which is in view coordinates, back into bitmap pixels.
        mDataBinding.imageViewTouch.getImageMatrix().invert(inverse);
        RectF area = mDataBinding.myCropView.getCropRect();
        inverse.mapRect(area);
        Rect src = new Rect();
        // Rounds each edge to the nearest whole pixel for the source rectangle.
        area.round(src);
        Bitmap result = Bitmap.createBitmap(sizeWidth, sizeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Filling first lets the transparent pixels of the cut-out show the background colour in
        // the saved result.
        canvas.drawColor(bgColor);
        // The source rectangle is stretched to fill the whole target, so a 590x826 frame is halved
        // to 295x413; the filter flag smooths that scaling.
        canvas.drawBitmap(shown, src, new Rect(0, 0, sizeWidth, sizeHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
