/*
 * Response whose data is a GoldNumber with balance, today and total gold amounts, all held as
 * strings.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class GoldNumberBean extends EmptyResultBean {

    public GoldNumber data;

    public static class GoldNumber {
        /**
         * Kept as text, so any arithmetic needs parsing first; each getter returns null when its
         * value was never set.
         */
        private String balance_gold;
        private String today_gold;
        private String total_gold;

        public String getBalance_gold() {
            return balance_gold;
        }

        public String getToday_gold() {
            return today_gold;
        }

        public String getTotal_gold() {
            return total_gold;
        }

        public void setBalance_gold(String balance_gold) {
            this.balance_gold = balance_gold;
        }

        public void setToday_gold(String today_gold) {
            this.today_gold = today_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }
    }
}
