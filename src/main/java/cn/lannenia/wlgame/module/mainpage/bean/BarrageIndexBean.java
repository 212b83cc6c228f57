/*
 * Response whose data is a plain list of strings, which is null until assigned.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;

import java.util.ArrayList;

public class BarrageIndexBean extends EmptyResultBean {

    public ArrayList<String> data;

}
