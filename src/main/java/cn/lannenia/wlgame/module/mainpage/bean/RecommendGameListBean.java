/*
 * Models the game recommendation response: data is a RecommendGameList with header texts, a share
 * link and two lists, recommended and history, both built from the RecommendGameListItemBean type.
 * Each item carries ids and a count, plus a nested GameBean with a cover image, a name and a url.
 * The classes only store and return values and never sort, filter or check them, so lists and
 * nested objects are null until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

import java.util.List;

public class RecommendGameListBean extends EmptyResultBean {

    /**
     * Null until assigned.
     */
    public RecommendGameList data;

    public static class RecommendGameList {
        private String app_name;
        private String main_title;
        private String sub_title;
        private String share_url;//分享的url
        /**
         * Both lists share one item type, so an adapter written for one list can render the other;
         * the getters return the stored references, not copies.
         */
        private List<RecommendGameListItemBean> recommend_game_list;
        private List<RecommendGameListItemBean> history_game_list;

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
             * This can be null even when game_id is set, since the two are stored separately;
             * check it before reading cover_img, name or url.
             */
            private GameBean game;
            /**
             * id, game_id and uid are distinct int values that default to 0, so a 0 cannot be told
             * apart from a missing value.
             */
            private int game_id;
            private int id;
            private int num;
            private int uid;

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
             * Plain strings kept as given; url and cover_img are neither parsed nor checked here.
             */
            public static class GameBean {
                private String cover_img;
                private String name;
                private String url;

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
