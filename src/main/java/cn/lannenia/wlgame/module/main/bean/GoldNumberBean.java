/*
 * Response bean whose data is a GoldNumber record of seven String fields, each with a getter and a
 * setter that store and return the value unchanged.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class GoldNumberBean extends BaseBean {
    public GoldNumber data;

    public static class GoldNumber {
        /**
         * All amounts are Strings rather than numbers, so callers must parse them before doing any
         * arithmetic, and each one is null until set.
         */
        private String balance_gold;
        private String exchange_desc;
        private String gold_clear_desc;
        private String today_game_gold;
        private String today_gold;
        private String today_video_gold;
        private String total_gold;

        public String getBalance_gold() {
            return this.balance_gold;
        }

        /**
         * The accessors for exchange_desc drop the underscore and are named getExchangeDesc and
         * setExchangeDesc, unlike the other six fields, whose accessors keep it.
         */
        public String getExchangeDesc() {
            return this.exchange_desc;
        }

        public String getGold_clear_desc() {
            return this.gold_clear_desc;
        }

        public String getToday_game_gold() {
            return this.today_game_gold;
        }

        public String getToday_gold() {
            return this.today_gold;
        }

        public String getToday_video_gold() {
            return this.today_video_gold;
        }

        /**
         * total_gold is stored on its own, and nothing in this bean keeps it consistent with
         * today_gold or balance_gold.
         */
        public String getTotal_gold() {
            return this.total_gold;
        }

        public void setBalance_gold(String balance_gold) {
            this.balance_gold = balance_gold;
        }

        public void setExchangeDesc(String exchange_desc) {
            this.exchange_desc = exchange_desc;
        }

        public void setGold_clear_desc(String gold_clear_desc) {
            this.gold_clear_desc = gold_clear_desc;
        }

        public void setToday_game_gold(String today_game_gold) {
            this.today_game_gold = today_game_gold;
        }

        public void setToday_gold(String today_gold) {
            this.today_gold = today_gold;
        }

        public void setToday_video_gold(String today_video_gold) {
            this.today_video_gold = today_video_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }
    }
}
