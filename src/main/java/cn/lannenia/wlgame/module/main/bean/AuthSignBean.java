/*
 * Response bean for sign-in state. Its data holds an AuthSign with two boolean flags, an int
 * tomorrow_reward and a list of AdInfo entries. Each AdInfo describes one ad by ad_id, form,
 * master_enum, position, sort and space. Every accessor stores or returns its value unchanged.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

public class AuthSignBean extends BaseBean {
    public AuthSign data;

    /**
     * Holds the data payload. The booleans default to false and tomorrow_reward to 0 when never
     * set, while ad_info_list stays null rather than empty.
     */
    public static class AuthSign {
        private ArrayList<AdInfo> ad_info_list;
        private boolean has_signin;
        private boolean has_signin_ad;
        private int tomorrow_reward;

        /**
         * Describes one ad entry. ad_id, position and sort are ints that default to 0, and the
         * other three fields are Strings that default to null.
         */
        public static class AdInfo {
            private int ad_id;
            private String form;
            private String master_enum;
            private int position;
            private int sort;
            private String space;

            public int getAd_id() {
                return this.ad_id;
            }

            public String getForm() {
                return this.form;
            }

            public String getMaster_enum() {
                return this.master_enum;
            }

            public int getPosition() {
                return this.position;
            }

            public int getSort() {
                return this.sort;
            }

            public String getSpace() {
                return this.space;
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

        /**
         * Returns the stored list itself, so changes made through it are visible in this bean. It
         * is null if never set.
         */
        public ArrayList<AdInfo> getAd_info_list() {
            return this.ad_info_list;
        }

        public int getTomorrow_reward() {
            return this.tomorrow_reward;
        }

        /**
         * The boolean getters add the is prefix to the full field name, which gives isHas_signin
         * and isHas_signin_ad.
         */
        public boolean isHas_signin() {
            return this.has_signin;
        }

        public boolean isHas_signin_ad() {
            return this.has_signin_ad;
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
    }
}
