/*
 * Response whose data starts as an empty list of CityBean, so it reads as zero cities rather than
 * null.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.BaseResultBean;

import java.util.ArrayList;

public class CityResultBean extends BaseResultBean {
    public ArrayList<CityBean> data = new ArrayList<>();
}
