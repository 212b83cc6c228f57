/*
 * Public-field holder for one release_video feed entry; MainPageVideoBean.parseData fills every
 * field except iphone_url and isLikeClick, which keep null and false.
 */
package cn.lannenia.wlgame.module.main.bean;

public class ReleaseVideoBean {

    public String title;
    public String cover_url;
    public String screen_direction;
    public String video_url;
    public String jumper_type;
    public String android_url;
    public String iphone_url;
    public String source;
    public String source_name;
    public int like_num;
    public int share_num;
    public String item_id;
    public boolean isLikeClick;
    public String btn_name;

}
