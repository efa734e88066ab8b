/*
 * Asks for media access, then loads the photo list on a background task and hands it to the
 * adapter in the result callback. kind decides what a tap does. In multi-pick mode, a tap toggles
 * a flag kept on the bean, and confirm collects every flagged path. Otherwise, a tap either
 * returns at once or passes kind and the path to DiscriminateActivity through its statics.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.bean.MyPictureBean;
import flc.ast.databinding.ActivitySelPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the pictures of the public picture folders. The static kind, set by the caller before
 * this screen starts, decides what a pick does: 0 to 3 open DiscriminateActivity with that kind,
 * 4 returns the path as IMG_PATH, 5 picks several and returns them as LIST_PATH.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /**
     * Read in initView and on every tap, so it must be set before the screen starts.
     */
    public static int kind;
    private SelPictureAdapter pictureAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        // The confirm button is shown only in multi-pick mode, the one mode where a tap does not
        // leave the screen.
        mDataBinding.tvConfirm.setVisibility(kind == 5 ? View.VISIBLE : View.GONE);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.rvList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The list only loads once access to the pictures is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // If access is refused, getData is never called and the grid stays empty.
                        getData();
                    }
                }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyPictureBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyPictureBean>> emitter) {
                // Every item starts unselected; only the path is kept from each MediaInfo.
                List<MyPictureBean> list = new ArrayList<>();
                for (MediaInfo info : MediaLoader.loadPhoto(mContext)) {
                    list.add(new MyPictureBean(info.getPath(), false));
                }
                // The whole list is emitted in one go, and accept replaces the adapter's data with
                // it.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MyPictureBean> list) {
                pictureAdapter.setList(list);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyPictureBean bean = pictureAdapter.getItem(position);
        if (kind == 5) {
            // Flips the flag in place and redraws only that cell; the selection lives in the beans
            // themselves.
            bean.setSelected(!bean.isSelected());
            pictureAdapter.notifyItemChanged(position);
        } else if (kind == 4) {
            setResult(RESULT_OK, new Intent().putExtra("IMG_PATH", bean.getPath()));
            finish();
        } else {
            // Every kind other than 4 and 5 reaches this branch, including values outside 0 to 3,
            // and is copied unchanged.
            DiscriminateActivity.kind = kind;
            DiscriminateActivity.imgPath = bean.getPath();
            startActivity(DiscriminateActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSelPictureConfirm) {
            // Paths are gathered in list order, not tap order; with nothing selected, RESULT_OK
            // still returns an empty list.
            ArrayList<String> listPath = new ArrayList<>();
            for (MyPictureBean bean : pictureAdapter.getData()) {
                if (bean.isSelected()) listPath.add(bean.getPath());
            }
            setResult(RESULT_OK, new Intent().putExtra("LIST_PATH", listPath));
            finish();
        }
    }
}
