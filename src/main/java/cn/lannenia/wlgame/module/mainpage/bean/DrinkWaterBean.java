/*
 * Response whose data is a DrinkWater holding a toast text, a button text and an int reward. The
 * values are only stored and returned, so data is null and reward is 0 until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class DrinkWaterBean extends EmptyResultBean {
    public DrinkWater data;

    public static class DrinkWater {
        private String drink_toast;
        private String inspire_btn;
        /**
         * Whole-number reward, which is 0 when absent.
         */
        private int reward;

        public String getDrink_toast() {
            return drink_toast;
        }

        public String getInspire_btn() {
            return inspire_btn;
        }

        public int getReward() {
            return reward;
        }

        public void setDrink_toast(String drink_toast) {
            this.drink_toast = drink_toast;
        }

        public void setInspire_btn(String inspire_btn) {
            this.inspire_btn = inspire_btn;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }
    }
}
