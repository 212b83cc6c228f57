/*
 * Holds one entry with status, reward and time fields for use in a multi-type list adapter.
 * getItemType always returns 1 regardless of status, so every DrinkBean gets the same view type.
 */
package cn.lannenia.wlgame.module.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DrinkBean implements MultiItemEntity {
    /**
     * Four distinct status constants with values 1 to 4, declared out of numeric order. getStatus
     * returns a raw int that callers can compare against them.
     */
    public static final int DRINK_BEGIN = 2;
    public static final int DRINK_DAKA = 3;
    public static final int DRINK_FIAL = 1;
    public static final int DRINK_SUCCESS = 4;
    private String btn_text;
    private String desc;
    /**
     * start_time and end_time are Strings, not numbers, so a caller must parse them before
     * comparing them.
     */
    private String end_time;
    /**
     * got_reward and reward are separate ints, and both default to 0 when never set.
     */
    private int got_reward;
    private int index;
    private int reward;
    private String start_time;
    private int status;

    public String getBtn_text() {
        return this.btn_text;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public int getGot_reward() {
        return this.got_reward;
    }

    public int getIndex() {
        return this.index;
    }

    public int getReward() {
        return this.reward;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public int getStatus() {
        return this.status;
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

    @Override
    // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return 1;
    }
}
