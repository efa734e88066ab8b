/*
 * Lists PDF and Word documents found through the media store together with files in the app's own
 * myDocument folder, and lets the user preview, copy, rename, delete or share them. Loading starts
 * from initData once all-files storage access is granted, and onResume reloads whenever that
 * access is already held. A row's more button stores its path in selPath and opens a popup. Each
 * popup action, and the rename dialog's confirm button, then works on that stored path. Copy,
 * rename and delete run their file work through RxUtil, wait one second and call getData again, so
 * the list shows the change.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeDocAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityHomeDocBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class HomeDocActivity extends BaseAc<ActivityHomeDocBinding> {

    /**
     * Created in initView. getData's result callback writes into it, so initView has to run before
     * any data arrives.
     */
    private HomeDocAdapter docAdapter;
    /**
     * Built once by renameDialog and reused for every rename. showMore only shows it, and the
     * button handlers in onClickCallback dismiss it.
     */
    private Dialog myRenameDialog;
    private EditText dialogRename;

    /**
     * Path of the row whose more button was tapped last. It stays empty until such a tap. Copy,
     * delete, share and the rename confirm all read it instead of taking a row themselves.
     */
    private String selPath = "";

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Branches on the tapped view's id. The more icon records the row's path before the popup
        // opens, because the popup callbacks only see selPath. The look area previews with the
        // row's uri string, not its path.
        int id = view.getId();
        if (id == R.id.ivHomeDocItemMore) {
            selPath = docAdapter.getItem(position).getPath();
            showMore(view);
        } else if (id == R.id.llHomeDocItemLook) {
            gotoPreviewDoc(docAdapter.getItem(position).uri);
        }
    }

    /**
     * The copy lands in myDocument under the source's base name followed by the copy_text string,
     * a dot and the extension. It is not checked for an existing file of that name.
     */
    private void copyDocument(String path) {
        // The busy dialog stays up until the delayed step in accept dismisses it.
        showDialog(getString(R.string.copy_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String extension = FileUtils.getFileExtension(path);
                // Example: for /x/report.pdf the base name is report and the extension is pdf, so
                // the copy is written under the external-first files directory as
                // myDocument/report, then copy_text, then .pdf. Because it lands in myDocument,
                // the next getData lists it among the folder rows.
                String newPath = PathUtils.getFilesPathExternalFirst() + "/myDocument/" + FileUtils.getFileNameNoExtension(path) + getString(R.string.copy_text) + "." + extension;
                FileUtils.copy(path, newPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String o) {
                // Waits one second before closing the busy dialog and reloading. If the activity
                // is finishing by then it returns early, so no toast or list update touches a
                // closing screen.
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
     * Deletes the file at the given path with FileUtils, then runs the same one-second delayed
     * dismiss, toast and reload as copyDocument.
     */
    private void deleteDocument(String path) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileUtils.delete(path);
                emitter.onNext("");
            }

            @Override
            public void accept(String o) {
                new Handler().postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    ToastUtils.showShort(R.string.delete_suc);
                    getData();
                }, 1000);
            }
        });
    }

    /**
     * Builds the whole list from two sources and hands it to the adapter in one setList call, so
     * rows are replaced, not appended.
     */
    final void getData() {
        // Only these three MIME types are asked for: PDF, legacy Word and Word OOXML.
        List<String> types = new ArrayList<>();
        types.add("application/pdf");
        types.add("application/msword");
        types.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        RxUtil.create(new RxUtil.Callback<List<MyDocumentBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyDocumentBean>> emitter) {
                List<MyDocumentBean> documentBeans = new ArrayList<>();
                // Media-store rows come first, in the order MediaLoader returns them, and the
                // myDocument files follow.
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(types);
                if (mediaInfoList.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfoList) {
                        documentBeans.add(new MyDocumentBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize()));
                    }
                }
                List<File> fileList = FileUtils.listFilesInDir(
                        PathUtils.getFilesPathExternalFirst() + "/myDocument");
                if (fileList.size() > 0) {
                    for (File file : fileList) {
                        // These rows get their uri from UriUtils and their size from
                        // getFileSize. Media-store rows take both from MediaInfo.
                        documentBeans.add(new MyDocumentBean(file.getPath(), UriUtils.file2Uri(file).toString(), file.getName(), getFileSize(file)));
                    }
                }
                emitter.onNext(documentBeans);
            }

            @Override
            public void accept(List<MyDocumentBean> documentBeans) {
                // An empty combined list hides the RecyclerView and shows noDataView. Otherwise
                // the adapter gets the new list and the two views swap back.
                if (documentBeans.size() > 0) {
                    docAdapter.setList(documentBeans);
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
     * Returns 0 when the file is missing or when opening or reading it throws. Otherwise the value
     * is FileInputStream.available() on a freshly opened stream.
     */
    private long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Asks for all-files storage access with a reason string. Data loads only from the granted
     * callback.
     */
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_document_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    /**
     * Only checks that some app handles PDFs. The intent then started carries just the parsed Uri,
     * with no type set and the right to read it. If no PDF handler exists, a toast is shown instead.
     */
    private void gotoPreviewDoc(String path) {
        Intent docIntent = new Intent(Intent.ACTION_VIEW);
        docIntent.setType("application/pdf");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(docIntent, 0);
        if (resInfo != null && !resInfo.isEmpty()) {
            // The string is the row's uri: a media-store uri for store rows, or the one
            // UriUtils.file2Uri produced for myDocument files.
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Grants the receiving viewer read access to the content uri for this request.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.no_preview_app);
        }
    }

    /**
     * Inflates the rename layout into a centered dialog sized to 90 percent of the screen width.
     * For example, a 1080 px wide display gives 972 px, and the int cast drops any fraction.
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

        // Both buttons use the activity as their listener. onClickCallback tells them apart by id.
        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    private void renameDocument(String path) {
        String newName = dialogRename.getText().toString();
        // Only an empty field is refused, and the dialog then stays open for another try. A name
        // made only of spaces is not empty and goes through.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
        // The dialog is dismissed only after the name passes the check.
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String extension = FileUtils.getFileExtension(path);
                // Keeps the old extension. Renaming /a/old.docx with the input new gives new.docx
                // beside it, because FileUtils.rename takes a bare file name.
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
                }, 1000);
            }
        });
    }

    /**
     * Converts the stored path to a Uri with UriUtil and offers it through a chooser titled Share,
     * under a generic application MIME type.
     */
    private void shareDocument(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Anchors a popup list to the tapped icon with no dimmed background. Positions 0 to 3 map to
     * copy, rename, delete and share. Position 4, cancel, matches no case and does nothing. Rename
     * only shows the prebuilt dialog; the actual rename happens when its confirm button reaches
     * onClickCallback.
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
                                        copyDocument(selPath);
                                        break;
                                    case 1:
                                        myRenameDialog.show();
                                        break;
                                    case 2:
                                        deleteDocument(selPath);
                                        break;
                                    case 3:
                                        shareDocument(selPath);
                                        break;
                                }
                            }
                        }, 0, 0).show();
    }

    @Override
    public void initData() {
        // Loading waits for the permission callback instead of reading storage directly.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        docAdapter = new HomeDocAdapter();
        mDataBinding.listView.setAdapter(docAdapter);
        // Only these two child views are registered for child clicks. Both the item listener and
        // the child listener are the activity itself.
        docAdapter.addChildClickViewIds(R.id.llHomeDocItemLook, R.id.ivHomeDocItemMore);
        docAdapter.setOnItemClickListener(this);
        docAdapter.setOnItemChildClickListener(this);
        // Builds the rename dialog up front, so showMore and onClickCallback always find
        // myRenameDialog and dialogRename set.
        renameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // Cancel only closes the dialog. Confirm passes selPath, which the more tap set before the
        // dialog could be opened.
        switch (v.getId()) {
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                renameDocument(selPath);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_doc;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, but only when all-files access is already granted.
        // Otherwise loading stays with the permission flow started in initData.
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            getData();
        }
    }
}
