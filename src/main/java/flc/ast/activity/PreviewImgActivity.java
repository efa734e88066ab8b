package flc.ast.activity;

import com.bumptech.glide.Glide;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewImgBinding;

/**
 * Shows the picture at imgPath, set by the caller before this screen starts, in a zoomable view.
 */
public class PreviewImgActivity extends BaseAc<ActivityPreviewImgBinding> {

    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewImgBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
    }
}
