/*
 * Reads a kuaima AdData's nested content, always taking the first ad, its creative, that
 * creative's first element and the element's first video. It turns video events into report calls
 * on the same AdData. Every getter walks this path through creative() and video(), which stop with
 * null at the first missing or empty level. The getters then fall back to the AdData title, a null
 * URL or a 0 duration instead of throwing.
 */
package cn.lannenia.wlgame.sdk.ad.data;

import android.view.View;

import cn.lannenia.wlgame.other.ad.abbean.AdContent;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

/**
 * A kuaima video ad: the AdData with its first video, its texts and its video reports.
 */
public class AdDataWrapper {
    private final AdData adData;

    public AdDataWrapper(AdData adData) {
        this.adData = adData;
    }

    public AdData getAdData() {
        return adData;
    }

    public String getTitle() {
        AdContent.Creative creative = creative();
        // The creative's title wins whenever it is non-null, even when it is an empty string.
        return creative != null && creative.title != null ? creative.title : adData.title;
    }

    public String getVideoUrl() {
        AdContent.Media media = video();
        return media == null ? null : media.url;
    }

    /** Milliseconds; 0 when unknown. */
    public int getVideoDuration() {
        AdContent.Media media = video();
        return media == null ? 0 : media.duration;
    }

    public int getDuration() {
        return getVideoDuration();
    }

    /** The video shows: its exposure and its start are reported. */
    public void onExposure(View view) {
        reportVideoStart(view);
    }

    public void reportVideoStart(View view) {
        // The show is reported first, then a video progress report stamped with the current time.
        adData.reportShow();
        adData.reportVideoProgress(System.currentTimeMillis(), 200, 0, 0);
    }

    public void reportVideoProgress(long time, int seconds) {
        // The seconds are passed through unchanged, next to fixed report arguments.
        adData.reportVideoProgress(time, 205, 1, seconds);
    }

    /** A tap on the video at the given second: the ad's click. */
    public void onVideoClick(int second) {
        adData.handleClick(false);
    }

    private AdContent.Creative creative() {
        AdContent content = adData.content;
        // Any missing or empty level gives null; for example, content whose ads list is empty has
        // no creative.
        if (content == null || content.ads == null || content.ads.isEmpty() || content.ads.get(0) == null) return null;
        return content.ads.get(0).creative;
    }

    private AdContent.Media video() {
        AdContent.Creative creative = creative();
        if (creative == null || creative.elements == null || creative.elements.isEmpty()) return null;
        AdContent.Content c = creative.elements.get(0).content;
        // The first video entry must exist and be non-null before its media is read.
        if (c == null || c.videos == null || c.videos.isEmpty() || c.videos.get(0) == null) return null;
        return c.videos.get(0).media;
    }
}
