// Stand-in of the game container SDK (Leto game base): one ad source of the ad service's configuration. type 1 is an ad SDK,
// 2 the ad service's own ad, 3 an API video, 4-7 download or integral tasks.
package com.leto.game.base.ad.bean;

public class AdConfig {
    public int id;
    public int type;
    public String platform;
    public String app_id;
    public String banner_pos_id;
    public String video_pos_id;
    public String video_horizontal_pos_id;
    public int task_success_coins;
    public int skipVideoNum;

    /** A source of blank SDK ads. */
    public static AdConfig blank() {
        AdConfig config = new AdConfig();
        config.id = 1;
        config.type = 1;
        config.platform = "blank";
        config.app_id = "1";
        config.banner_pos_id = "1";
        config.video_pos_id = "1";
        return config;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBanner_pos_id() {
        return banner_pos_id;
    }

    public void setBanner_pos_id(String banner_pos_id) {
        this.banner_pos_id = banner_pos_id;
    }

    public String getVideo_pos_id() {
        return video_pos_id;
    }

    public void setVideo_pos_id(String video_pos_id) {
        this.video_pos_id = video_pos_id;
    }

    public int getTask_success_coins() {
        return task_success_coins;
    }

    public int getSkipVideoNum() {
        return skipVideoNum;
    }
}
