// Stand-in for the APK-extract library (com.stark.apkextract), not served: copies an installed
// package's APK into the export folder and keeps the export records in SharedPreferences, telling
// its listeners (on the main thread) of each record added or deleted.
package com.stark.apkextract.lib.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {
    private static final AeExporter INSTANCE = new AeExporter();
    private final List<ExportListener> listeners = new ArrayList<>();

    public interface ExportListener {
        void onAddExportInfo(AeExportInfo exportInfo);

        void onDelExportInfo(AeExportInfo exportInfo);
    }

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    public static String getExportRootDir() {
        return new File(Environment.getExternalStorageDirectory(), "ApkExport").getPath();
    }

    public static String getExportFileName(String packageName) {
        return AppUtils.getAppName(packageName) + "_" + AppUtils.getAppVersionName(packageName) + ".apk";
    }

    public void addListener(ExportListener listener) {
        listeners.add(listener);
    }

    public void delListener(ExportListener listener) {
        listeners.remove(listener);
    }

    public boolean isExportExist(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName)).exists();
    }

    /** Copies the APK (replacing an earlier export of the same name); false when that fails. */
    public boolean export(String packageName) {
        PackageInfo info;
        try {
            info = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        File dest = new File(getExportRootDir(), getExportFileName(packageName));
        if (info.applicationInfo == null || info.applicationInfo.sourceDir == null
                || !FileUtils.copy(new File(info.applicationInfo.sourceDir), dest)) {
            return false;
        }
        AeExportInfo exportInfo = new AeExportInfo();
        exportInfo.packageName = packageName;
        exportInfo.appName = AppUtils.getAppName(packageName);
        exportInfo.versionName = info.versionName;
        exportInfo.fileSize = dest.length();
        exportInfo.exportTime = System.currentTimeMillis();
        exportInfo.exportFilePath = dest.getPath();
        List<AeExportInfo> infos = getExportInfos();
        infos.removeIf(old -> old.exportFilePath.equals(exportInfo.exportFilePath));
        infos.add(0, exportInfo);
        save(infos);
        ThreadUtils.runOnUiThread(() -> {
            for (ExportListener listener : new ArrayList<>(listeners)) {
                listener.onAddExportInfo(exportInfo);
            }
        });
        return true;
    }

    /** The records, newest first. */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new Gson().fromJson(prefs().getString("infos", "[]"),
                new TypeToken<List<AeExportInfo>>() {}.getType());
        return infos;
    }

    /** Deletes the exported file and its record. */
    public void delExport(AeExportInfo exportInfo) {
        FileUtils.delete(exportInfo.exportFilePath);
        List<AeExportInfo> infos = getExportInfos();
        infos.removeIf(old -> old.exportFilePath.equals(exportInfo.exportFilePath));
        save(infos);
        ThreadUtils.runOnUiThread(() -> {
            for (ExportListener listener : new ArrayList<>(listeners)) {
                listener.onDelExportInfo(exportInfo);
            }
        });
    }

    private void save(List<AeExportInfo> infos) {
        prefs().edit().putString("infos", new Gson().toJson(infos)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("ae_export", Context.MODE_PRIVATE);
    }
}
