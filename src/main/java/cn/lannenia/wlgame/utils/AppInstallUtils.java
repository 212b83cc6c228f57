/*
 * Checks whether one of two share apps is installed by asking the package manager for its package
 * info. A NameNotFoundException means the app is absent.
 */
package cn.lannenia.wlgame.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the apps a share goes through are installed.
 */
public class AppInstallUtils {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Only the lookup matters; the returned info is thrown away.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
