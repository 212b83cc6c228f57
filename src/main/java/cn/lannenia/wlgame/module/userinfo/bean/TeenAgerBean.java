/*
 * An empty bean that only carries whatever fields BaseBean defines.
 */
package cn.lannenia.wlgame.module.userinfo.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class TeenAgerBean extends BaseBean {
}
