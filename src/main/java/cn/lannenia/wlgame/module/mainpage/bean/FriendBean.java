/*
 * Response whose data is a Friend with three long counters: fan count, invite code and total fan
 * income, each 0 until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class FriendBean extends EmptyResultBean {

    public Friend data;

    public static class Friend {
        /**
         * Here invite_code is a long, while UserInfoBean.UserInfo stores invite_code as a String,
         * so moving a value between them needs an explicit conversion.
         */
        private long fan_num;
        private long invite_code;
        private long total_fans_income;

        public long getFan_num() {
            return fan_num;
        }

        public long getInvite_code() {
            return invite_code;
        }

        public long getTotal_fans_income() {
            return total_fans_income;
        }

        public void setFan_num(long fan_num) {
            this.fan_num = fan_num;
        }

        public void setInvite_code(long invite_code) {
            this.invite_code = invite_code;
        }

        public void setTotal_fans_income(long total_fans_income) {
            this.total_fans_income = total_fans_income;
        }
    }
}
