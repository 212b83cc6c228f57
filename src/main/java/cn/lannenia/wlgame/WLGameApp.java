package cn.lannenia.wlgame;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

/**
 * The application: holds the app-wide context, the screen size and the values the screens share
 * while the app runs (the signed-in user, the gold balance).
 */
public class WLGameApp extends Application {
    public static WLGameApp instance;
    public static Context appContext;
    public static Context context;
    public static int screenWidth;
    public static int screenHeight;
    public static String balanceGold = "0";
    public static String totalGold = "0";
    public static String userId = "";
    public static String userToken = "";
    private static UserInfoBean.UserInfo userInfo = new UserInfoBean.UserInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static UserInfoBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean.UserInfo info) {
        userInfo = info;
    }
}
