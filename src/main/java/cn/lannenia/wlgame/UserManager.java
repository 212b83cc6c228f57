package cn.lannenia.wlgame;

import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

/**
 * The signed-in user's profile while the app runs. It is the same value as WLGameApp's user info,
 * so the login's and the screens' reads and writes meet; clearing it leaves an empty profile.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private boolean appLaunched;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean.UserInfo getUserInfo() {
        return WLGameApp.getUserInfo();
    }

    public void setUserInfo(UserInfoBean.UserInfo userInfo) {
        WLGameApp.setUserInfo(userInfo != null ? userInfo : new UserInfoBean.UserInfo());
    }

    /** Set once the launch screen has started the app. */
    public void setAppLaunched(boolean launched) {
        appLaunched = launched;
    }
}
