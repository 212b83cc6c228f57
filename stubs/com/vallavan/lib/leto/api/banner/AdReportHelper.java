// Stand-in of the game container SDK (Leto): asks the channel's report page to show after an ad. Not served: it answers
// with an error, so no page is shown.
package com.vallavan.lib.leto.api.banner;

import android.content.Context;

public class AdReportHelper {
    public interface ReportCallback {
        void onReport(String channelId, String postUrl);

        void onReportError(String desc, String msg);
    }

    public static void sendReport(Context context, String appId, String adId, ReportCallback callback) {
        if (callback != null) {
            callback.onReportError("", "no report service");
        }
    }
}
