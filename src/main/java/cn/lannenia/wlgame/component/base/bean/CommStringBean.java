package cn.lannenia.wlgame.component.base.bean;

/**
 * An answer whose data is a plain string.
 */
public class CommStringBean extends BaseBean {
    public String data;
}
