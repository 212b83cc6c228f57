package cn.lannenia.wlgame.base.net.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

/**
 * An answer whose data a subclass declares.
 */
public class BaseResultBean extends BaseBean {
}
