/*
 * Fallback message item holding a logo URL, used when neither image field is set.
 */
package cn.lannenia.wlgame.module.message.bean;

/**
 * logo消息
 */

public class LogoMessage extends MessageItem {

    private String logoUrl;

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

}
