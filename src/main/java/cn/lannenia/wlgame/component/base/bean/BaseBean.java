package cn.lannenia.wlgame.component.base.bean;

/**
 * The envelope every API answer shares: status 1000 means success, desc carries the server's
 * message.
 */
public class BaseBean {
    public int status;
    public String desc;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
