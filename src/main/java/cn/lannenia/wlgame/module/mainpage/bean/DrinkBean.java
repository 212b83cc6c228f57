/*
 * Carries one list entry with start and end times, reward amounts, a status and a button text, as
 * a MultiItemEntity for the multi-item adapter library. The fields are plain stored values, and
 * getItemType fixes one constant view type. It holds the same eight fields as
 * MainPageDakaBean.MainPageBean.DrinkListBean, which reports a different type, so both kinds can
 * sit in one multi-item list and be told apart.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DrinkBean implements MultiItemEntity {
    /**
     * Four distinct public codes, 1 to 4; nothing in this class compares against them, and
     * setStatus accepts any int.
     */
    public static final int DRINK_FIAL = 1;
    public static final int DRINK_BEGIN = 2;
    public static final int DRINK_DAKA = 3;
    public static final int DRINK_SUCCESS = 4;

    private String btn_text;
    private String desc;
    private String end_time;
    private int got_reward;
    private int index;
    private int reward;
    private String start_time;
    private int status;

    public String getBtn_text() {
        return btn_text;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGot_reward() {
        return got_reward;
    }

    public int getIndex() {
        return index;
    }

    public int getReward() {
        return reward;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGot_reward(int got_reward) {
        this.got_reward = got_reward;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns type 1 for every instance, whatever its status, so a multi-item adapter uses the
     * layout registered for 1 for all DrinkBean entries.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
