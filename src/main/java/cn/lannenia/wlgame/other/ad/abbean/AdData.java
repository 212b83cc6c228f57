package cn.lannenia.wlgame.other.ad.abbean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.core.ad.sdk.launch.DeepLinkHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * One kuaima ad as the ad endpoint sends it: its texts, images, WeChat link, landing page, deep
 * link and video content. It reports its own exposure, clicks (with the touch recorded before)
 * and video progress back to the ad endpoint, and opens its landing page, deep link or WeChat link.
 * The callers read some values under several names; attach() fills each from the one sent.
 */
public class AdData implements Serializable {
    public String ad_id;
    public String title;
    public List<String> imageUrls;
    public List<String> imageList;
    public String iconUrl;
    /** The WeChat / detail button link, read under each of these names. */
    public String wxLink;
    public String wxInfo;
    public String wxId;
    public String wxPhoto;
    public String wxButtonInfo;
    public String wechatLink;
    public String actionUrl;
    public String detailUrl;
    public String landingUrl;
    public String deepLink;
    /** 2 = a portrait video. */
    public int orientation;
    public AdContent content;
    public AdContent adResponse;

    private transient Context context;
    private boolean exposed;
    private long clickTime;
    private float downX, downY, upX, upY;

    /** Binds the ad to a context and fills the names the callers read. */
    public AdData attach(Context context) {
        this.context = context.getApplicationContext();
        imageList = imageUrls;
        wxInfo = wxId = wxPhoto = wxButtonInfo = wechatLink = actionUrl = detailUrl = wxLink;
        adResponse = content;
        return this;
    }

    // the touch before a click
    public void recordClick(long time, float downX, float downY, float upX, float upY) {
        this.clickTime = time;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
    }

    public void handleClick(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    public void onClick(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    public void onClicked(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    public void reportClick(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    public void setClickPosition(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    public void recordTouch(long time, float downX, float downY, float upX, float upY) {
        recordClick(time, downX, downY, upX, upY);
    }

    // the click: reported, then the deep link is tried (again once when retry) before the landing page
    public void handleClick(boolean retry) {
        handleClick(retry, landingUrl);
    }

    public void handleClick(boolean retry, String link) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_id", ad_id);
        params.put("time", clickTime);
        params.put("down_x", downX);
        params.put("down_y", downY);
        params.put("up_x", upX);
        params.put("up_y", upY);
        report(ApiConstants.AD_CLICK_URL, params);
        if (!TextUtils.isEmpty(link)) landingUrl = link;
        if (!TextUtils.isEmpty(deepLink)) {
            DeepLinkHelper.open(context, deepLink, new DplCallback(this, retry, 0));
        } else {
            open(landingUrl);
        }
    }

    public void openAd(boolean retry) {
        handleClick(retry);
    }

    public void performClick(boolean retry) {
        handleClick(retry);
    }

    public void setDetailEnabled(boolean retry) {
        handleClick(retry);
    }

    public void handleDeepLinkFailure(boolean retry, int attempt) {
        if (retry && attempt < 1) {
            DeepLinkHelper.open(context, deepLink, new DplCallback(this, retry, attempt + 1));
        } else {
            open(landingUrl);
        }
    }

    // the exposure, reported once
    public void reportShow() {
        if (exposed) return;
        exposed = true;
        reportEvent("show");
    }

    public void onExposed() {
        reportShow();
    }

    public void onShow() {
        reportShow();
    }

    public void recordShow() {
        reportShow();
    }

    public void reportExposure() {
        reportShow();
    }

    // the WeChat / detail button
    public void openWx() {
        reportEvent("wx");
        open(wxLink);
    }

    public void openWxPhoto() {
        openWx();
    }

    public void openWechat() {
        openWx();
    }

    public void onWxButtonClick() {
        openWx();
    }

    public void openAction() {
        openWx();
    }

    public void openDetail() {
        openWx();
    }

    // video progress: code 200 start, 201 pause/stop, 205 complete
    public void reportVideoProgress(long time, int code, float progress, int seconds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("progress", progress);
        params.put("seconds", seconds);
        reportEvent("video_" + code, params);
    }

    public void reportVideoEvent(long time, int code, float progress, int seconds) {
        reportVideoProgress(time, code, progress, seconds);
    }

    public void reportEvent(String event) {
        reportEvent(event, new HashMap<>());
    }

    private void reportEvent(String event, HashMap<String, Object> params) {
        params.put("ad_id", ad_id);
        params.put("event", event);
        report(ApiConstants.AD_EVENT_URL, params);
    }

    private void report(String path, HashMap<String, Object> params) {
        if (context == null) return;
        CommonParamsHelper.addCommonParams(context, params);
        ApiClient.getInstance().post(path, params, EmptyResultBean.class)
                .subscribeOn(Schedulers.io())
                .subscribe(r -> { }, e -> { });
    }

    private void open(String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
