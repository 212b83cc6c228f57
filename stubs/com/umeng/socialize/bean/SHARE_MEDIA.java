/*
 * Stand-in for the Umeng share SDK, which is not served: the share platforms the app picks, each
 * with the package of the app that has to be installed to share to it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The package of the platform's app (not a member of the real SDK; used by ShareAction). */
    public String getAppPackage() {
        return appPackage;
    }
}
