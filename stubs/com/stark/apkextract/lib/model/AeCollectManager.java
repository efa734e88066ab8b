// Stand-in for the APK-extract library (com.stark.apkextract), not served: the collected package
// names, kept in SharedPreferences, with listeners told of each addition and removal.
package com.stark.apkextract.lib.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AeCollectManager {
    private static final AeCollectManager INSTANCE = new AeCollectManager();
    private final List<CollectListener> listeners = new ArrayList<>();

    public interface CollectListener {
        void onAdd(@NonNull String packageName);

        void onDel(@NonNull String packageName);
    }

    public static AeCollectManager getInstance() {
        return INSTANCE;
    }

    public void addListener(CollectListener listener) {
        listeners.add(listener);
    }

    public void delListener(CollectListener listener) {
        listeners.remove(listener);
    }

    public List<String> getCollectPackageNames() {
        String names = prefs().getString("names", "");
        return TextUtils.isEmpty(names) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names.split(",")));
    }

    public void addPackageName(String packageName) {
        List<String> names = getCollectPackageNames();
        if (names.contains(packageName)) {
            return;
        }
        names.add(packageName);
        save(names);
        for (CollectListener listener : new ArrayList<>(listeners)) {
            listener.onAdd(packageName);
        }
    }

    public void delPackageName(String packageName) {
        List<String> names = getCollectPackageNames();
        if (!names.remove(packageName)) {
            return;
        }
        save(names);
        for (CollectListener listener : new ArrayList<>(listeners)) {
            listener.onDel(packageName);
        }
    }

    private void save(List<String> names) {
        prefs().edit().putString("names", TextUtils.join(",", names)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("ae_collect", Context.MODE_PRIVATE);
    }
}
