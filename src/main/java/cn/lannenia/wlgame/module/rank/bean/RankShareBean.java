/*
 * Holds the parsed share response. The data field carries an int score, an int invite code and a
 * list of title strings, each set and read through accessors with no conversion.
 */
package cn.lannenia.wlgame.module.rank.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

public class RankShareBean extends BaseBean {


    public RankShare data;

    public static class RankShare {
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Kept as an int, so a missing value reads as 0.
         */
        private int invite_code;
        private List<String> title;

        public int getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(int invite_code) {
            this.invite_code = invite_code;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }
    }
}
