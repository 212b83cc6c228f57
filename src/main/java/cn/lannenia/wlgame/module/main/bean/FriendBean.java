/*
 * Response bean whose data holds a Friend record of three longs, each with a getter and a setter
 * that pass the value through unchanged.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class FriendBean extends BaseBean {
    public Friend data;

    public static class Friend {
        private long fan_num;
        /**
         * invite_code is a long, so a code with leading zeros cannot keep them. All three values
         * default to 0 when never set.
         */
        private long invite_code;
        private long total_fans_income;

        public long getFan_num() {
            return this.fan_num;
        }

        public long getInvite_code() {
            return this.invite_code;
        }

        public long getTotal_fans_income() {
            return this.total_fans_income;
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
