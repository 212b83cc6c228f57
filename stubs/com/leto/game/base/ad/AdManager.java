// Stand-in of the game container SDK (Leto game base): the ad manager. The ad service that configures it is not served: it steps
// through the ad sources in bannerConfigs and videoConfigs (a blank SDK source each unless
// the container sets others), builds blank SDK ads and answers ad requests with a blank ad.
package com.leto.game.base.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.net.AdRequester;
import com.leto.game.base.ad.net.IAdCallback;
import com.vallavan.lib.leto.trace.LetoTrace;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final List<AdConfig> bannerConfigs = new ArrayList<>();
    public final List<AdConfig> videoConfigs = new ArrayList<>();
    private int bannerIndex;
    private int videoIndex;
    private int videoAdPoolSize;

    private AdManager() {
        bannerConfigs.add(AdConfig.blank());
        videoConfigs.add(AdConfig.blank());
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    // banner sources

    public void resetAdConfigIndex() {
        bannerIndex = 0;
    }

    public AdConfig getNextAdConfig() {
        return bannerIndex < bannerConfigs.size() ? bannerConfigs.get(bannerIndex++) : null;
    }

    public boolean isLastAdConfig() {
        return bannerIndex >= bannerConfigs.size();
    }

    public void setLastAdSuccess(boolean success) {
        LetoTrace.d("AdManager", "last banner ad success: " + success);
    }

    public boolean isAdPlatformAvailable(String platform, Activity activity, AdConfig config) {
        return true;
    }

    public BaseAd createBannerAd(Activity activity, AdConfig config, ViewGroup container, int orientation, IAdListener listener) {
        return new BaseAd(activity, container, config.getApp_id(), config.getBanner_pos_id(), listener);
    }

    /** A fallback banner starts loading when it is made. */
    public BaseAd createBannerAdForPlatform(String platform, Activity activity, ViewGroup container, String appId,
                                           String posId, int orientation, IAdListener listener) {
        BaseAd ad = new BaseAd(activity, container, appId, posId, listener);
        ad.load();
        return ad;
    }

    // video sources: the current one until a failed result moves on

    public void resetVideoAd() {
        videoIndex = 0;
    }

    public AdConfig getVideoAdConfig(boolean useDefaultAd) {
        return useDefaultAd || videoIndex >= videoConfigs.size() ? null : videoConfigs.get(videoIndex);
    }

    public void onVideoAdResult(boolean success) {
        if (!success) {
            videoIndex++;
        }
    }

    public boolean isVideoAdConfigExhausted() {
        return videoIndex >= videoConfigs.size();
    }

    public int getVideoAdPoolSize() {
        return videoAdPoolSize;
    }

    public void setVideoAdPoolSize(int size) {
        videoAdPoolSize = size;
    }

    public boolean initAdSdk(String platform, Activity activity, AdConfig config) {
        return true;
    }

    public BaseVideoAd createVideoAd(Activity activity, AdConfig config, ViewGroup container, int orientation,
                                     IVideoAdListener listener) {
        return new BaseVideoAd(activity, container, config.getApp_id(), config.getVideo_pos_id(), listener);
    }

    /** A fallback video starts loading when it is made. */
    public BaseVideoAd createFallbackVideoAd(String platform, Activity activity, ViewGroup container, String appId,
                                             String posId, int orientation, IVideoAdListener listener) {
        BaseVideoAd ad = new BaseVideoAd(activity, container, appId, posId, listener);
        ad.load();
        return ad;
    }

    public void loadApiVideoAd(Context context, IAdCallback callback) {
        AdRequester.answerBlank(callback);
    }

    public void loadTmDownloadAd(Context context, IAdCallback callback) {
        AdRequester.answerBlank(callback);
    }

    /** The number of later shows a finished download task lets skip. */
    public int getSkipAdNum() {
        return 0;
    }

    // download-task reports: logged only

    public void submitTmTaskList(Context context) {
        LetoTrace.d("AdManager", "submit task list");
    }

    public void checkTmTaskList(Context context) {
        LetoTrace.d("AdManager", "check task list");
    }

    public void reportShow(Context context) {
        LetoTrace.d("AdManager", "task ad shown");
    }

    public void reportExpose(Context context) {
        LetoTrace.d("AdManager", "task ad exposed");
    }

    public void reportDownloadStart(Context context) {
        LetoTrace.d("AdManager", "task app download started");
    }

    public void reportDownloaded(Context context, String apkPath) {
        LetoTrace.d("AdManager", "task app downloaded: " + apkPath);
    }

    public void reportAppInstalled(Context context) {
        LetoTrace.d("AdManager", "task app installed");
    }

    public void reportAppOpened(Context context) {
        LetoTrace.d("AdManager", "task app opened");
    }
}
