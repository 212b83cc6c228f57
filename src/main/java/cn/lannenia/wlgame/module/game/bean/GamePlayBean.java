package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

/**
 * The answer of a play report: at the start, the round to play (seconds needed, the server's
 * timestamp for it); at the end, the coins given and the next round.
 */
public class GamePlayBean extends BaseBean {
    public GamePlay data;

    public static class GamePlay {
        private long timestamp;
        private int time_len;
        private int coins;
        private boolean is_double;
        private boolean daily_limit;
        private String dialog_border_url;
        private String inspire_btn;
        private ArrayList<NewAdInfo> ad_info_list;
        private NextTask next_task;

        public long getTimestamp() {
            return timestamp;
        }

        public int getTime_len() {
            return time_len;
        }

        public int getCoins() {
            return coins;
        }

        public boolean isIs_double() {
            return is_double;
        }

        public boolean isDaily_limit() {
            return daily_limit;
        }

        public String getDialog_border_url() {
            return dialog_border_url;
        }

        public String getInspire_btn() {
            return inspire_btn;
        }

        public ArrayList<NewAdInfo> getAd_info_list() {
            return ad_info_list;
        }

        public NextTask getNext_task() {
            return next_task;
        }
    }

    public static class NextTask {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }
    }
}
