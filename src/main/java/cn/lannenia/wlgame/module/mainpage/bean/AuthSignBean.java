/*
 * Holds the sign-in status response: data carries an AuthSign with a list of ad slots, tomorrow's
 * reward and two flags, and each AdInfo describes one ad slot. The types only store values through
 * plain getters and setters and compute or check nothing. So data and the list stay null until
 * assigned, and the getter hands back the same list object that was set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

import java.util.ArrayList;

public class AuthSignBean extends EmptyResultBean {
    /**
     * Payload of the response; it stays null until assigned, so callers must check it before
     * reading any AuthSign field.
     */
    public AuthSign data;

    public static class AuthSign {
        /**
         * The getter returns this very list reference, not a copy, so changes made through it show
         * up in the bean.
         */
        private ArrayList<AdInfo> ad_info_list;//广告位信息
        private int tomorrow_reward;//明日签到奖励

        /**
         * Both flags default to false when they are never set.
         */
        private boolean has_signin;//是否已签到
        private boolean has_signin_ad;//是否有签到广告

        public ArrayList<AdInfo> getAd_info_list() {
            return ad_info_list;
        }

        public int getTomorrow_reward() {
            return tomorrow_reward;
        }

        public boolean isHas_signin() {
            return has_signin;
        }

        public boolean isHas_signin_ad() {
            return has_signin_ad;
        }

        public void setAd_info_list(ArrayList<AdInfo> ad_info_list) {
            this.ad_info_list = ad_info_list;
        }

        public void setHas_signin(boolean has_signin) {
            this.has_signin = has_signin;
        }

        public void setHas_signin_ad(boolean has_signin_ad) {
            this.has_signin_ad = has_signin_ad;
        }

        public void setTomorrow_reward(int tomorrow_reward) {
            this.tomorrow_reward = tomorrow_reward;
        }

        /**
         * Has the same six fields as MainPageDakaBean.MainPageBean.AdInfo but is a separate type,
         * so an instance of one cannot be assigned to the other.
         */
        public static class AdInfo {
            private int ad_id;
            private String space;
            private String form;
            private int position;
            private int sort;
            private String master_enum;

            public int getAd_id() {
                return ad_id;
            }

            public String getForm() {
                return form;
            }

            public String getMaster_enum() {
                return master_enum;
            }

            public int getPosition() {
                return position;
            }

            public int getSort() {
                return sort;
            }

            public String getSpace() {
                return space;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public void setForm(String form) {
                this.form = form;
            }

            public void setMaster_enum(String master_enum) {
                this.master_enum = master_enum;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSpace(String space) {
                this.space = space;
            }
        }

    }
}
