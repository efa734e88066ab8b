/*
 * Shows the entries of an app-owned "myAlbum" directory as a two-column staggered grid and lets
 * the user create, open, rename, delete or empty an album folder. initView builds the adapter and
 * both input dialogs, initData makes sure the root directory exists, and every onResume rebuilds
 * the grid from disk through getData. Tapping an item records its path in selPath, which the
 * rename and delete actions read later. Rename and delete do their file work inside RxUtil
 * callbacks under a progress dialog, then after a one-second delay dismiss it, show a toast and
 * reload the grid.
 */
package flc.ast.activity;

import android.app.Dialog;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityHomeAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class HomeAlbumActivity extends BaseAc<ActivityHomeAlbumBinding> {
    private HomeAlbumAdapter albumAdapter;
    private Dialog myCreateFileDialog;
    private EditText dialogCreateFile;
    private Dialog myRenameDialog;
    private EditText dialogRename;
    /**
     * Backing list for the adapter, cleared and refilled on every getData call, so its contents
     * always mirror the directory at the last reload.
     */
    private List<MyAlbumBean> listFile = new ArrayList<>();
    /**
     * Path of the album most recently tapped; empty until the first tap, and read by renameAlbum
     * and by the delete choices in the popup menu.
     */
    private String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_home_album;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the grid in step with the directory each time this
        // screen comes back to the foreground.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyAlbumBean item = albumAdapter.getItem(position);
        // Stored before the id check so that the menu actions chosen later in showMore act on this
        // same item.
        selPath = item.getPath();
        int id = view.getId();
        if (id == R.id.rlHomeAlbumItemView) {
            // The album name reaches the details screen through a static field, which must be set
            // before the activity is started.
            AlbumDetailsActivity.name = albumAdapter.getItem(position).getName();
            startActivity(AlbumDetailsActivity.class);
        } else if (id == R.id.tvHomeAlbumItemName) {
            showMore(view);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAdd.setOnClickListener(this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvList.setLayoutManager(gridLayoutManager);
        albumAdapter = new HomeAlbumAdapter();
        mDataBinding.rvList.setAdapter(albumAdapter);
        // Registering both child ids lets the child-click listener receive them;
        // onItemClickCallback then tells them apart by view id.
        albumAdapter.addChildClickViewIds(R.id.tvHomeAlbumItemName, R.id.rlHomeAlbumItemView);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        createFileDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        // mkdir creates only the last level, which is enough here because the files directory
        // returned by PathUtils already exists.
        File filesDir = new File(PathUtils.getFilesPathExternalFirst() + "/myAlbum");
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from the toolbar add button and from the buttons of both dialogs all arrive here
        // and are dispatched by view id.
        switch (v.getId()) {
            case R.id.ivHomeAlbumAdd:
                dialogCreateFile.setText("");
                myCreateFileDialog.show();
                break;
            case R.id.tvDialogCreateFileCancel:
                myCreateFileDialog.dismiss();
                break;
            case R.id.tvDialogCreateFileRight:
                createAlbum();
                break;
            case R.id.tvDialogRenameRight:
                renameAlbum();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
        }
    }

    private void createAlbum() {
        String name = dialogCreateFile.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        // The dialog closes only after validation passes, so an empty name leaves it open and
        // shows a toast instead.
        myCreateFileDialog.dismiss();
        String path = PathUtils.getFilesPathExternalFirst() + "/myAlbum/" + name;
        File file = new File(path);
        // An existing folder with the same name is left untouched, and the reload that follows
        // shows no change.
        if (!file.exists()) {
            file.mkdir();
        }
        getData();
    }

    private void createFileDialog() {
        myCreateFileDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_file, null);
        myCreateFileDialog.setContentView(inflate);
        myCreateFileDialog.setCancelable(true);
        Window window = myCreateFileDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 90% of the screen width; on a 1080 px wide screen that gives 972 px.
        attributes.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        TextView cancelView = inflate.findViewById(R.id.tvDialogCreateFileCancel);
        TextView rightView = inflate.findViewById(R.id.tvDialogCreateFileRight);
        dialogCreateFile = inflate.findViewById(R.id.etDialogCreateFile);
        cancelView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * Rebuilds listFile from the directory contents; with entries "Trip" and "Pets" it creates two
     * beans, each holding the entry name and its full path.
     */
    final void getData() {
        listFile.clear();
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myAlbum");
        if (fileList.size() > 0) {
            for (File file : fileList) {
                MyAlbumBean itemBean = new MyAlbumBean(file.getName(), file.getPath());
                listFile.add(itemBean);
            }
        }
        if (listFile != null && listFile.size() > 0) {
            // When the directory is empty the adapter is not refreshed; instead the list is hidden
            // and the no-data image is shown.
            albumAdapter.setList(listFile);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        }
    }

    private void renameAlbum() {
        String name = dialogRename.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myRenameDialog.dismiss();
        // This progress dialog stays up until RenameFinishTask dismisses it.
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // FileUtils.rename takes only the new name and keeps the folder in its current
                // parent directory, so the entered text replaces the last path segment of selPath.
                FileUtils.rename(selPath, name);
                // The emitted value carries no data; it only triggers accept, which ignores it.
                emitter.onNext("");
            }

            @Override
            public void accept(String path) {
                // The finish step runs 1000 ms after accept, and it is that step which closes the
                // progress dialog.
                new Handler().postDelayed(new RenameFinishTask(this), 1000);
            }
        });
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Same 90%-of-width sizing as the create dialog.
        attributes.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        TextView rightView = inflate.findViewById(R.id.tvDialogRenameRight);
        TextView cancelView = inflate.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        rightView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void showMore(View view) {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{getString(R.string.rename_text), getString(R.string.delete_text), getString(R.string.all_clear_text), getString(R.string.cancel_text)}, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // The field is cleared on each opening so that text from an
                                // earlier rename does not carry over.
                                dialogRename.setText("");
                                myRenameDialog.show();
                                break;
                            case 1:
                                deleteAlbum(selPath, false);
                                break;
                            case 2:
                                deleteAlbum(selPath, true);
                                break;
                        }
                    }
                }, 0, 0)
                .show();
    }

    /**
     * With isAll true only the folder's contents are removed and the empty album stays; with false
     * the folder itself is deleted.
     */
    private void deleteAlbum(String path, boolean isAll) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                if (isAll) {
                    // Both branches act on the captured path argument rather than reading selPath
                    // again, so a later tap cannot redirect a delete already in progress.
                    FileUtils.deleteAllInDir(path);
                } else {
                    FileUtils.delete(path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String path) {
                new Handler().postDelayed(new DeleteFinishTask(this), 1000);
            }
        });
    }

    /** Ends a delete or clear: dismisses the progress, tells it and reloads the albums. */
    private final class DeleteFinishTask implements Runnable {
        DeleteFinishTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            // Dismissing first closes the progress dialog that deleteAlbum opened; getData then
            // drops the removed album from the grid, or keeps the emptied album in place.
            dismissDialog();
            ToastUtils.showShort(R.string.delete_suc);
            getData();
        }
    }

    /** Ends a rename the same way. */
    private final class RenameFinishTask implements Runnable {
        RenameFinishTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(R.string.rename_suc);
            // Reloading picks up the new folder name, because the grid shows the names read from
            // disk.
            getData();
        }
    }
}
