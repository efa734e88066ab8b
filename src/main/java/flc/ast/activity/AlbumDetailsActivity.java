/*
 * Shows the pictures stored in one album folder, myAlbum/<name> under the app's external-first
 * files path, as a three-column grid. From there the user can add, preview, delete, clear or share
 * them. The static name picks the folder; initData does nothing while it is empty, and otherwise
 * sets the title and calls getData. Adding goes through SelPictureActivity and onActivityResult,
 * which copy the chosen files into the folder in the background, and deleting goes through
 * showMore and deleteAlbum. Both paths end in a task posted one second later that dismisses the
 * progress dialog, shows a toast and rescans the folder with getData.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.MyPictureBean;
import flc.ast.databinding.ActivityAlbumDetailsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> {

    /**
     * Rebuilt from the folder on each getData call, and cleared first so a rescan does not keep
     * entries from the previous scan.
     */
    private List<MyPictureBean> listShow = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    /**
     * Album folder name, read by initData, getData, the add copy and the clear action; it must be
     * set before initData runs for anything to load.
     */
    public static String name = "";
    /**
     * Path of the picture last tapped, set in onItemClickCallback before showMore opens, so the
     * delete and share actions act on that picture.
     */
    private String selPath = "";

    /**
     * Deletes a single file or a whole folder in the background behind a progress dialog, then
     * posts AlbumDeleteTask with a one-second delay to close the dialog and rescan.
     */
    private void deleteAlbum(String path, boolean isDir) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                if (isDir) {
                    FileUtils.delete(path);
                } else {
                    FileUtils.delete(path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                new Handler().postDelayed(new AlbumDeleteTask(this), 1000L);
            }
        });
    }

    /**
     * Lists the album folder, wraps each file path in a MyPictureBean with false as its second
     * argument, and shows either the grid or the empty image. When the folder is empty the adapter
     * is not updated; only the visibility changes.
     */
    final void getData() {
        listShow.clear();
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myAlbum/" + name);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                listShow.add(new MyPictureBean(file.getPath(), false));
            }
        }
        if (listShow != null && listShow.size() > 0) {
            pictureAdapter.setList(listShow);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        }
    }

    private void sharePicture(String imagePath) {
        Uri imageUri = UriUtil.path2Uri(mContext, imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*"); // 设置分享内容的类型为图片
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // 创建选择分享应用的对话框
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
        startActivity(chooserIntent);
    }

    /**
     * Attaches a four-item popup to the tapped more button. Position 0 deletes the selected
     * picture, 1 deletes the whole album folder, 2 shares the selected picture, and 3 (cancel)
     * matches no case, so it triggers no action.
     */
    private void showMore(View view) {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{getString(R.string.delete_text), getString(R.string.all_clear_text), getString(R.string.share_text), getString(R.string.cancel_text)}, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                deleteAlbum(selPath, false);
                                break;
                            case 1:
                                deleteAlbum(PathUtils.getFilesPathExternalFirst() + "/myAlbum/" + name, true);
                                break;
                            case 2:
                                sharePicture(selPath);
                                break;
                        }
                    }
                }, 0, 0)
                .show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //back
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAdd.setOnClickListener(this);
        //list
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both the item listener and the child listener are this activity.
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvList.setAdapter(pictureAdapter);
        // Registers the image and the more button as child click targets, and onItemClickCallback
        // tells them apart by view id.
        pictureAdapter.addChildClickViewIds(R.id.ivPictureItemImg, R.id.ivPictureItemMore);
        pictureAdapter.setOnItemClickListener(this);
        pictureAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying request code 1003, the code the add button sends, is
        // handled.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1003) {
            // The picker returns the chosen paths as a serializable list under LIST_PATH. A null
            // or empty list returns before any progress dialog is shown.
            final List<String> list = (List<String>) data.getSerializableExtra("LIST_PATH");
            if (list == null || list.size() == 0) return;
            showDialog(getString(R.string.add_ing));
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public void doBackground(ObservableEmitter<String> emitter) {
                    for (String path : list) {
                        // Each picked file is copied to a new path that FileUtil.generateFilePath
                        // builds from the album folder and the .png suffix.
                        FileUtils.copy(path, FileUtil.generateFilePath(new StringBuilder("/myAlbum/").append(name).toString(), ".png"));
                    }
                    emitter.onNext("");
                }

                @Override
                public void accept(String data) {
                    new Handler().postDelayed(new AlbumAddTask(this), 1000L);
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stored before the switch so the popup's delete and share actions target this item.
        selPath = pictureAdapter.getItem(position).getPath();
        switch (view.getId()) {
            case R.id.ivPictureItemImg:
                // The preview screen reads the path from its static imgPath.
                PreviewImgActivity.imgPath = pictureAdapter.getItem(position).getPath();
                startActivity(PreviewImgActivity.class);
                break;
            case R.id.ivPictureItemMore:
                showMore(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivAlbumDetailsAdd) {
            // Picker settings are passed through a static field before launch, and the request
            // code 1003 is the one onActivityResult matches.
            SelPictureActivity.kind = 5;
            startActivityForResult(new Intent(this, SelPictureActivity.class), 1003);
        }
    }

    @Override
    public void initData() {
        // Without an album name there is no folder to list, so the title and grid stay as laid
        // out.
        if (TextUtils.isEmpty(name)) return;
        mDataBinding.tvTitle.setText(name);
        getData();
    }

    /** Ends the copy of the picked pictures: dismisses the progress, tells it and reloads the grid. */
    private final class AlbumAddTask implements Runnable {
        AlbumAddTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(R.string.add_suc);
            getData();
        }
    }

    /** Ends a delete or clear the same way. */
    private final class AlbumDeleteTask implements Runnable {
        AlbumDeleteTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(R.string.delete_suc);
            getData();
        }
    }
}
