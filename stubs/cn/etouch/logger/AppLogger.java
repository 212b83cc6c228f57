/*
 * Stand-in for the product maker's logger (cn.etouch.logger), which is not served: logs through
 * android.util.Log under the tag "AppLogger".
 */
package cn.etouch.logger;

import android.util.Log;

public class AppLogger {
    public static void log(String msg) {
        Log.i("AppLogger", String.valueOf(msg));
    }
}
