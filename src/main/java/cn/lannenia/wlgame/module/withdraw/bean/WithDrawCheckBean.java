/*
 * Response wrapper adding only a string payload, data, to BaseBean.
 */
package cn.lannenia.wlgame.module.withdraw.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class WithDrawCheckBean extends BaseBean {
    public String data;
}
