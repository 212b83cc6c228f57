// Stand-in of the game container SDK (Leto game base): the game log. Its service is not served: entries are only logged.
package com.leto.game.base.statistic;

import android.content.Context;

import com.vallavan.lib.leto.trace.LetoTrace;

public class GameStatisticManager {
    public static void statisticGameLog(Context context, String appId, int event, int scene, String clientKey,
                                        int gameTime, int progress, String extra, int packageType, String version,
                                        String adInfo, int compact, int count, Runnable done) {
        LetoTrace.d("GameStatistic", appId + " event " + event + " " + adInfo);
        if (done != null) {
            done.run();
        }
    }
}
