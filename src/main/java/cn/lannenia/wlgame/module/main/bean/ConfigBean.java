/*
 * Holds configuration values as public fields: a clearWebCache flag, several String ids and base
 * URLs, and a DocumentBean that declares no fields.
 */
package cn.lannenia.wlgame.module.main.bean;

public class ConfigBean {
    public boolean clearWebCache;
    public DocumentBean document;
    public String drawVideoId;
    public String liYueBaseUrl;
    public String liYueVideoId;
    public String rewardVideoId;
    public String ttAdAppId;
    public String wlBoxBaseUrl;

    public static class DocumentBean {
    }
}
