/*
 * Describes one draw-ad list item. Private fields with plain getters and setters hold its id,
 * form, position, sort, space and screen direction, while public fields hold the loaded ad
 * objects, the source and the item id. The adapter listeners write mETKuaiMaAdData after a
 * successful load and read ad_id for click statistics.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.other.ad.abbean.AdData;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawAdItemBean {
    private String ad_id;
    /**
     * These public ad fields have no accessors, so they are assigned directly, and each is null
     * until an ad object is stored.
     */
    public TTDrawFeedAd mDrawFeedAd;
    public AdData mETKuaiMaAdData;
    private String form;
    private String master_enum;
    private int position;
    private String screen_direction;
    private int sort;
    public String source;
    private String space;
    public String item_id;

    public String getAd_id() {
        return this.ad_id;
    }

    public String getForm() {
        return this.form;
    }

    public String getMaster_enum() {
        return this.master_enum;
    }

    public int getPosition() {
        return this.position;
    }

    public String getScreen_direction() {
        return this.screen_direction;
    }

    public int getSort() {
        return this.sort;
    }

    public String getSpace() {
        return this.space;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setMaster_enum(String master_enum) {
        this.master_enum = master_enum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScreen_direction(String screen_direction) {
        this.screen_direction = screen_direction;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpace(String space) {
        this.space = space;
    }
}
