// Stand-in of the game container SDK (Leto): the view that shows a channel's page after an ad. Not served: it only logs.
package com.vallavan.lib.leto.widget;

import android.content.Context;

import com.vallavan.lib.leto.trace.LetoTrace;

public class AdReportView {
    public static void show(Context context, String channelId, String postUrl) {
        LetoTrace.d("AdReportView", channelId + " " + postUrl);
    }
}
