/*
 * Adds one int field, data, to BaseBean; it reads 0 until assigned.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class MsgCountBean extends BaseBean {

    public int data;
}
