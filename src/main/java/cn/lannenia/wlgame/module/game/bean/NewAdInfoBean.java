package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

/**
 * The answer of the game ad endpoint: the ad slots to load.
 */
public class NewAdInfoBean extends BaseBean {
    public ArrayList<NewAdInfo> data;
}
