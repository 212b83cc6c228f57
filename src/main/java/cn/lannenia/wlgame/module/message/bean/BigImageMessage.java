/*
 * Message item carrying a big image URL. MessagePresent builds it when an entry has a non-empty
 * big_content_image_url.
 */
package cn.lannenia.wlgame.module.message.bean;

/**
 * 大图消息
 */

public class BigImageMessage extends MessageItem{
    private String bigImageUrl;

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}
