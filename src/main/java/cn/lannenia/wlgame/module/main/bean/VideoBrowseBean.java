/*
 * Holds the reply to a video-browse report: the BaseBean part plus a VideoBrowseData payload with
 * four private fields and a getter and setter for each.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class VideoBrowseBean extends BaseBean {

    public VideoBrowseData data;

    public static class VideoBrowseData {
        /**
         * "coins": "100",
         * "time_len": 60,
         * "timestamp": 60,
         * "daily_limit": false
         */

        private String coins;
        /**
         * An int, while timestamp beside it is a long. Both show 60 in the sample.
         */
        private int time_len;
        private long timestamp;
        private boolean daily_limit;

        /**
         * Returns the raw String. The sample value is "100", so callers must parse it before doing
         * arithmetic.
         */
        public String getCoins() {
            return coins;
        }

        public int getTime_len() {
            return time_len;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * The boolean follows the is-prefix getter convention, matching isUpdate_flag elsewhere.
         */
        public boolean isDaily_limit() {
            return daily_limit;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setDaily_limit(boolean daily_limit) {
            this.daily_limit = daily_limit;
        }

        public void setTime_len(int time_len) {
            this.time_len = time_len;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
