/*
 * Groups two game lists under one data object. history_game_list and recommend_game_list share
 * RecommendGameListItemBean, so one item type serves both lists. Each item nests a GameBean with a
 * url, name and cover_img. The strings app_name, main_title, sub_title and share_url sit beside
 * the lists. Every getter returns the stored field directly, so the lists come back as the same
 * objects, not copies.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

public class RecommendGameListBean extends BaseBean {

    /**
     * Null until assigned.
     */
    public RecommendGameList data;

    public static class RecommendGameList {

        private String app_name;
        private String main_title;
        private String share_url;
        private String sub_title;
        /**
         * Either list stays null if never set, and a null list and an empty list are distinct
         * states here.
         */
        private List<RecommendGameListItemBean> history_game_list;
        private List<RecommendGameListItemBean> recommend_game_list;

        public String getApp_name() {
            return app_name;
        }

        public List<RecommendGameListItemBean> getHistory_game_list() {
            return history_game_list;
        }

        public String getMain_title() {
            return main_title;
        }

        public List<RecommendGameListItemBean> getRecommend_game_list() {
            return recommend_game_list;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setHistory_game_list(List<RecommendGameListItemBean> history_game_list) {
            this.history_game_list = history_game_list;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public void setRecommend_game_list(List<RecommendGameListItemBean> recommend_game_list) {
            this.recommend_game_list = recommend_game_list;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public static class RecommendGameListItemBean {

            /**
             * uid, game_id, id and num are ints that default to 0, so an unset value cannot be
             * told apart from a real 0.
             */
            private int uid;
            /**
             * game_id is an int here but a String in RankListBean.RankList, so comparing ids
             * across the two needs a conversion.
             */
            private int game_id;
            /**
             * game is null until set, so reach getUrl, getName and getCover_img only after a null
             * check on it.
             */
            private GameBean game;
            private int id;
            private int num;

            public GameBean getGame() {
                return game;
            }

            public int getGame_id() {
                return game_id;
            }

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public int getUid() {
                return uid;
            }

            public void setGame(GameBean game) {
                this.game = game;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * url, name and cover_img are Strings stored unchanged; nothing here checks that url
             * is a well-formed address.
             */
            public static class GameBean {

                private String url;
                private String name;
                private String cover_img;

                public String getCover_img() {
                    return cover_img;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
