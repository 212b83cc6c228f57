package cn.lannenia.wlgame.base.net.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

/**
 * An answer read for its status and desc alone; subclasses add their data.
 */
public class EmptyResultBean extends BaseBean {
}
