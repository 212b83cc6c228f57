/*
 * Holds one game video entry as public fields: ids, URLs, title, type, source, and like and share
 * counts.
 */
package cn.lannenia.wlgame.module.main.bean;

public class GameVideoBean {
    public String game_id;
    public String game_url;
    public String img_url;

    /**
     * Starts as false on every new instance.
     */
    public boolean isLikeClick = false;
    public String item_id;
    public int like_num;
    public String play_url;
    public String screen_direction;
    public int share_num;
    public String source;
    public String title;
    public String type;
}
