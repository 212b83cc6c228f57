/*
 * Wraps a server reply whose data is one WxBind record of profile and binding values; WxBind only
 * stores them, each accessor reading or writing one field unchanged.
 */
package cn.lannenia.wlgame.module.withdraw.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class WxBindBean extends BaseBean {
    public WxBind data;

    public static class WxBind {
        private int adolescent_type;
        private String avatar;
        /**
         * create_time and wx_bind_time are longs whose unit this class does not fix.
         */
        private long create_time;
        private int id;
        /**
         * invite_code is an int and phone_no a long, so both hold only numeric values.
         */
        private int invite_code;
        private String nick_name;
        private long phone_no;
        private int sex;
        private long wx_bind_time;
        private String wx_nick_name;

        public int getAdolescent_type() {
            return this.adolescent_type;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public long getCreate_time() {
            return this.create_time;
        }

        public int getId() {
            return this.id;
        }

        public int getInvite_code() {
            return this.invite_code;
        }

        public String getNick_name() {
            return this.nick_name;
        }

        public long getPhone_no() {
            return this.phone_no;
        }

        public int getSex() {
            return this.sex;
        }

        public long getWx_bind_time() {
            return this.wx_bind_time;
        }

        public String getWx_nick_name() {
            return this.wx_nick_name;
        }

        public void setAdolescent_type(int adolescent_type) {
            this.adolescent_type = adolescent_type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvite_code(int invite_code) {
            this.invite_code = invite_code;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone_no(long phone_no) {
            this.phone_no = phone_no;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWx_bind_time(long wx_bind_time) {
            this.wx_bind_time = wx_bind_time;
        }

        public void setWx_nick_name(String wx_nick_name) {
            this.wx_nick_name = wx_nick_name;
        }
    }
}
