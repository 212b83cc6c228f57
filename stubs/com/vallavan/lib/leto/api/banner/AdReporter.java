// Stand-in of the game container SDK (Leto): sends ad report URLs. The ad service is not served: reports are only logged.
package com.vallavan.lib.leto.api.banner;

import android.text.TextUtils;

import com.vallavan.lib.leto.trace.LetoTrace;

public class AdReporter {
    public static void report(String url, AdDotListener listener) {
        if (!TextUtils.isEmpty(url)) {
            LetoTrace.d("AdReporter", "report " + url);
        }
    }

    public static void sendUrl(String url, AdDotListener listener) {
        report(url, listener);
    }
}
