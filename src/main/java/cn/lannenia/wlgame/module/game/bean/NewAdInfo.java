package cn.lannenia.wlgame.module.game.bean;

import java.io.Serializable;

/**
 * One ad slot as the server lists it (the multi_ad_info_list / ad_info_list entries): which
 * network serves it (master_enum: TOUTIAO, DKE = the kuaima ads, WELIADS), its ad id and where it
 * sits. AdLoader turns each into an AdItemBean and loads its ad.
 */
public class NewAdInfo implements Serializable {
    private String ad_id;
    private String master_enum;
    private String space;
    private int position;
    /** What the slot shows: a name with VIDEO (INSPIRE_VIDEO...) = a reward video, else a feed ad. */
    private String form;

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
