/*
 * Holds sign-in state: BaseBean plus a data object. The data object has two sign-in flags, a
 * day-by-day list of SigninListBean, an ad list and reward values. Each day row keeps its day
 * number, reward, tag, status and got_reward. Getters and setters pass values through unchanged.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import java.util.ArrayList;
import java.util.List;

public class SingBean extends BaseBean {

    /**
     * Null until assigned.
     */
    public SingData data;

    public static class SingData {

        private int ad_reward;
        private String dialog_border_url;
        /**
         * has_signin and has_signin_ad start false, so an unset flag reads the same as an explicit
         * false.
         */
        private boolean has_signin;
        /**
         * tomorrow_reward and duration_days are Strings, unlike the int ad_reward, so arithmetic
         * with them means parsing the text first.
         */
        private String tomorrow_reward;
        private boolean has_signin_ad;
        /**
         * Stored as an ArrayList but returned by getSignin_list as a List, while the setter still
         * requires an ArrayList.
         */
        private ArrayList<SigninListBean> signin_list;
        /**
         * Entries use NewAdInfo from the game module, the same type TaskBean's ad lists hold.
         */
        private ArrayList<NewAdInfo> multi_ad_info_list;
        private String duration_days;

        public int getAd_reward() {
            return ad_reward;
        }

        public String getDialog_border_url() {
            return dialog_border_url;
        }

        public String getDuration_days() {
            return duration_days;
        }

        public ArrayList<NewAdInfo> getMulti_ad_info_list() {
            return multi_ad_info_list;
        }

        public List<SigninListBean> getSignin_list() {
            return signin_list;
        }

        public String getTomorrow_reward() {
            return tomorrow_reward;
        }

        public boolean isHas_signin() {
            return has_signin;
        }

        public boolean isHas_signin_ad() {
            return has_signin_ad;
        }

        public void setAd_reward(int ad_reward) {
            this.ad_reward = ad_reward;
        }

        public void setDialog_border_url(String dialog_border_url) {
            this.dialog_border_url = dialog_border_url;
        }

        public void setDuration_days(String duration_days) {
            this.duration_days = duration_days;
        }

        public void setHas_signin(boolean has_signin) {
            this.has_signin = has_signin;
        }

        public void setHas_signin_ad(boolean has_signin_ad) {
            this.has_signin_ad = has_signin_ad;
        }

        public void setMulti_ad_info_list(ArrayList<NewAdInfo> multi_ad_info_list) {
            this.multi_ad_info_list = multi_ad_info_list;
        }

        public void setSignin_list(ArrayList<SigninListBean> signin_list) {
            this.signin_list = signin_list;
        }

        public void setTomorrow_reward(String tomorrow_reward) {
            this.tomorrow_reward = tomorrow_reward;
        }

        /**
         * One row per day: day, reward, status and got_reward are ints defaulting to 0, and tag is
         * a String that starts null.
         */
        public static class SigninListBean {

            private int day;
            private int reward;
            private String tag;
            private int status;
            private int got_reward;

            public int getDay() {
                return day;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public int getReward() {
                return reward;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setGot_reward(int got_reward) {
                this.got_reward = got_reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }

}
