/*
 * Serializable holder of a reward dialog's reward text, title and has_dialog flag, carried inside
 * login replies and returned by the reward check.
 */
package cn.lannenia.wlgame.module.login.bean;

import java.io.Serializable;

public class WlkkPacket implements Serializable {

    /**
     * reward : 金额
     * title : 标题
     * has_dialog : 是否有弹窗
     */

    private String reward;
    private String title;
    /**
     * LoginPresent.checkWlkkReward shows the reward only when this is true.
     */
    private boolean has_dialog;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHas_dialog() {
        return has_dialog;
    }

    public void setHas_dialog(boolean has_dialog) {
        this.has_dialog = has_dialog;
    }
}
