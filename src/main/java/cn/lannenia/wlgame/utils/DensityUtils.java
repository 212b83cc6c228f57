package cn.lannenia.wlgame.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sizes, toasts and the device facts the web view's user agent reports.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ToastUtil2.dip2px(context, dp);
    }

    public static void showToast(String text) {
        ToastUtil2.show(text);
    }

    public static void showToast(int resId) {
        ToastUtil2.show(resId);
    }

    /** Lower-case hex MD5 of the bytes. */
    public static String getMd5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** 1 when a SIM card is ready, else 0. */
    public static int getSimCount(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /** 1 when developer options are switched on, else 0. */
    public static int getDevMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }
}
