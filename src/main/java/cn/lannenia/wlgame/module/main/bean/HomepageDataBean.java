/*
 * Result of HomepageMultiBean.parseData: the drink card and the ad list are kept beside the flat
 * list of home page items, not inside it.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import java.util.List;

public class HomepageDataBean {
    private HomeDrinkData homeDrinkData;
    private List<HomepageMultiBean> homepageMultiBean;
    private List<NewAdInfo> newAdInfoList;

    /**
     * Size of the item list when the AD_VIDEO section was parsed, that is, the index where that ad
     * follows the items built so far; 0 if there was no such section.
     */
    private int adVideoPosition;
    /**
     * 1-based count of WLBOX_VIDEO and AD_VIDEO sections up to and including the AD_VIDEO one.
     */
    private int videoModelPosition;

    public int getAdVideoPosition() {
        return adVideoPosition;
    }

    public HomeDrinkData getHomeDrinkData() {
        return homeDrinkData;
    }

    public List<HomepageMultiBean> getHomepageMultiBean() {
        return homepageMultiBean;
    }

    public List<NewAdInfo> getNewAdInfoList() {
        return newAdInfoList;
    }

    public int getVideoModelPosition() {
        return videoModelPosition;
    }

    public void setAdVideoPosition(int adVideoPosition) {
        this.adVideoPosition = adVideoPosition;
    }

    public void setHomeDrinkData(HomeDrinkData homeDrinkData) {
        this.homeDrinkData = homeDrinkData;
    }

    public void setHomepageMultiBean(List<HomepageMultiBean> homepageMultiBean) {
        this.homepageMultiBean = homepageMultiBean;
    }

    public void setNewAdInfoList(List<NewAdInfo> newAdInfoList) {
        this.newAdInfoList = newAdInfoList;
    }

    public void setVideoModelPosition(int videoModelPosition) {
        this.videoModelPosition = videoModelPosition;
    }
}
