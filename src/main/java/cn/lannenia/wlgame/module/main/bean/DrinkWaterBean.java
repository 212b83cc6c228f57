/*
 * Response bean whose data is a DrinkWater record of Strings, flags, ints and a list of NewAdInfo
 * entries. Each setter stores its argument unchanged except setDialog_border_url, which turns null
 * into an empty string.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import java.util.ArrayList;

public class DrinkWaterBean extends BaseBean {
    public DrinkWater data;

    /**
     * Fields start as null, false or 0 until set. dialog_border_url can be null only if it was
     * never assigned through its setter, because that setter never stores null.
     */
    public static class DrinkWater {
        private String account_exchange;
        private String dialog_border_url;
        private String drink_toast;
        private String inspire_btn;
        private boolean is_pre_drink;
        private ArrayList<NewAdInfo> pre_multi_ad_info_list;
        private int reward;
        private int show_dialog_time;

        public String getAccount_exchange() {
            return this.account_exchange;
        }

        public String getDialog_border_url() {
            return this.dialog_border_url;
        }

        public String getDrink_toast() {
            return this.drink_toast;
        }

        public String getInspire_btn() {
            return this.inspire_btn;
        }

        /**
         * Returns the stored list reference, not a copy, and it may be null when never set.
         */
        public ArrayList<NewAdInfo> getPre_multi_ad_info_list() {
            return this.pre_multi_ad_info_list;
        }

        public int getReward() {
            return this.reward;
        }

        public int getShow_dialog_time() {
            return this.show_dialog_time;
        }

        /**
         * The getter for is_pre_drink keeps the field's own is prefix and adds another, which
         * gives isIs_pre_drink.
         */
        public boolean isIs_pre_drink() {
            return this.is_pre_drink;
        }

        public void setAccount_exchange(String account_exchange) {
            this.account_exchange = account_exchange;
        }

        public void setDialog_border_url(String dialog_border_url) {
            // Null becomes an empty string, so after any call to this setter the getter returns an
            // empty string rather than null. An empty input is stored as it is.
            if (dialog_border_url == null) {
                dialog_border_url = "";
            }
            this.dialog_border_url = dialog_border_url;
        }

        public void setDrink_toast(String drink_toast) {
            this.drink_toast = drink_toast;
        }

        public void setInspire_btn(String inspire_btn) {
            this.inspire_btn = inspire_btn;
        }

        public void setIs_pre_drink(boolean is_pre_drink) {
            this.is_pre_drink = is_pre_drink;
        }

        public void setPre_multi_ad_info_list(ArrayList<NewAdInfo> pre_multi_ad_info_list) {
            this.pre_multi_ad_info_list = pre_multi_ad_info_list;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setShow_dialog_time(int show_dialog_time) {
            this.show_dialog_time = show_dialog_time;
        }
    }
}
