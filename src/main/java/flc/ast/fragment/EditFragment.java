/*
 * Front screen for video editing. Each tool button stores an integer kind in the static field
 * `SelVideoActivity.kind` and then opens that activity. Below the tools, a list shows up to three
 * files from the `editRecord` folder under the external-first files path, and it is reloaded on
 * every resume. Tapping a row stores its path in `selPath`, which the play action, the bottom
 * "more" dialog and the rename dialog all act on. Rename and delete run through `RxUtil` on a
 * background task, then hide the progress dialog and reload the list after a 500 ms delay.
 */
package flc.ast.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.EditRecordActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.EditRecordAdapter;
import flc.ast.databinding.FragmentEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> {
    /**
     * Bottom sheet with rename, delete and cancel, spanning the full screen width; built in
     * `moreDialog()`.
     */
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private EditRecordAdapter recordAdapter;
    /**
     * Path of the record row last tapped. It is set in `onItemClickCallback` before the "more"
     * dialog can open, and read later by `renameRecord` and `deleteRecord`. It stays empty until
     * the first row tap.
     */
    private String selPath = "";
    /**
     * Input field of the rename dialog, kept so its text can be cleared before showing and read on
     * confirm.
     */
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // The fragment itself is the listener for every button; `onClickCallback` tells them apart
        // by view id.
        mDataBinding.ivEditFormat.setOnClickListener(this);
        mDataBinding.ivEditUpend.setOnClickListener(this);
        mDataBinding.ivEditSpeed.setOnClickListener(this);
        mDataBinding.ivEditCrop.setOnClickListener(this);
        mDataBinding.ivEditSplit.setOnClickListener(this);
        mDataBinding.ivEditFilter.setOnClickListener(this);
        mDataBinding.llEditMore.setOnClickListener(this);
        mDataBinding.rvEditRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new EditRecordAdapter();
        mDataBinding.rvEditRecord.setAdapter(recordAdapter);
        // Only these two child views report child clicks. Row clicks and child clicks both go to
        // `onItemClickCallback`, which branches on the clicked view's id.
        recordAdapter.addChildClickViewIds(R.id.llEditRecordItemPlay, R.id.ivEditRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // Both dialogs are built here, before any click can reach `onClickCallback`, which calls
        // `show` and `dismiss` on them without null checks.
        moreDialog();
        renameDialog();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(view);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is set to the full screen width in pixels; together with bottom gravity this makes
        // a full-width bottom sheet.
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        TextView tvDialogMoreRename = view.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreDelete = view.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = view.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The rename dialog is centered at 90% of the screen width, e.g. 1080 px wide gives (int)
        // 972.0 = 972 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        TextView tvDialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = view.findViewById(R.id.etDialogRename);
        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes records added by other activities appear when the user
        // returns here.
        getRecord();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditFormat:
                // Each tool passes its own kind number; the value is only stored for
                // `SelVideoActivity` to read.
                gotoSelVideo(0);
                break;
            case R.id.ivEditUpend:
                gotoSelVideo(1);
                break;
            case R.id.ivEditSpeed:
                gotoSelVideo(2);
                break;
            case R.id.ivEditCrop:
                gotoSelVideo(3);
                break;
            case R.id.ivEditSplit:
                gotoSelVideo(4);
                break;
            case R.id.llEditMore:
                startActivity(EditRecordActivity.class);
                break;
            case R.id.ivEditFilter:
                gotoSelVideo(6);
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // The field is cleared so text from an earlier rename does not reappear.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                deleteRecord();
                break;
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                // An empty name shows a toast and returns early, leaving the rename dialog open
                // for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameRecord(name);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        // `selPath` is updated for any click on a row, before the branch on view id.
        selPath = recordAdapter.getItem(pos).getPath();
        // A click on the row itself matches neither id, so it only updates `selPath`.
        switch (view.getId()) {
            case R.id.llEditRecordItemPlay:
                // The path is handed over through a static field, so it must be set before the
                // activity starts.
                PlayActivity.videoPlayUrl = selPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivEditRecordItemMore:
                myMoreDialog.show();
                break;
        }
    }

    private void gotoSelVideo(int kind) {
        // Set before `startActivity` so the new activity can read the kind.
        SelVideoActivity.kind = kind;
        startActivity(SelVideoActivity.class);
    }

    private void deleteRecord() {
        // Shows a progress dialog that stays up until the delayed callback below dismisses it.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The file at `selPath` is deleted off the main thread. The value emitted next
                // only signals completion.
                FileUtils.delete(selPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Waits 500 ms on the main thread's `Handler` before hiding the progress and
                // rebuilding the list from disk.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getRecord();
                    }
                }, 500);
            }
        });
    }

    private void renameRecord(String name) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The original extension is kept and appended to the typed name, e.g. `selPath`
                // ".../clip.mp4" with name "trip" becomes "trip.mp4".
                String suffix = FileUtils.getFileExtension(selPath);
                FileUtils.rename(selPath, name + "." + suffix);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Same 500 ms delay, dismiss and reload sequence as after a delete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getRecord();
                    }
                }, 500);
            }
        });
    }

    // Shows at most the first three edit records
    final void getRecord() {
        // The folder's direct contents are taken in the order the listing returns them.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/editRecord");
        if (fileList.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            // Caps the list at three entries, e.g. five files give 3 and two files give 2.
            int minNum = Math.min(3, fileList.size());
            for (int i = 0; i < minNum; i++) {
                files.add(fileList.get(i));
            }
            // The adapter receives a new list rather than the listing result itself.
            recordAdapter.setList(files);
            mDataBinding.rvEditRecord.setVisibility(View.VISIBLE);
            mDataBinding.ivEditNoRecord.setVisibility(View.GONE);
        } else {
            // With no files, the list is hidden and the placeholder image is shown. The adapter's
            // old items remain but are not visible.
            mDataBinding.rvEditRecord.setVisibility(View.GONE);
            mDataBinding.ivEditNoRecord.setVisibility(View.VISIBLE);
        }
    }
}
