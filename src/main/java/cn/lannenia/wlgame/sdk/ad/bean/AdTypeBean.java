package cn.lannenia.wlgame.sdk.ad.bean;

import java.io.Serializable;

/** One ad slot of the check-in page, as the page hands it to AdLoader.loadAd. */
public class AdTypeBean implements Serializable {
    public String form;
    public String space;
    public String position;
    public String masterEnum;
    public String name;
    public String adId;
}
