/*
 * Shows the device's videos from MediaLoader once a media permission is granted, and acts on the
 * tapped one. Any item tap stores both the path and the content uri of that row before branching,
 * so the popup actions and the rename confirm can read whichever one they need. Preview hands the
 * path to PlayActivity through a static field. Copy writes a new .mp4 under /myTemp and passes it
 * to FileP2pUtil for the public copy. Delete and rename ask for all-files access on every use,
 * then reload the grid after half a second.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityHomeVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

/**
 * Three-column grid of videos from MediaLoader, with preview and the same popup menu. Delete
 * works on the content uri, while copy, rename and share use the file path.
 */
public class HomeVideoActivity extends BaseAc<ActivityHomeVideoBinding> {

    /**
     * Created in initView. getData's result callback fills it, so initView must have run before
     * any data arrives.
     */
    private SelVideoAdapter videoAdapter;
    private Dialog myRenameDialog;
    private EditText dialogRename;

    /**
     * Set on every item tap together with selUri, and kept until the next tap. Copy, rename, share
     * and preview use it.
     */
    private String selPath = "";
    /**
     * Content uri of the same row. Only delete reads it.
     */
    private String selUri = "";

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.listView.setAdapter(videoAdapter);
        // Only the more icon and the preview icon are registered for child clicks. Both listeners
        // are the activity.
        videoAdapter.addChildClickViewIds(R.id.ivSelVideoItemMore, R.id.ivSelVideoItemPreview);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        videoAdapter.type = 2;
        // Built once here and reused for every rename. Its buttons are handled in onClickCallback.
        renameDialog();
    }

    /**
     * Copies the file at path with FileUtils, then passes the new file to FileP2pUtil for the
     * public copy, then reloads after the delay.
     */
    private void copyVideo(String path) {
        showDialog(getString(R.string.copy_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The name comes from FileUtil.generateFilePath and always ends in .mp4, whatever
                // the source file's own extension.
                String newPath = FileUtil.generateFilePath("/myTemp", ".mp4");
                FileUtils.copy(path, newPath);
                FileP2pUtil.copyPrivateVideoToPublic(mContext, newPath);
                emitter.onNext(newPath);
            }

            @Override
            public void accept(String o) {
                // Waits one second and skips everything if the activity is finishing by then.
                // Otherwise it closes the busy dialog, shows the toast and reloads the grid.
                new Handler().postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    ToastUtils.showShort(R.string.copy_suc);
                    getData();
                }, 1000);
            }
        });
    }

    /**
     * The permission request runs first. The busy dialog and the delete itself happen only in the
     * granted callback.
     */
    private void deleteVideo(String uri) {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_delete_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // Passes no where clause and no arguments, so the uri alone picks
                                // what the content resolver deletes.
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String o) {
                                // Uses a 500 ms delay, half the copy delay, before the same
                                // finishing check, dismiss, toast and reload.
                                new Handler().postDelayed(() -> {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    dismissDialog();
                                    ToastUtils.showShort(R.string.delete_suc);
                                    getData();
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    /**
     * Loads the video list through RxUtil and replaces the adapter's contents with it.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadVideo(mContext));
            }

            @Override
            public void accept(List<MediaInfo> mediaInfoList) {
                // An empty result hides the grid and shows noDataView instead.
                if (mediaInfoList.size() > 0) {
                    videoAdapter.setList(mediaInfoList);
                    mDataBinding.listView.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                } else {
                    mDataBinding.listView.setVisibility(View.GONE);
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks for the permission named by this string, with a reason text. getData runs only once it
     * is granted.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    /**
     * Built the same way as the document screen's dialog: centered, 90 percent of the screen width
     * (972 px on a 1080 px display), with both buttons sent to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        TextView tvDialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = view.findViewById(R.id.etDialogRename);

        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    private void renameVideo(String path) {
        String newName = dialogRename.getText().toString();
        // Empty input keeps the dialog open and shows a prompt. Text made only of spaces is not
        // empty and goes through.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
        // The dialog closes before the permission request, so a refusal leaves neither a dialog
        // nor a rename.
        myRenameDialog.dismiss();
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_rename_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.rename_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                String extension = FileUtils.getFileExtension(path);
                                // Keeps the old extension. /v/clip.mp4 renamed with the input trip
                                // becomes trip.mp4, because FileUtils.rename takes a bare file
                                // name.
                                FileUtils.rename(path, newName + "." + extension);
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String o) {
                                new Handler().postDelayed(() -> {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    dismissDialog();
                                    ToastUtils.showShort(R.string.rename_suc);
                                    getData();
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    /**
     * Turns the path into a Uri with UriUtil and offers it through a chooser titled Share, under a
     * video MIME type.
     */
    private void shareVideo(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Positions 0 to 3 are copy, rename, delete and share. Cancel at position 4 matches no case.
     * Only delete uses selUri; the other actions use selPath.
     */
    private void showMore(View view) {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{getString(R.string.copy_text2), getString(R.string.rename_text), getString(R.string.delete_text), getString(R.string.share_text), getString(R.string.cancel_text)},
                        new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        copyVideo(selPath);
                                        break;
                                    case 1:
                                        myRenameDialog.show();
                                        break;
                                    case 2:
                                        deleteVideo(selUri);
                                        break;
                                    case 3:
                                        shareVideo(selPath);
                                        break;
                                }
                            }
                        }, 0, 0).show();
    }

    @Override
    public void initData() {
        // Loading starts only from the permission callback.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        // Confirm passes selPath, which the more tap that led to the dialog had set.
        switch (v.getId()) {
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                renameVideo(selPath);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_video;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both fields are set for any tapped view, before the id is checked.
        selPath = videoAdapter.getItem(position).getPath();
        selUri = videoAdapter.getItem(position).getUri();
        switch (view.getId()) {
            case R.id.ivSelVideoItemMore:
                showMore(view);
                break;
            case R.id.ivSelVideoItemPreview:
                // The static field is set before startActivity, because no intent extra carries
                // the path here.
                PlayActivity.videoPlayUrl = selPath;
                startActivity(PlayActivity.class);
                break;
        }
    }
}
