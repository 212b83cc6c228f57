/*
 * Models the main page response: data is a MainPageBean that bundles ad slots, three gold amounts
 * as strings, a current description, the current drink count and a list of DrinkListBean entries.
 * DrinkListBean is a multi-item list entry with a fixed view type, and AdInfo describes one ad
 * slot. Nothing is validated or derived. Every getter returns the stored value or reference, so
 * lists and strings are null and ints are 0 until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainPageDakaBean extends EmptyResultBean {

    /**
     * Null until assigned; read it only after checking.
     */
    public MainPageBean data;

    public static class MainPageBean {
        /**
         * Declared as ArrayList while drink_list is declared as List, so the setter for
         * ad_info_list needs an ArrayList specifically.
         */
        private ArrayList<AdInfo> ad_info_list;
        /**
         * Gold amounts are strings here, as in GoldNumberBean and TaskBean.TaskItem, so they can
         * be displayed directly but need parsing before any sum.
         */
        private String today_gold;
        private String total_gold;
        private String balance_gold;
        private String current_desc;
        /**
         * Nothing ties this count to the size of drink_list; the two are stored independently.
         */
        private int current_drink;//当前喝水的杯数
        /**
         * The getter returns the same list object, so sorting or removing through it changes the
         * bean's data.
         */
        private List<DrinkListBean> drink_list;

        public ArrayList<AdInfo> getAd_info_list() {
            return ad_info_list;
        }

        public String getBalance_gold() {
            return balance_gold;
        }

        public String getCurrent_desc() {
            return current_desc;
        }

        public int getCurrent_drink() {
            return current_drink;
        }

        public List<DrinkListBean> getDrink_list() {
            return drink_list;
        }

        public String getToday_gold() {
            return today_gold;
        }

        public String getTotal_gold() {
            return total_gold;
        }

        public void setAd_info_list(ArrayList<AdInfo> ad_info_list) {
            this.ad_info_list = ad_info_list;
        }

        public void setBalance_gold(String balance_gold) {
            this.balance_gold = balance_gold;
        }

        public void setCurrent_desc(String current_desc) {
            this.current_desc = current_desc;
        }

        public void setCurrent_drink(int current_drink) {
            this.current_drink = current_drink;
        }

        public void setDrink_list(List<DrinkListBean> drink_list) {
            this.drink_list = drink_list;
        }

        public void setToday_gold(String today_gold) {
            this.today_gold = today_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }

        /**
         * Holds the same eight fields as DrinkBean but is a separate type. getItemType returns 0
         * here and 1 there, so a multi-item adapter holding both can keep them apart by type.
         */
        public static class DrinkListBean implements MultiItemEntity{
            private String btn_text;
            private String desc;
            private String end_time;
            private int got_reward;
            private int index;
            private int reward;
            private String start_time;
            /**
             * Any int is accepted; the DRINK_ constants are declared on DrinkBean, not on this
             * class.
             */
            private int status;

            public String getBtn_text() {
                return btn_text;
            }

            public String getDesc() {
                return desc;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getGot_reward() {
                return got_reward;
            }

            public int getIndex() {
                return index;
            }

            public int getReward() {
                return reward;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setGot_reward(int got_reward) {
                this.got_reward = got_reward;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Every instance reports view type 0, whatever its status, so one layout serves all
             * entries of this class.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
        /**
         * Has the same fields as AuthSignBean.AuthSign.AdInfo yet is a distinct type, so
         * converting between them means copying each field.
         */
        public static class AdInfo {
            private int ad_id;
            private String space;
            private String form;
            private int position;
            /**
             * sort and position are plain ints and no ordering is applied here, so a caller that
             * wants the slots in order must sort the list itself.
             */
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
