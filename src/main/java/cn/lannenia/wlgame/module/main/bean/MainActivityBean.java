/*
 * Response wrapper for the main activity data: a list of activity cards and one drink card. The
 * drink card's nested bean also carries drink progress, button text and a list of ad entries. Gson
 * fills the fields by name, apart from the two renamed with @SerializedName.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainActivityBean extends BaseBean {
    /**
     * Public, and null when the response lacks data, so check it before reading the cards.
     */
    public MainActivityData data;

    /**
     * The drink card arrives as a single object, while the activity cards arrive as an array.
     */
    public static class MainActivityData {

        /**
         * Null, not empty, when the key is absent from the JSON.
         */
        private List<ActivityCardListBean> activity_card_list;
        private DrinkCardBean drink_card;

        public List<ActivityCardListBean> getActivity_card_list() {
            return activity_card_list;
        }

        public DrinkCardBean getDrink_card() {
            return drink_card;
        }

        public void setActivity_card_list(List<ActivityCardListBean> activity_card_list) {
            this.activity_card_list = activity_card_list;
        }

        public void setDrink_card(DrinkCardBean drink_card) {
            this.drink_card = drink_card;
        }

        /**
         * Same six fields and keys as HomeActivityData, but a separate type, so changes to one do
         * not reach the other.
         */
        public static class ActivityCardListBean {

            private String activity_name;
            private String cover_img_url;
            private int id;
            private int order_num;
            private String redirect_type;
            private String schema_url;

            public String getActivity_name() {
                return activity_name;
            }

            public String getCover_img_url() {
                return cover_img_url;
            }

            public int getId() {
                return id;
            }

            public int getOrder_num() {
                return order_num;
            }

            public String getRedirect_type() {
                return redirect_type;
            }

            public String getSchema_url() {
                return schema_url;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public void setCover_img_url(String cover_img_url) {
                this.cover_img_url = cover_img_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public void setRedirect_type(String redirect_type) {
                this.redirect_type = redirect_type;
            }

            public void setSchema_url(String schema_url) {
                this.schema_url = schema_url;
            }
        }

        /**
         * Drink card as sent on this endpoint. Besides the fields of HomeDrinkData it carries an
         * ad list, and it stores its status as a number.
         */
        public static class DrinkCardBean {

            private String activity_name;
            private String cover_img_url;
            /**
             * current_drink and drink_num are plain ints, defaulting to 0 when absent.
             */
            private int current_drink;
            /**
             * Read from the JSON key desc, not descX.
             */
            @SerializedName("desc")
            private String descX;
            private int drink_num;
            /**
             * Read from the key status as an int, whereas HomeDrinkData keeps its status under
             * drink_card_status as a String; a non-numeric status fails parsing here.
             */
            @SerializedName("status")
            private int statusX;

            private String btn_text;

            /**
             * Ad entries delivered with the drink card; null when the key is missing.
             */
            private List<NewAdInfo> multi_ad_info_list;

            public String getActivity_name() {
                return activity_name;
            }

            public String getCover_img_url() {
                return cover_img_url;
            }

            public int getCurrent_drink() {
                return current_drink;
            }

            public String getDescX() {
                return descX;
            }

            public int getDrink_num() {
                return drink_num;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public void setCover_img_url(String cover_img_url) {
                this.cover_img_url = cover_img_url;
            }

            public void setCurrent_drink(int current_drink) {
                this.current_drink = current_drink;
            }

            public void setDescX(String descX) {
                this.descX = descX;
            }

            public void setDrink_num(int drink_num) {
                this.drink_num = drink_num;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public List<NewAdInfo> getMulti_ad_info_list() {
                return multi_ad_info_list;
            }

            public void setMulti_ad_info_list(List<NewAdInfo> multi_ad_info_list) {
                this.multi_ad_info_list = multi_ad_info_list;
            }
        }
    }
}
