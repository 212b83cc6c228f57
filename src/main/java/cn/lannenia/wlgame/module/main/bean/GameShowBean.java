/*
 * Response bean whose data is a single boolean, which is false unless set.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class GameShowBean extends BaseBean {
    public boolean data;
}
