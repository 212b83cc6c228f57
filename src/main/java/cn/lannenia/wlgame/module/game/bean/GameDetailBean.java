/*
 * Carries one game's full record from the detail endpoint, read by the detail page through the
 * public data field. Beyond what a list entry has, it adds a description, a score and an array of
 * image addresses.
 */
package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

/**
 * The answer of the game detail endpoint.
 */
public class GameDetailBean extends BaseBean {
    public GameDetail data;

    public static class GameDetail {
        private String id;
        private String name;
        private String cover_img;
        private String desc;
        private String url;
        private String screen_direction;
        private int play_num;
        /**
         * GameDetailRatingChangeListener puts the rating bar back to this value whenever the user
         * drags it, so the bar only ever displays this score.
         */
        private float score;
        private String[] imgs;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDesc() {
            return desc;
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

        public float getScore() {
            return score;
        }

        public String[] getImgs() {
            return imgs;
        }
    }
}
