/*
 * Response whose data is a single boolean, which is false when never set.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

public class GameShowBean extends EmptyResultBean {
    public boolean data;
}
