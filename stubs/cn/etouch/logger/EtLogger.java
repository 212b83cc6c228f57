/*
 * Stand-in for the product maker's logger (cn.etouch.logger), which is not served: debug lines
 * through android.util.Log under the tag "EtLogger".
 */
package cn.etouch.logger;

import android.util.Log;

public class EtLogger {
    public static void debug(String msg) {
        Log.d("EtLogger", String.valueOf(msg));
    }
}
