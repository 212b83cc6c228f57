/*
 * Models a set of rankings: data holds one RankList per ranking. Each RankList has a title,
 * sub_title, ranking_type, game_id and its own list of ListsBean rows. All state sits in private
 * fields behind getters and setters that pass values through unchanged. getLists returns the
 * stored list itself, so changes made through it alter the bean.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

public class RankListBean extends BaseBean {

    /**
     * Null until assigned, as is each RankList's lists, so iterate only after a null check.
     */
    public List<RankList> data;

    public static class RankList {

        private String sub_title;
        private String title;
        private String ranking_type;
        /**
         * game_id is a String here, while RecommendGameListBean keeps game_id as an int.
         */
        private String game_id;
        private List<ListsBean> lists;

        public String getGame_id() {
            return game_id;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public String getRanking_type() {
            return ranking_type;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setRanking_type(String ranking_type) {
            this.ranking_type = ranking_type;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ListsBean {

            private int uid;
            private String avatar;
            /**
             * rank and score are stored as given; nothing here sorts rows or checks that rank
             * matches list position or score order.
             */
            private int rank;
            /**
             * score_txt is held apart from score and is not derived from it, so the two can
             * disagree if only one of them is set.
             */
            private String score_txt;
            private int score;
            private String nick_name;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getRank() {
                return rank;
            }

            public int getScore() {
                return score;
            }

            public String getScore_txt() {
                return score_txt;
            }

            public int getUid() {
                return uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScore_txt(String score_txt) {
                this.score_txt = score_txt;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
