/*
 * Pairs an AdItemBean with an ad payload from one of two sources; each constructor fills only its
 * own payload field and leaves the other null.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

public class HomeVideoAdData {

    private AdItemBean adItemBean;
    private AdDataWrapper kuaiMaAdData;
    private TTAdBean ttAdBean;


    /**
     * ttAdBean stays null here, so after this constructor only getKuaiMaAdData returns a payload
     * until a setter changes that.
     */
    public HomeVideoAdData(AdDataWrapper adDataWrapper, AdItemBean adItemBean) {
        this.kuaiMaAdData = adDataWrapper;
        this.adItemBean = adItemBean;
    }

    /**
     * kuaiMaAdData stays null on this path.
     */
    public HomeVideoAdData(TTAdBean ttAdBean, AdItemBean adItemBean) {
        this.adItemBean = adItemBean;
        this.ttAdBean = ttAdBean;
    }

    public AdItemBean getAdItemBean() {
        return adItemBean;
    }


    public AdDataWrapper getKuaiMaAdData() {
        return kuaiMaAdData;
    }

    public TTAdBean getTtAdBean() {
        return ttAdBean;
    }

    public void setAdItemBean(AdItemBean adItemBean) {
        this.adItemBean = adItemBean;
    }

    public void setKuaiMaAdData(AdDataWrapper kuaiMaAdData) {
        this.kuaiMaAdData = kuaiMaAdData;
    }

    public void setTtAdBean(TTAdBean ttAdBean) {
        this.ttAdBean = ttAdBean;
    }
}
