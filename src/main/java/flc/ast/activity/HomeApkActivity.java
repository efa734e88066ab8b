/*
 * Lists apps in three tabs: installed non-system packages, packages the user has collected, and
 * exported APK files. Each tab loads its list on a background thread through RxUtil and shows
 * either its RecyclerView or the shared no-data image. Tapping a row opens a popup menu whose
 * choices call the AeCollectManager and AeExporter singletons. The activity registers as a
 * listener on both singletons in initData and removes itself in onDestroy, so their add and delete
 * callbacks keep the visible lists in sync.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ley.junshu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.Apk2Adapter;
import flc.ast.adapter.ApkAdapter;
import flc.ast.databinding.ActivityHomeApkBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class HomeApkActivity extends BaseAc<ActivityHomeApkBinding> implements AeCollectManager.CollectListener, AeExporter.ExportListener {

    /**
     * Holds the collected package names shown in rvList2; onAdd and onDel change it in place.
     */
    private ApkAdapter collectAdapter;
    /**
     * Holds the installed package names shown in rvList1, the tab loaded first by initData.
     */
    private ApkAdapter installAdapter;
    /**
     * Holds the AeExportInfo records shown in rvList3, one per exported APK.
     */
    private Apk2Adapter exportAdapter;

    @Override
    public int onCreate() {
        // Returns the layout resource that the base class inflates into mDataBinding.
        return R.layout.activity_home_apk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both singletons, which outlive this screen; otherwise their callbacks
        // would keep reaching this finished activity and its adapters.
        AeCollectManager.getInstance().delListener(this);
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void initView() {
        // Hands the container view to the event-statistics proxy.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three tab labels route to onClickCallback, and all three adapters route to
        // onItemClickCallback, through this activity as the shared handler.
        mDataBinding.tvKind1.setOnClickListener(this);
        mDataBinding.tvKind2.setOnClickListener(this);
        mDataBinding.tvKind3.setOnClickListener(this);
        mDataBinding.rvList1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        installAdapter = new ApkAdapter();
        mDataBinding.rvList1.setAdapter(installAdapter);
        installAdapter.setOnItemClickListener(this);
        mDataBinding.rvList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        collectAdapter = new ApkAdapter();
        mDataBinding.rvList2.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this);
        mDataBinding.rvList3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        exportAdapter = new Apk2Adapter();
        mDataBinding.rvList3.setAdapter(exportAdapter);
        exportAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Listeners are added before the first load, so a collect or export change made while the
        // install list is loading still reaches the adapters.
        AeCollectManager.getInstance().addListener(this);
        AeExporter.getInstance().addListener(this);
        // Opens on the installed-apps tab by default.
        getInstallData();
    }

    @Override
    public void onClickCallback(View v) {
        // Each branch first resets every tab to grey with every list hidden, then darkens the
        // chosen tab and reloads its data. The list stays hidden until the load returns with at
        // least one item.
        switch (v.getId()) {
            case R.id.tvHomeApkKind1:
                clearView();
                mDataBinding.tvKind1.setTextColor(Color.parseColor("#333333"));
                getInstallData();
                break;
            case R.id.tvHomeApkKind2:
                clearView();
                mDataBinding.tvKind2.setTextColor(Color.parseColor("#333333"));
                getCollectData();
                break;
            case R.id.tvHomeApkKind3:
                clearView();
                mDataBinding.tvKind3.setTextColor(Color.parseColor("#333333"));
                getExportData();
                break;
        }
    }

    /**
     * Puts every tab back in its unselected state so that only the newly loaded list can become
     * visible.
     */
    private void clearView() {
        mDataBinding.tvKind1.setTextColor(Color.parseColor("#999999"));
        mDataBinding.tvKind2.setTextColor(Color.parseColor("#999999"));
        mDataBinding.tvKind3.setTextColor(Color.parseColor("#999999"));
        mDataBinding.rvList1.setVisibility(View.GONE);
        mDataBinding.rvList2.setVisibility(View.GONE);
        mDataBinding.rvList3.setVisibility(View.GONE);
    }

    /**
     * Runs the package query off the main thread under a loading dialog. The accept callback
     * dismisses the dialog and shows the list, or the no-data image when the list is empty.
     */
    private void getInstallData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                // An empty result hides the list and shows ivNoData instead of an empty
                // RecyclerView. The same pattern repeats for the other two tabs.
                if (packageNames.size() > 0) {
                    installAdapter.setList(packageNames);
                    mDataBinding.rvList1.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList1.setVisibility(View.GONE);
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads the collected package names the same way as getInstallData and places them in
     * collectAdapter.
     */
    private void getCollectData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeCollectManager.getInstance().getCollectPackageNames());
            }

            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                if (packageNames.size() > 0) {
                    collectAdapter.setList(packageNames);
                    mDataBinding.rvList2.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList2.setVisibility(View.GONE);
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads every export record from AeExporter into exportAdapter, following the same loading and
     * empty-list rules.
     */
    private void getExportData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AeExportInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AeExportInfo>> emitter) {
                emitter.onNext(AeExporter.getInstance().getExportInfos());
            }

            @Override
            public void accept(List<AeExportInfo> aeExportInfos) {
                dismissDialog();
                if (aeExportInfos.size() > 0) {
                    exportAdapter.setList(aeExportInfos);
                    mDataBinding.rvList3.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList3.setVisibility(View.GONE);
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the system app-details settings page for the package. An exception from startActivity,
     * for example when no activity handles the intent, is printed and not rethrown.
     */
    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The menu has four entries. By position they share the installed APK, start the export flow,
     * open app details, and either collect or uncollect the package. isCollect picks both the
     * fourth label and its action: it is true for rows of the installed list and false for rows of
     * the collected list.
     */
    private void showMore1(View view, String packageName, boolean isCollect) {
        new XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(
                new String[]{
                        getString(R.string.apk_more_text1),
                        getString(R.string.apk_more_text2),
                        getString(R.string.apk_more_text3),
                        getString(isCollect ? R.string.apk_more_text4 : R.string.apk_more_text5)
                },
                new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow the order of the labels array above, so any change to
                        // that array must be matched here.
                        switch (position) {
                            case 0:
                                AeUtil.shareInstalledApk(packageName);
                                break;
                            case 1:
                                handleExport(packageName);
                                break;
                            case 2:
                                lookAppDetail(packageName);
                                break;
                            case 3:
                                // The change only reaches the lists through the onAdd or onDel
                                // callback that AeCollectManager fires on this registered
                                // listener.
                                if (isCollect) {
                                    AeCollectManager.getInstance().addPackageName(packageName);
                                } else {
                                    AeCollectManager.getInstance().delPackageName(packageName);
                                }
                                break;
                        }
                    }
                }, 0, 0)
            .show();
    }

    /**
     * The menu has two entries. Position 0 launches the installer on the exported file path, and
     * position 1 deletes the export record. A deletion comes back through onDelExportInfo.
     */
    private void showMore2(View view, AeExportInfo exportInfo) {
        new XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(
                new String[]{
                        getString(R.string.apk_more_text6),
                        getString(R.string.apk_more_text7),
                },
                new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                startActivity(IntentUtils.getInstallAppIntent(exportInfo.exportFilePath));
                                break;
                            case 1:
                                AeExporter.getInstance().delExport(exportInfo);
                                break;
                        }
                    }
                }, 0, 0)
            .show();
    }

    @Override
    public void onAdd(@NonNull String packageName) {
        if (collectAdapter != null) {
            collectAdapter.setList(AeCollectManager.getInstance().getCollectPackageNames());
        }
    }

    @Override
    public void onDel(@NonNull String packageName) {
        // Removes the name from the list the manager returns, but only when that list is non-null
        // and contains the name.
        if (AeCollectManager.getInstance().getCollectPackageNames()
                != null && AeCollectManager.getInstance().getCollectPackageNames().contains(packageName)) {
            AeCollectManager.getInstance().getCollectPackageNames().remove(packageName);
        }
        // After dropping the row, the shared no-data image follows the collect adapter's remaining
        // size, whichever tab is currently showing.
        if (collectAdapter != null) {
            collectAdapter.remove(packageName);
            if (collectAdapter.getValidData().size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.ivNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // Replaces the export list with every record AeExporter now holds.
        exportAdapter.setList(AeExporter.getInstance().getExportInfos());
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        // Removes the single deleted record and shows the no-data image once none remain.
        exportAdapter.remove(exportInfo);
        if (exportAdapter.getValidData().size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the export off the main thread under an "exporting" dialog, then shows a toast with the
     * outcome.
     */
    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }

            @Override
            public void accept(Boolean isOk) {
                // A null result counts as failure, so only Boolean.TRUE yields the success
                // message.
                ToastUtils.showShort(getString(isOk != null && isOk ? R.string.export_success : R.string.export_failure));
                dismissDialog();
            }
        });
    }

    /**
     * Checks storage access before exporting. On Android 11 (API 30) and later this is all-files
     * access; when that access is missing, the user is sent to its settings page and nothing is
     * exported, so Export must be chosen again after granting. Older versions request
     * WRITE_EXTERNAL_STORAGE at runtime.
     */
    private void handleExport(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // If you don't have access, lead the user to the authorization page
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(packageName);
                }
                @Override
                public void onDenied() {
                }
            }).request();
        }
    }

    /**
     * Asks for confirmation before exporting, with a message that names the export root directory.
     * When a file for the package already exists, the left "cover" button overwrites it and the
     * right "no cover" button has no listener. Otherwise the right button starts the export.
     */
    private void exportAfterGetPermission(String packageName) {
        boolean isExportExist = AeExporter.getInstance().isExportExist(packageName);
        GeneralEvtDialog.Builder dialog;
        if (isExportExist) {
            String contentTip = getString(R.string.ae_apk_exist_tip_fmt,
                AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(contentTip).leftBtnText(getString(R.string.cover))
                .leftBtnListener(view -> startExport(packageName))
                .rightBtnText(getString(R.string.no_cover));
        } else {
            String appName = AppUtils.getAppName(packageName);
            String contentTip = getString(R.string.ae_apk_not_exist_tip_fmt, appName, AeExporter.getExportRootDir());
            dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(contentTip).rightBtnListener(view -> startExport(packageName));
        }
        // The right button text is blue in both cases, whether it confirms a new export or
        // declines an overwrite.
        dialog.rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Works out which list was tapped by comparing adapter identity. Installed rows get the
        // collect action and collected rows get the uncollect action.
        if (adapter == installAdapter) {
            String packageName = installAdapter.getItem(position);
            showMore1(view, packageName, true);
        } else if (adapter == collectAdapter) {
            String packageName = collectAdapter.getItem(position);
            showMore1(view, packageName, false);
        } else if (adapter == exportAdapter) {
            AeExportInfo exportInfo = exportAdapter.getItem(position);
            showMore2(view, exportInfo);
        }
    }

}
