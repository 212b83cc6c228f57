/*
 * Wraps a WlkkPacket under data in a BaseBean reply; LoginPresent.checkWlkkReward treats a null
 * data as no dialog.
 */
package cn.lannenia.wlgame.module.login.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

public class WlkkPacketBean extends BaseBean {

    private WlkkPacket data;

    public WlkkPacket getData() {
        return data;
    }

    public void setData(WlkkPacket data) {
        this.data = data;
    }
}
