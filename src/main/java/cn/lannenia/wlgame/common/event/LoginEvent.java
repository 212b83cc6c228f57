package cn.lannenia.wlgame.common.event;

import cn.lannenia.wlgame.module.login.bean.LoginVO;

/**
 * Posted when a login has finished; the login screens close on it and pass on its packet.
 */
public class LoginEvent {
    public LoginVO loginVO;

    public LoginEvent(LoginVO loginVO) {
        this.loginVO = loginVO;
    }
}
