/*
 * Holds the user profile response: data is a UserInfo with ids, device and channel strings, avatar
 * and nickname, sex, phone number, bind times and a visitor flag. Unlike the other response beans
 * here, it also exposes data through getData and setData while keeping the field public, so both
 * routes read and write the same reference. Nothing is validated: numbers default to 0 and strings
 * to null until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class UserInfoBean  extends EmptyResultBean{

    public UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
    public static class UserInfo {

        /**
         * Times are stored as long with no unit fixed in this class, so a caller converting them
         * to dates must know whether they are seconds or milliseconds.
         */
        private long create_time;
        private String device_id;
        private long id;
        private String avatar;
        /**
         * sex is a bare int with no constants here, and it is 0 when absent.
         */
        private int sex;
        private String nick_name;
        /**
         * phone_no is held as a number, not text, so any display formatting is left to the caller.
         */
        private long phone_no;
        private long wx_bind_time;
        private long alipay_time;
        /**
         * visitor_flag is a long, not a boolean, so callers compare it to a number.
         */
        private long visitor_flag;
        private String channel;
        private String invite_code;

        public long getAlipay_time() {
            return alipay_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChannel() {
            return channel;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDevice_id() {
            return device_id;
        }

        public long getId() {
            return id;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getNick_name() {
            return nick_name;
        }

        public long getPhone_no() {
            return phone_no;
        }

        public int getSex() {
            return sex;
        }

        public long getVisitor_flag() {
            return visitor_flag;
        }

        public long getWx_bind_time() {
            return wx_bind_time;
        }

        public void setAlipay_time(long alipay_time) {
            this.alipay_time = alipay_time;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvite_code(String invite_code) {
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

        public void setVisitor_flag(long visitor_flag) {
            this.visitor_flag = visitor_flag;
        }

        public void setWx_bind_time(long wx_bind_time) {
            this.wx_bind_time = wx_bind_time;
        }

    }

}
