/*
 * Describes a three-column game section. parseData emits one GAME_TRISECTOR item per game with
 * span 4, a third of the span 12 used by full-width items, and emits no header.
 */
package cn.lannenia.wlgame.module.main.bean;

import java.util.List;

public class HomeTrisectorGameData {
    /**
     * Required by parseData, which calls size() on it directly; a missing list throws a
     * NullPointerException.
     */
    private List<TrisectorGame> game_list;
    /**
     * parseData never reads this title, so no header item is built from it.
     */
    private String title;

    public List<TrisectorGame> getGame_list() {
        return game_list;
    }

    public String getTitle() {
        return title;
    }

    public void setGame_list(List<TrisectorGame> game_list) {
        this.game_list = game_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One game cell stored as the object of a GAME_TRISECTOR item; bottom_color is kept as raw
     * text and is not converted to a color here.
     */
    public static class TrisectorGame {
        private String bottom_color;
        private String cover_img;
        private int cp_id;
        private int id;
        private String name;
        private String screen_direction;
        private String url;

        public String getBottom_color() {
            return bottom_color;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getCp_id() {
            return cp_id;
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

        public void setBottom_color(String bottom_color) {
            this.bottom_color = bottom_color;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setCp_id(int cp_id) {
            this.cp_id = cp_id;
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
