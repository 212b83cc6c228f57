package cn.lannenia.wlgame.component.dialog.share;

/**
 * The channel picked in the share dialog.
 */
public interface ShareChannelListener {
    void shareToWeixin();

    void shareToWeixinCircle();

    void shareToQq();

    void shareToQzone();
}
