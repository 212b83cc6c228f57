package cn.lannenia.wlgame.bus.event;

import cn.lannenia.wlgame.module.withdraw.bean.WxBindBean;

/**
 * The result of a WeChat authorisation; a null result means it failed.
 */
public class WxAuthEvent {
    public WxBindBean result;

    public WxAuthEvent(WxBindBean result) {
        this.result = result;
    }
}
