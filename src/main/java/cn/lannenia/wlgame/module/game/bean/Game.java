package cn.lannenia.wlgame.module.game.bean;

/**
 * One game of a list (all games, the recommended page, search results): what a grid cell shows
 * and what opening it needs.
 */
public class Game {
    private String id;
    private String name;
    private String cover_img;
    private String url;
    private String screen_direction;
    private int play_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getUrl() {
        return url;
    }

    public String getScreen_direction() {
        return screen_direction;
    }

    public int getPlay_num() {
        return play_num;
    }
}
