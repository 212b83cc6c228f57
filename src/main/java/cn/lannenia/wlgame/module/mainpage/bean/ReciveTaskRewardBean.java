/*
 * Response whose data is a ReciveTaskReward holding an int reward and a success toast text. Both
 * are only stored, so data is null and reward is 0 until set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class ReciveTaskRewardBean extends EmptyResultBean {
    public ReciveTaskReward data;

    public static class ReciveTaskReward {
        private int reward;
        private String success_toast;

        public int getReward() {
            return reward;
        }

        public String getSuccess_toast() {
            return success_toast;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setSuccess_toast(String success_toast) {
            this.success_toast = success_toast;
        }
    }
}
