// Stand-in of the game container SDK (Leto): the launch settings of one mini game.
package com.vallavan.lib.leto.config;

public class AppConfig {
    private final String appId;

    public AppConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getRequestedOrientation() {
        return "portrait";
    }

    public boolean isAdEnabled() {
        return true;
    }

    public int getScene() {
        return 0;
    }

    public String getClientKey() {
        return "";
    }

    public int getPackageType() {
        return 0;
    }

    public String getMgcGameVersion() {
        return "1";
    }

    public int getCompact() {
        return 0;
    }

    public String getLaunchInfo() {
        return "{\"appId\":\"" + appId + "\",\"scene\":" + getScene() + "}";
    }
}
