/*
 * Holds a user-profile reply: the BaseBean part plus a UserInfo payload with thirteen private
 * fields, each with one getter and one setter. The field names are snake_case to match the keys in
 * the sample JSON. The setters store any value they are given without checking it.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class UserInfoBean extends BaseBean {

    /**
     * The field is public and also has getData/setData. Both paths read and write the same
     * reference, which is null until set.
     */
    public UserInfo data;


    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class UserInfo {
        /**
         * "id": 47,//int 用户id
         * "channel": "channel1",//String 用户渠道号
         * "visitor_flag": 1,//int 是否是访客用户 1是，0否
         * "device_id": "dA权63A6201b.1b.1b.1b",//String 设备号
         * "sex": 1,//int 性别 1女2男3未知
         * "phone_no": 123456789,//int 手机号码
         * "nick_name": "小王子",//String 昵称
         * "adolescent_type": 2,//int 少年模式类型  2 青少年模式
         * "invite_code": "",//String 邀请码
         * "avatar": "http://head_portrait"//String 用户头像
         * "wx_bind_time": 1542499836,
         * "alipay_time": 1542499836,
         * "create_time": 1542499836
         */

        private String channel;
        private String device_id;
        /**
         * Declared long, so ids beyond int's 2147483647 still fit. The sample payload shows 47.
         */
        private long id;
        /**
         * Declared long, although the sample only uses 1 or 0. Nothing here limits it to those
         * values.
         */
        private long visitor_flag;
        /**
         * A plain int with no range check. Values outside the codes listed in the sample comment
         * are kept as they are.
         */
        private int sex;
        private int adolescent_type;
        /**
         * Kept as a long. A phone number of ten or more digits can pass int's 2147483647, for
         * example 13800000000, which would overflow an int.
         */
        private long phone_no;
        /**
         * A String, and the sample shows it empty. Callers should handle both an empty string and
         * null.
         */
        private String invite_code;
        private String nick_name;
        private String avatar;
        /**
         * This field and the next two are long. The ten-digit sample values, such as 1542499836,
         * also fit in an int, but long leaves headroom.
         */
        private long wx_bind_time;
        private long alipay_time;
        private long create_time;

        public int getAdolescent_type() {
            return adolescent_type;
        }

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

        public void setAdolescent_type(int adolescent_type) {
            this.adolescent_type = adolescent_type;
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
