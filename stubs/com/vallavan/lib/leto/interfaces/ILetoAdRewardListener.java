// Stand-in of the game container SDK (Leto): what the host app hears of rewarded video ads.
package com.vallavan.lib.leto.interfaces;

public interface ILetoAdRewardListener {
    void onVideoAdClick(String platform, String appId);

    void onVideoAdComplete(String platform, String appId);
}
