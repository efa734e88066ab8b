/*
 * Lists up to three recorded files from the editRecord folder under the app's external-first files
 * path. The user can play a record, rename it, delete it, or clear all of them. Tapping an item
 * stores its path in selPath; the play area opens PlayActivity, and the more button opens a bottom
 * sheet whose actions use selPath. Rename collects a base name in a second dialog, and both rename
 * and delete run in the background behind a progress dialog. Each ends with a task posted 500 ms
 * later that dismisses the progress, shows a toast and reloads the list with getRecord.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.EditRecordAdapter;
import flc.ast.databinding.ActivityEditRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class EditRecordActivity extends BaseAc<ActivityEditRecordBinding> {

    /**
     * Both dialogs are built once in initView and then only shown or dismissed.
     */
    private Dialog myMoreDialog, myRenameDialog;
    /**
     * Input field of the rename dialog; it is cleared each time the rename dialog opens.
     */
    private EditText dialogRename;
    /**
     * Path of the last tapped record, which single delete and rename act on.
     */
    private String selPath = "";
    private EditRecordAdapter recordAdapter;

    /**
     * With isAll true the whole editRecord folder is deleted, otherwise only the file at selPath.
     * In both cases RecordDeleteTask runs 500 ms after the background step reports.
     */
    private void deleteRecord(boolean isAll) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                if (isAll) {
                    FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/editRecord");
                } else {
                    FileUtils.delete(selPath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                new Handler().postDelayed(new RecordDeleteTask(this), 500L);
            }
        });
    }

    /**
     * Only the first three entries, in the order listFilesInDir returns them, are shown. For example, 5
     * files show 3 and 2 files show 2. When the folder is empty the adapter is not updated, and
     * the list is only hidden.
     */
    final void getRecord() {
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/editRecord");
        if (fileList.size() > 0) {
            List<File> list = new ArrayList<>();
            int num = Math.min(3, fileList.size());
            for (int i = 0; i < num; i++) {
                list.add(fileList.get(i));
            }
            recordAdapter.setList(list);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNoRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bottom-sheet action dialog, and all four of its buttons report to
     * onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The bottom sheet spans the full screen width.
        attributes.width = metrics.widthPixels;
        window.setAttributes(attributes);
        TextView dialogMoreRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView dialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView dialogMoreClear = inflate.findViewById(R.id.tvDialogMoreClear);
        // The clear-all entry is switched on explicitly for this screen.
        dialogMoreClear.setVisibility(View.VISIBLE);
        TextView dialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        dialogMoreRename.setOnClickListener(this);
        dialogMoreDelete.setOnClickListener(this);
        dialogMoreClear.setOnClickListener(this);
        dialogMoreCancel.setOnClickListener(this);
    }

    /**
     * Builds the centered rename dialog at 90% of screen width; for example, a 1080 px wide screen
     * gives 1080 * 0.9 = 972 px.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        TextView dialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        TextView dialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        dialogRenameRight.setOnClickListener(this);
        dialogRenameCancel.setOnClickListener(this);
    }

    /**
     * The user types only a base name. The suffix from getFileExtension is re-appended after a dot, so
     * the file keeps its extension.
     */
    private void renameRecord(final String name) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String suffix = FileUtils.getFileExtension(selPath);
                // Example: a selPath ending in clip.mp4 and the name holiday give suffix mp4, and
                // the file is renamed to holiday.mp4.
                FileUtils.rename(selPath, name + "." + suffix);
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                new Handler().postDelayed(new RecordRenameTask(this), 500L);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_record;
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
        //list
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A vertical list whose play area and more button are registered as child click targets
        // and routed by view id in onItemClickCallback.
        recordAdapter = new EditRecordAdapter();
        mDataBinding.rvList.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.llEditRecordItemPlay, R.id.ivEditRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        //dialog
        moreDialog();
        renameDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Set before the switch so the more sheet's rename and delete actions target this item.
        selPath = recordAdapter.getItem(position).getPath();
        switch (view.getId()) {
            case R.id.llEditRecordItemPlay:
                // PlayActivity reads the path from its static videoPlayUrl.
                PlayActivity.videoPlayUrl = recordAdapter.getItem(position).getPath();
                startActivity(PlayActivity.class);
                break;
            case R.id.ivEditRecordItemMore:
                myMoreDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Clears any name left over from an earlier rename before the dialog opens.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                // Removes only the selected record.
                deleteRecord(false);
                break;
            case R.id.tvDialogMoreClear:
                myMoreDialog.dismiss();
                // Removes the whole editRecord folder.
                deleteRecord(true);
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                // An empty name keeps the rename dialog open and shows a toast. Any non-empty
                // text, even spaces only, is passed on.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                // The rename dialog closes before the background rename starts.
                myRenameDialog.dismiss();
                renameRecord(name);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Loads the list once at start; later reloads come from the delete and rename tasks.
        getRecord();
    }

    /**
     * Ends a delete started from the given callback: closes the progress dialog, tells the user and
     * reloads the list.
     */
    private final class RecordDeleteTask implements Runnable {
        RecordDeleteTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(R.string.delete_suc);
            getRecord();
        }
    }

    /** Ends a rename the same way. */
    private final class RecordRenameTask implements Runnable {
        RecordRenameTask(RxUtil.Callback<String> callback) {
        }

        @Override
        public void run() {
            dismissDialog();
            ToastUtils.showShort(R.string.rename_suc);
            getRecord();
        }
    }
}
