/*
 * Holds the recommended-games answer as a bare list directly in data, with no data_list wrapper as
 * in AllGameBean or MyGameBean.
 */
package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

/**
 * The recommended games of the activity hall and the task tab.
 */
public class GameRecommendBean extends BaseBean {
    public ArrayList<GameRecommendData> data;

    public static class GameRecommendData {
        /**
         * Unlike Game, GameDetail and the played-game entries, the id here is an int, so code
         * passing it to a method that takes a String id has to convert it.
         */
        private int id;
        private String name;
        private String cover_img;
        private String url;
        private String screen_direction;

        public int getId() {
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
    }
}
