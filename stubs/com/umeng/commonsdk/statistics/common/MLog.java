/*
 * Stand-in for the Umeng common SDK's log helper, which is not served: warnings go to
 * android.util.Log.
 */
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    public static void w(String msg) {
        Log.w("MLog", String.valueOf(msg));
    }
}
