/*
 * Reads manifest meta-data through the package manager and returns an empty string when the key,
 * the meta-data bundle or the package cannot be found. An instance that holds a context also gives
 * the version code. getConfigValue is the same read as getMetaData.
 */
package cn.lannenia.wlgame.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's settings from the manifest's meta-data.
 */
public class AppConfigUtil {

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Bundle.get returns the raw value, so non-string meta-data is turned into text; for
            // example, an integer 7 becomes "7".
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getConfigValue(Context context, String key) {
        return getMetaData(context, key);
    }

    private Context context;

    public AppConfigUtil(Context context) {
        this.context = context;
    }

    /** The app's version code, or 0 where the package cannot be read. */
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package info cannot be read.
            return 0;
        }
    }
}
