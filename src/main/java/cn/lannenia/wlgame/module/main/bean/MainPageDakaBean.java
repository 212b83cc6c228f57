/*
 * Response wrapper for the daka page: gold balances, the current drink stage and description, a
 * list of drink slots, and ad entries. Each DrinkListBean is a MultiItemEntity, so the list can
 * feed a multi-type adapter directly, though every entry reports the same type.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainPageDakaBean extends BaseBean {

    /**
     * Public, and null when the response has no data key.
     */
    public MainPageBean data;

    public static class MainPageBean {

        /**
         * Gold amounts are kept as strings exactly as sent, so no number parsing or rounding
         * happens in this bean.
         */
        private String balance_gold;
        private String current_desc;
        private int current_drink;
        /**
         * Null when absent; holds the slots in the order the JSON lists them.
         */
        private List<DrinkListBean> drink_list;
        private String today_gold;
        private String total_gold;

        /**
         * The JSON key is multi_ad_info_list, taken from the field name, even though the accessors
         * are named getAd_info_list and setAd_info_list.
         */
        private ArrayList<NewAdInfo> multi_ad_info_list;

        /**
         * Returns the list held in multi_ad_info_list; the getter name does not match the key.
         */
        public ArrayList<NewAdInfo> getAd_info_list() {
            return multi_ad_info_list;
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

        public void setAd_info_list(ArrayList<NewAdInfo> multi_ad_info_list) {
            this.multi_ad_info_list = multi_ad_info_list;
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
         * One drink slot; start_time and end_time stay raw strings, and status and got_reward are
         * ints read as sent.
         */
        public static class DrinkListBean implements MultiItemEntity {

            private String btn_text;
            private String desc;
            private String end_time;
            private int got_reward;
            /**
             * index is read from the JSON as sent, not derived from the entry's place in
             * drink_list.
             */
            private int index;
            private int reward;
            private String start_time;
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
             * Always 0, so an adapter keyed on item type uses one layout for every slot.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
