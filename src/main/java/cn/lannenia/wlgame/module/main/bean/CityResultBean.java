/*
 * Result bean whose data list starts empty rather than null and holds CityBean entries.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.base.net.bean.BaseResultBean;

import java.util.ArrayList;

public class CityResultBean extends BaseResultBean {
    public ArrayList<CityBean> data = new ArrayList<>();
}
