/*
 * Bean holding the fields every message shares. MessagePresent's bindData fills it from one JSON
 * entry, and each subclass adds one URL field.
 */
package cn.lannenia.wlgame.module.message.bean;

/**
 * 消息item的javabean
 */

public class MessageItem {

    /**
     * Set to an empty string rather than null when msg_id is absent, as are title, content,
     * actionUrl, bizType and bizId.
     */
    private String msgId;
    /**
     * Stays 0 when msg_type is missing or not a number.
     */
    private int msgType;
    private String title;
    private String content;
    private String actionUrl;
    private int msgStatus;
    private String bizType;
    /**
     * Read from create_time with optLong, so a missing or non-numeric value leaves 0.
     */
    private long createTime;
    private String bizId;


    public String getActionUrl() {
        return actionUrl;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getContent() {
        return content;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
