package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

/**
 * The answer of a reward call (ad callback, ranking game): the gold given.
 */
public class RewardBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        private int reward;
        private String dialog_border_url;

        public int getReward() {
            return reward;
        }

        public String getDialog_border_url() {
            return dialog_border_url;
        }
    }
}
