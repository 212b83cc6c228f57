package cn.lannenia.wlgame.sdk.ad.bean;

/**
 * One ad loaded by AdLoader.loadAd: type 1 = an own (kuaima) feed ad (data: AdData), 2 = a
 * Toutiao feed ad (TTAdBean), 4 = an own reward video (AdData), 5 = a Toutiao reward video
 * (TTAdBean).
 */
public class AdCallbackData {
    public final int type;
    public final Object data;

    public AdCallbackData(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
