/*
 * Fills a request's parameter map in place with login, device and app fields. A key already in the
 * map, even one mapped to null, is never overwritten, so callers can set their own value. Missing
 * values become empty strings.
 */
package cn.lannenia.wlgame.common.params;

import android.content.Context;
import android.os.Build;

import cn.lannenia.wlgame.utils.UserInfoHelper;

import java.util.Map;

/**
 * Adds the parameters every request carries: the stored login (uid, acctk) and the device and
 * app fields. A value the caller already put is left as it is.
 */
public class CommonParamsHelper {

    public static void addCommonParams(Context context, Map params) {
        UserInfoHelper user = UserInfoHelper.getInstance(context);
        putIfAbsent(params, "uid", user.getUid());
        putIfAbsent(params, "acctk", user.getToken());
        putIfAbsent(params, "device_id", user.getDeviceId());
        putIfAbsent(params, "channel", user.getChannel());
        putIfAbsent(params, "os", "android");
        putIfAbsent(params, "os_version", String.valueOf(Build.VERSION.SDK_INT));
        putIfAbsent(params, "app_version", appVersion(context));
        // Milliseconds since the epoch, taken at each call.
        putIfAbsent(params, "ts", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Another name for addCommonParams with the same effect.
     */
    public static void appendCommonParams(Context context, Map params) {
        addCommonParams(context, params);
    }

    @SuppressWarnings("unchecked")
    private static void putIfAbsent(Map params, String key, Object value) {
        if (!params.containsKey(key)) {
            // A null value is stored as "" so every common key is present.
            params.put(key, value == null ? "" : value);
        }
    }

    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
