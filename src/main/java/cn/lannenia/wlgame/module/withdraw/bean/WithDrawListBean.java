/*
 * Holds a withdrawal option list from a server reply: BaseBean's fields plus a list of items in
 * data. Each WithDrawListItem carries one option's identity, display values, prices and purchase
 * flags, exposed through plain accessors that add no checks or conversions. Fields and accessors
 * keep snake_case spellings, such as getActual_price.
 */
package cn.lannenia.wlgame.module.withdraw.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

public class WithDrawListBean extends BaseBean {
    /**
     * WithDrawPresnet hands this list to showWithdrawList as is, with no null or empty check.
     */
    public ArrayList<WithDrawListItem> data;

    public static class WithDrawListItem {
        /**
         * Each price is held twice, as an int and as a display string; nothing here keeps the two
         * in agreement.
         */
        private int actual_price;
        private String actual_price_str;
        /**
         * can_buy and can_click are separate flags, and no code here links them to each other or
         * to the two can_not_buy fields.
         */
        private boolean can_buy;
        private boolean can_click;
        private String can_not_buy_jump_url;
        private String can_not_buy_msg;
        private int face_price;
        private String face_price_str;
        private boolean first_special_flag;
        private int id;
        private String image;
        /**
         * Unlike the other booleans, the field itself carries the is prefix; its accessors are
         * isCheck() and setCheck(boolean).
         */
        private boolean isCheck;
        private String name;
        private String type;

        public int getActual_price() {
            return this.actual_price;
        }

        public String getActual_price_str() {
            return this.actual_price_str;
        }

        public String getCan_not_buy_jump_url() {
            return this.can_not_buy_jump_url;
        }

        public String getCan_not_buy_msg() {
            return this.can_not_buy_msg;
        }

        public int getFace_price() {
            return this.face_price;
        }

        public String getFace_price_str() {
            return this.face_price_str;
        }

        public int getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public boolean isCan_buy() {
            return this.can_buy;
        }

        public boolean isCan_click() {
            return this.can_click;
        }

        public boolean isCheck() {
            return this.isCheck;
        }

        public boolean isFirst_special_flag() {
            return this.first_special_flag;
        }

        public void setActual_price(int actual_price) {
            this.actual_price = actual_price;
        }

        public void setActual_price_str(String actual_price_str) {
            this.actual_price_str = actual_price_str;
        }

        public void setCan_buy(boolean can_buy) {
            this.can_buy = can_buy;
        }

        public void setCan_click(boolean can_click) {
            this.can_click = can_click;
        }

        public void setCan_not_buy_jump_url(String can_not_buy_jump_url) {
            this.can_not_buy_jump_url = can_not_buy_jump_url;
        }

        public void setCan_not_buy_msg(String can_not_buy_msg) {
            this.can_not_buy_msg = can_not_buy_msg;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }

        public void setFace_price(int face_price) {
            this.face_price = face_price;
        }

        public void setFace_price_str(String face_price_str) {
            this.face_price_str = face_price_str;
        }

        public void setFirst_special_flag(boolean first_special_flag) {
            this.first_special_flag = first_special_flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
