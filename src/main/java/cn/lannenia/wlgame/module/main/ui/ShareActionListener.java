package cn.lannenia.wlgame.module.main.ui;

import cn.lannenia.wlgame.component.dialog.share.ShareChannelListener;

/**
 * The video feed's share channel pick: sharing a video first saves its cover, which needs the
 * storage permission; the channel (0 WeChat, 1 Moments, 2 QQ, 3 QZone) goes along.
 */
class ShareActionListener implements ShareChannelListener {
    final MainVideoFragment fragment;

    ShareActionListener(MainVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void shareToWeixin() {
        fragment.requestStoragePermission(0);
    }

    @Override
    public void shareToWeixinCircle() {
        fragment.requestStoragePermission(1);
    }

    @Override
    public void shareToQq() {
        fragment.requestStoragePermission(2);
    }

    @Override
    public void shareToQzone() {
        fragment.requestStoragePermission(3);
    }
}
