/*
 * Response bean whose data field carries one ConfigData entry.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class ConfigDataBean extends BaseBean {
    public ConfigData data;
}
