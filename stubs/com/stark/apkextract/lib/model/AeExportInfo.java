// Stand-in for the APK-extract library (com.stark.apkextract), not served: the record of one
// exported APK.
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public long fileSize;
    public long exportTime;
    public String exportFilePath;
}
