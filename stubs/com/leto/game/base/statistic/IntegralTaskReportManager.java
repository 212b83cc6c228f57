// Stand-in of the game container SDK (Leto game base): the task-ad report. Its service is not served: reports are only logged.
package com.leto.game.base.statistic;

import android.content.Context;

import com.vallavan.lib.leto.trace.LetoTrace;

public class IntegralTaskReportManager {
    public static void sendLoadedIntegralTask(Context context, String clientKey, String appId, int type,
                                              String taskId, int origin, int status) {
        LetoTrace.d("IntegralTaskReport", appId + " type " + type + " origin " + origin + " status " + status);
    }
}
