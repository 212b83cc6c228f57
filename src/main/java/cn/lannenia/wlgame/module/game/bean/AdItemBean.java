package cn.lannenia.wlgame.module.game.bean;

import java.io.Serializable;

/**
 * The ad slot a loaded ad came from, handed with the ad to the listeners and reported back with
 * its clicks and rewards.
 */
public class AdItemBean implements Serializable {
    private String ad_id;
    private String master_enum;
    private String space;
    private int position;
    /** What the slot shows: a name with VIDEO (INSPIRE_VIDEO...) = a reward video, else a feed ad. */
    private String form;

    public AdItemBean(NewAdInfo info) {
        this.ad_id = info.getAd_id();
        this.master_enum = info.getMaster_enum();
        this.space = info.getSpace();
        this.position = info.getPosition();
        this.form = info.getForm();
    }

    public String getAd_id() {
        return ad_id;
    }

    public String getMaster_enum() {
        return master_enum;
    }

    public String getSpace() {
        return space;
    }

    public int getPosition() {
        return position;
    }

    public String getForm() {
        return form;
    }
}
