/*
 * Describes a titled four-column game section. parseData turns it into one header item carrying
 * the title and more_link, then one GAME_QUARTERING item per game with span 3, a quarter of the
 * header's span 12.
 */
package cn.lannenia.wlgame.module.main.bean;

import java.util.List;

public class HomeQuarteringGameData {
    /**
     * Must be present in the JSON: parseData calls size() on it without a null check, so a section
     * lacking game_list throws a NullPointerException.
     */
    private List<QuarteringGame> game_list;
    private String more_link;
    private String title;

    public List<QuarteringGame> getGame_list() {
        return game_list;
    }

    public String getMore_link() {
        return more_link;
    }

    public String getTitle() {
        return title;
    }

    public void setGame_list(List<QuarteringGame> game_list) {
        this.game_list = game_list;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One game cell. parseData stores it as the item's object and also copies the section title
     * onto that item, with itemPosition counting from 0 inside this list.
     */
    public static class QuarteringGame {
        private String cover_img;
        private String game_type;
        private int id;
        private String name;
        private String screen_direction;
        private String url;

        public String getCover_img() {
            return cover_img;
        }

        public String getGame_type() {
            return game_type;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScreen_direction() {
            return screen_direction;
        }

        public String getUrl() {
            return url;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScreen_direction(String screen_direction) {
            this.screen_direction = screen_direction;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
