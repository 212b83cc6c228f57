/*
 * Models one homepage video entry with eleven private fields, each with a getter and setter, plus
 * a toString that prints them all. AutoPlayScrollListener reads video_url and screen_direction
 * from it and passes them to the video player. jumper_type decides whether a tap leads to an H5
 * page or a sub-game. The platform download links and game_id are only relevant for the matching
 * jumper_type.
 */
package cn.lannenia.wlgame.module.main.bean;

public class WlboxVideoBean {

    /**
     *  "id": 1,  //int ，视频id
     "title": "狙击王",
     "cover_url": "",    //String ，视频封面地址
     "screen_direction": "h",   //String ，播放的横竖屏方向，v 表示竖屏 h 表示横屏
     "video_url": "",    //String ，如果有值直接播放此视频，无需跳转
     "jumper_type": "g"     //String ，跳转类型 h表示H5游戏, g表示子游戏,如果有video_url将直接播放video
     "android_url": "",   //String ，跳转类型为h时，Android下载地址
     "iphone_url": "",    //String ，跳转类型为h时，IOS下载地址
     "game_id": "",    //int ，跳转类型为g时，子游戏id
     "video_type": "",    //String ，视屏类型 b 表示banner，s 表示同步视屏
     *
     */

    private int id;

    /**
     * Written to the log by AutoPlayScrollListener when playback starts.
     */
    private String title;

    private String cover_url;

    /**
     * Passed unchanged as the third argument to VideoPlayerController.play, so the player receives
     * the raw "h" or "v" string.
     */
    private String screen_direction;

    /**
     * AutoPlayScrollListener passes this to the player as the stream to play. If it is null or
     * empty, the player receives that value unchanged.
     */
    private String video_url;

    private String jumper_type;

    /**
     * Kept separate from video_url and absent from the sample payload. The shown playback path
     * never reads it.
     */
    private String play_url;

    private String android_url;

    private String iphone_url;

    /**
     * An int, so a non-numeric value sent for it cannot be held here.
     */
    private int game_id;

    /**
     * A free-form String. Nothing here restricts it to the "b" or "s" values the sample mentions.
     */
    private String video_type;

    public String getAndroid_url() {
        return android_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getId() {
        return id;
    }

    public String getIphone_url() {
        return iphone_url;
    }

    public String getJumper_type() {
        return jumper_type;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getScreen_direction() {
        return screen_direction;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIphone_url(String iphone_url) {
        this.iphone_url = iphone_url;
    }

    public void setJumper_type(String jumper_type) {
        this.jumper_type = jumper_type;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setScreen_direction(String screen_direction) {
        this.screen_direction = screen_direction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String toString() {
        // Lists all eleven fields on one line, with strings wrapped in single quotes. String
        // concatenation prints a null field as null, so an unset URL shows as 'null'.
        return "WlboxVideoBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", screen_direction='" + screen_direction + '\'' +
                ", video_url='" + video_url + '\'' +
                ", jumper_type='" + jumper_type + '\'' +
                ", android_url='" + android_url + '\'' +
                ", iphone_url='" + iphone_url + '\'' +
                ", game_id=" + game_id +
                ", play_url='" + play_url + '\'' +
                ", video_type='" + video_type + '\'' +
                '}';
    }

}
