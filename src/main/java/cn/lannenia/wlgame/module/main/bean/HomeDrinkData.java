/*
 * Holds the single drink card of the home page. HomepageMultiBean.parseData reads it from a
 * section whose type contains DRINK and stores it on HomepageDataBean rather than in the item
 * list.
 */
package cn.lannenia.wlgame.module.main.bean;

import com.google.gson.annotations.SerializedName;

public class HomeDrinkData {
    /**
     * Known values of drinkStatus; nothing in this class checks the field against them, so any
     * string from the server is accepted.
     */
    public static final String AD_DRINK = "AD_DRINK";
    public static final String NOT_START = "NOT_START";
    public static final String PRE_DRINK = "PRE_DRINK";
    public static final String WAIT_DRINK = "WAIT_DRINK";
    private String activity_name;
    private String btn_text;
    private String cover_img_url;
    private int current_drink;
    private String desc;
    /**
     * The JSON key drink_card_status is mapped onto this camelCase field, while the other fields
     * rely on their names matching the keys exactly.
     */
    @SerializedName("drink_card_status")
    private String drinkStatus;
    private int drink_num;

    public String getActivity_name() {
        return activity_name;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public int getCurrent_drink() {
        return current_drink;
    }

    public String getDesc() {
        return desc;
    }

    public String getDrinkStatus() {
        return drinkStatus;
    }

    public int getDrink_num() {
        return drink_num;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public void setCurrent_drink(int current_drink) {
        this.current_drink = current_drink;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrinkStatus(String drinkStatus) {
        this.drinkStatus = drinkStatus;
    }

    public void setDrink_num(int drink_num) {
        this.drink_num = drink_num;
    }
}
