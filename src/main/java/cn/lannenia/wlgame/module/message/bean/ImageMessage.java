/*
 * Message item with an image URL, chosen when content_image_url is non-empty and no big image
 * applies.
 */
package cn.lannenia.wlgame.module.message.bean;

/**
 * 图片消息
 */

public class ImageMessage extends MessageItem {
    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
