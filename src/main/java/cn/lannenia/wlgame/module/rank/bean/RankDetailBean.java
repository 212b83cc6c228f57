/*
 * Holds the parsed rank-detail response. The data field carries the title and subtitle, the
 * ranking type, the bottom bar texts, the game id and url, and a list of ranked entries. Every
 * field is a plain value set and read through accessors with no conversion or checks. Two accessor
 * pairs share one field, as noted below.
 */
package cn.lannenia.wlgame.module.rank.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

public class RankDetailBean extends BaseBean {


    /**
     * Stays null until it is assigned or filled by parsing, so readers must handle a response
     * without data.
     */
    public RankDetail data;

    /**
     * All fields are private with public accessors; the String and List fields stay null when the
     * response does not supply them.
     */
    public static class RankDetail {
        private String buttom_left_btn_txt;
        private String buttom_txt;
        private String buttom_right_btn_txt;
        private String game_id;
        private String game_url;

        public String getButtom_left_btn_txt() {
            return buttom_left_btn_txt;
        }

        /**
         * Reads the same buttom_txt field as getButtom_txt, so writing through either
         * setButtom_msg or setButtom_txt changes what both getters return.
         */
        public String getButtom_msg() {
            return buttom_txt;
        }

        public String getButtom_right_btn_txt() {
            return buttom_right_btn_txt;
        }

        public String getButtom_txt() {
            return buttom_txt;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_url() {
            return game_url;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this bean. It
         * is null if the list was never set.
         */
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

        public void setButtom_left_btn_txt(String buttom_left_btn_txt) {
            this.buttom_left_btn_txt = buttom_left_btn_txt;
        }

        public void setButtom_msg(String buttom_txt) {
            this.buttom_txt = buttom_txt;
        }

        public void setButtom_right_btn_txt(String buttom_right_btn_txt) {
            this.buttom_right_btn_txt = buttom_right_btn_txt;
        }

        public void setButtom_txt(String buttom_txt) {
            this.buttom_txt = buttom_txt;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_url(String game_url) {
            this.game_url = game_url;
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

        private String ranking_type;
        private String sub_title;
        private String title;
        private List<ListsBean> lists;

        /**
         * One ranked entry: avatar, nickname, rank, numeric score, score text and uid.
         */
        public static class ListsBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            /**
             * The int fields rank, score and uid read as 0 when never set, so a 0 here cannot be
             * told apart from a missing value.
             */
            public int getRank() {
                return rank;
            }

            public int getScore() {
                return score;
            }

            /**
             * score_txt is stored apart from score and never derived from it, so the two can
             * disagree.
             */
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

            private String nick_name;
            private int rank;
            private int score;
            private String score_txt;
            private int uid;

        }
    }
}
