/*
 * Response bean whose data field holds a list of NewAdInfo entries, in addition to whatever
 * BaseBean carries.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;

import java.util.ArrayList;

public class ActivityAdInfoBean extends BaseBean {
    public ArrayList<NewAdInfo> data;
}
