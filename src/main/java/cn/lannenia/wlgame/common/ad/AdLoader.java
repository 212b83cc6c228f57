/*
 * Keeps one loader per activity and passes each slot's ad to the screen's listeners. loadAds wraps
 * each non-null NewAdInfo in an AdItemBean and routes it by two substring tests, one on its master
 * and one on its form. The chosen source (the kuaima loader or the Pangle feed) answers through
 * the small Loaded callback with the first ad or null; in load and showAd a null ends in failed.
 * Every load shares the listener and eventListener fields and reads them when the answer arrives,
 * so they must be set before loadAds. A null listener drops the reports.
 */
package cn.lannenia.wlgame.common.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.common.ad.kuaima.KuaiMaAdLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.rewardvideo.ui.RewardVideoActivity;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.sdk.ad.base.AdLoadCallback;
import cn.lannenia.wlgame.sdk.ad.bean.AdCallbackData;
import cn.lannenia.wlgame.sdk.ad.bean.AdTypeBean;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ads of the slots the server lists and hands each to the screen's AdListener: a
 * TOUTIAO slot through the Pangle SDK, any other (DKE: kuaima) from the app's own ad endpoint.
 * A slot whose form names a VIDEO is a reward video: the screen is told it is ready and plays it
 * through showAd, which starts the reward video screen for request code 4; once the screen's
 * result comes back (handleAdResult and its other names) the screen is told to claim its reward.
 */
public class AdLoader {
    /**
     * The loader last handed out; it is replaced when another activity asks and cleared when its
     * own activity is destroyed.
     */
    private static AdLoader instance;

    private final Activity activity;
    private final TTAdNative ttAdNative;
    private AdListener listener;
    private AdEventListener eventListener;

    public AdLoader(Activity activity) {
        this.activity = activity;
        this.ttAdNative = new TTAdNative(activity);
    }

    /** The loader of this activity (a new one when the activity changed). */
    public static synchronized AdLoader getInstance(Activity activity) {
        // A loader for a different activity is replaced, not shared, so calls through getInstance
        // afterwards reach a new loader that has no listener set yet.
        if (instance == null || instance.activity != activity) {
            instance = new AdLoader(activity);
            final AdLoader loader = instance;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // The callback sees every activity of the app, so it acts only on its own and
                    // unregisters itself after that one destroy.
                    if (a != activity) return;
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    synchronized (AdLoader.class) {
                        // Cleared only if no newer loader has taken its place, so destroying an
                        // old activity does not drop the current activity's loader.
                        if (instance == loader) instance = null;
                    }
                }

                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            });
        }
        return instance;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setListener(AdListener listener) {
        setAdListener(listener);
    }

    public void setAdEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAdData(List<NewAdInfo> slots) {
        loadAds(slots);
    }

    /**
     * A null list does nothing and null entries are skipped; every other slot gets its own load.
     */
    public void loadAds(List<NewAdInfo> slots) {
        if (slots == null) return;
        for (NewAdInfo slot : slots) {
            if (slot != null) load(new AdItemBean(slot));
        }
    }

    private void load(AdItemBean item) {
        // Substring tests: any form containing VIDEO marks a reward video, any master containing
        // TOUTIAO goes to Pangle, and everything else, null included, goes to the own endpoint.
        boolean video = isVideo(item.getForm());
        if (isToutiao(item.getMaster_enum())) {
            // For a Toutiao video slot the listener hears that it is ready straight away, before
            // any load; the feed load that follows only serves the eventListener.
            if (video && listener != null) {
                AdListener l = listener;
                l.showDialogAd(item);
                l.showAd(item);
                l.onTouTiaoAdLoaded(item);
                l.onAdReady(item);
                l.onSecondVideoLoaded(item);
            }
            // Without an eventListener nothing more is loaded for a Toutiao video; this guard also
            // keeps the eventListener call below from running on null.
            if (video && eventListener == null) return;
            loadToutiao(item.getAd_id(), ad -> {
                if (ad == null) {
                    failed(item);
                } else if (video) {
                    eventListener.onTTVideooaded(ad, item);
                } else if (listener != null) {
                    AdListener l = listener;
                    l.showTouTiaoAd(ad, item);
                    l.showToutiaoAd(ad, item);
                    l.onTTAdLoaded(ad, item);
                    l.showTTAd(ad, item);
                    l.onTtNativeAdLoaded(ad, item);
                    l.onTouTiaoAdLoaded(ad, item);
                    l.onToutiaoAdLoaded(ad, item);
                }
            });
        } else {
            // Own-endpoint slots load for both forms. A video goes to the eventListener as an
            // AdDataWrapper and to the listener's reward-video names; any other form goes to the
            // listener's card names.
            loadOwn(item.getAd_id(), ad -> {
                if (ad == null) {
                    failed(item);
                    return;
                }
                if (video && eventListener != null) eventListener.onLiyueVideoLoaded(new AdDataWrapper(ad), item);
                if (listener == null) return;
                AdListener l = listener;
                if (video) {
                    l.showDialogNativeAd(ad, item);
                    l.showKuaiMaReward(ad, item);
                    l.onKuaiMaAdLoaded(ad, item);
                    l.onRewardAdReady(ad, item);
                    l.onVideoAdLoaded(ad, item);
                } else {
                    l.showGdtAd(ad, item);
                    l.showAdSdkAd(ad, item);
                    l.showNativeAd(ad, item);
                    l.onAdDataLoaded(ad, item);
                    l.onInternalAdLoaded(ad, item);
                    l.onLiyueAdLoaded(ad, item);
                    l.showAdDialog(ad, item);
                    l.showKuaiMaAd(ad, item);
                }
            });
        }
    }

    /** The check-in page's load of one slot: its ads reach onAdLoaded as AdCallbackData. */
    public void loadAd(AdTypeBean slot) {
        // The form and master tests are the same as in load, and the four cases give
        // AdCallbackData codes 5 and 2 (Toutiao, video or not) and 4 and 1 (own, video or not). A
        // failed load is dropped here with no onAdFailed.
        boolean video = isVideo(slot.form);
        if (isToutiao(slot.masterEnum)) {
            loadToutiao(slot.adId, ad -> {
                if (ad != null && listener != null) listener.onAdLoaded(one(new AdCallbackData(video ? 5 : 2, ad)), slot);
            });
        } else {
            loadOwn(slot.adId, ad -> {
                if (ad != null && listener != null) listener.onAdLoaded(one(new AdCallbackData(video ? 4 : 1, ad)), slot);
            });
        }
    }

    /** Plays the reward video of a slot the listener was told is ready, on the reward video screen. */
    public void showAd(Activity activity, AdItemBean item) {
        // State 0 goes out before loading. State 2 follows a failed load or a finishing activity,
        // and state 1 follows the start of the reward video screen.
        EventBus.getDefault().post(new AdLoadEvent(0));
        // The video is fetched from the own endpoint by the slot's ad_id, whatever the slot's
        // master is.
        loadOwn(item.getAd_id(), ad -> {
            // A finishing activity cannot start the screen, so that answer counts as a failure.
            if (ad == null || activity.isFinishing()) {
                EventBus.getDefault().post(new AdLoadEvent(2));
                failed(item);
                return;
            }
            RewardVideoActivity.start(activity, ad, item);
            EventBus.getDefault().post(new AdLoadEvent(1));
        });
    }

    /**
     * The boolean is ignored; this method and the two below are other names for showAd.
     */
    public void showAd(Activity activity, AdItemBean item, boolean unused) {
        showAd(activity, item);
    }

    public void show(Activity activity, AdItemBean item) {
        showAd(activity, item);
    }

    public void playRewardAd(Activity activity, AdItemBean item) {
        showAd(activity, item);
    }

    /** A reward video of the slot was watched: the screen claims its reward, then hears the close. */
    public void onAdClosed(AdItemBean item) {
        // With no listener set, the watched video goes unreported and no reward is claimed.
        if (listener == null) return;
        AdListener l = listener;
        l.reportRewardCallback(item);
        l.reportAdCallback(item);
        l.onAdCallback(item);
        l.onAdReward(item);
        l.onAdClosed(item);
        l.onAdClose(item);
    }

    /**
     * This and the four methods below are further names for onAdClosed; each call reports the
     * reward again, so calling two of them for one result claims twice.
     */
    public void onClose(AdItemBean item) {
        onAdClosed(item);
    }

    public void handleAdResult(AdItemBean item) {
        onAdClosed(item);
    }

    public void onRewardResult(AdItemBean item) {
        onAdClosed(item);
    }

    public void handleRewardResult(AdItemBean item) {
        onAdClosed(item);
    }

    public void onAdItemResult(AdItemBean item) {
        onAdClosed(item);
    }

    private void failed(AdItemBean item) {
        // The AdData argument is always null here because no ad was loaded.
        if (listener == null) return;
        listener.onAdFailed(item);
        listener.onAdSdkFailed(null, item);
        listener.onAdDataFailed(null, item);
    }

    private void loadOwn(String adId, Loaded<AdData> done) {
        new KuaiMaAdLoader(activity, new AdLoadCallback() {
            @Override
            public void onADLoaded(List<AdData> list) {
                // Only the first ad is used; a null or empty list counts as a failure.
                done.on(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            public void onAdLoadFailed() {
                done.on(null);
            }
        }).loadAd(adId);
    }

    private void loadToutiao(String codeId, Loaded<TTAdBean> done) {
        ttAdNative.loadFeedAd(codeId, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error code and message are dropped; a failure and an empty answer both pass
                // null.
                done.on(null);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                done.on(ads == null || ads.isEmpty() ? null : new TTAdBean(ads.get(0)));
            }
        });
    }

    private static boolean isToutiao(String master) {
        return master != null && master.contains("TOUTIAO");
    }

    private static boolean isVideo(String form) {
        return form != null && form.contains("VIDEO");
    }

    /**
     * onAdLoaded takes a list, so the single ad is wrapped in a new mutable one.
     */
    private static List<Object> one(Object o) {
        List<Object> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    /**
     * Carries one loaded ad, or null for any failure, from either source to the caller's lambda.
     */
    private interface Loaded<T> {
        void on(T result);
    }
}
