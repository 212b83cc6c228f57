// Stand-in of the game container SDK (Leto game base): one ad as the ad service answers it.
package com.leto.game.base.ad.bean.mgc;

import java.util.List;
import java.util.Map;

public class MgcAdBean {
    public String adId;
    public String appId;
    public String posId;
    public int width;
    public int height;
    public int finalAdFrom;
    public long loadTime;
    public int adActionType;
    public String clickUrl;
    public String alternateClickUrl;
    public List<String> clickReportUrls;
    public Map<String, List<String>> exposeReportUrls;
    public String mgcClickReportUrl;
    public String mgcExposeReportUrl;
    public FallbackAd fallbackAd;
    public Video video;
    public String dappName;
    public String dappPkgName;
    public String dappIconUrl;
    public long dappSize;
    public List<String> dappStartDownloadReportUrls;
    public List<String> dappDownloadedReportUrls;
    public List<String> dappInstalledReportUrls;
    public List<String> dappOpenedReportUrls;

    public static class Video {
        public int xmltype;
        public String vastxml;
        public String videourl;
        public int duration;
        public String title;
        public String desc;
        public String iconurl;
        public String endhtml;
        public String endurl;
        public String endimg;
        public List<String> playmonurls;
        public List<String> loadedtrackers;
        public List<PlayPercentage> playPercentage;
        public Ext ext;
    }

    public static class Ext {
        public String preimgurl;
        public String endimgurl;
        public String endtitle;
        public String enddesc;
        public String endiconurl;
        public String endbutton;
        public String endbuttonurl;
    }
}
