/*
 * Turns each share-dialog choice into a channel index for the activity's saveShareImage: 0 WeChat,
 * 1 WeChat moments, 2 QQ, 3 Qzone, the same order RankShareAction switches on. Each method first
 * checks that the needed app is installed; if it is not, it shows a toast and does not call
 * saveShareImage.
 */
package cn.lannenia.wlgame.module.rank.ui;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.dialog.share.ShareChannelListener;
import cn.lannenia.wlgame.utils.AppInstallUtils;

class RankShareListener implements ShareChannelListener {
    RankActivity activity;

    RankShareListener(RankActivity activity) {
        this.activity = activity;
    }
    @Override
    public void shareToWeixinCircle() {
        // The moments channel needs the same WeChat install as a plain WeChat share.
        if (!AppInstallUtils.isWeixinInstalled(activity)) {
            activity.showToast(R.string.WXNotInstalled);
            return;
        }
        activity.saveShareImage(1);
    }

    @Override
    public void shareToQq() {
        if (!AppInstallUtils.isQqInstalled(activity)) {
            activity.showToast(R.string.QQNotInstalled);
            return;
        }
        activity.saveShareImage(2);
    }

    @Override
    public void shareToWeixin() {
        if (!AppInstallUtils.isWeixinInstalled(activity)) {
            activity.showToast(R.string.WXNotInstalled);
            return;
        }
        activity.saveShareImage(0);
    }

    @Override
    public void shareToQzone() {
        // Qzone depends on the QQ install check, the same as QQ friends.
        if (!AppInstallUtils.isQqInstalled(activity)) {
            activity.showToast(R.string.QQNotInstalled);
            return;
        }
        activity.saveShareImage(3);
    }
}
