package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DressAdapter;
import flc.ast.bean.MyDressBean;
import flc.ast.databinding.ActivityPhotoDressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cut photo; a picked dress goes on the sticker layer above it. Next renders the photo
 * with its sticker at the photo's pixels and opens PhotoSaveActivity.
 */
public class PhotoDressActivity extends BaseAc<ActivityPhotoDressBinding> {

    /** Set by PhotoCutActivity before this screen starts. */
    public static Bitmap selBitmap;
    private DressAdapter dressAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_dress;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> finish());
        mDataBinding.nextButton.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        dressAdapter = new DressAdapter();
        mDataBinding.recyclerView.setAdapter(dressAdapter);
        dressAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.photoImage.setImageBitmap(selBitmap);
        List<MyDressBean> list = new ArrayList<>();
        int[] dresses = {R.drawable.aimg_dress1, R.drawable.aimg_dress2, R.drawable.aimg_dress3};
        for (int i = 0; i < dresses.length; i++) {
            list.add(new MyDressBean(dresses[i], i, false));
        }
        dressAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (MyDressBean bean : dressAdapter.getData()) {
            bean.selected = bean.position == position;
        }
        dressAdapter.notifyDataSetChanged();
        mDataBinding.stickerView.addBitImage(BitmapFactory.decodeResource(getResources(), dressAdapter.getItem(position).getImg()));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPhotoDressNext) {
            // The sticker layer lies over the photo's view: draw it through the inverse of the
            // photo's display matrix to place it at the photo's pixels.
            Bitmap result = selBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            Matrix inverse = new Matrix();
            mDataBinding.photoImage.getImageMatrix().invert(inverse);
            canvas.concat(inverse);
            mDataBinding.stickerView.draw(canvas);
            PhotoSaveActivity.selBitmap = result;
            startActivity(PhotoSaveActivity.class);
        }
    }
}
