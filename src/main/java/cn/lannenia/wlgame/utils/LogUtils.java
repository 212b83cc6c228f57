package cn.lannenia.wlgame.utils;

import android.util.Log;

/**
 * Debug log: the parts are joined into one line under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "wlgame";

    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }

    public static void debug(String msg) {
        log(msg);
    }
}
