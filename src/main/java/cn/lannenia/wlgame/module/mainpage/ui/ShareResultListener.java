package cn.lannenia.wlgame.module.mainpage.ui;

import cn.lannenia.wlgame.app.event.ShareSuccessEvent;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * The outcome of a game share from the task page: a share that went through posts
 * ShareSuccessEvent, which the page reports.
 */
class ShareResultListener implements UMShareListener {

    ShareResultListener(MainTaskFragment fragment) {
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        EventBus.getDefault().post(new ShareSuccessEvent());
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
