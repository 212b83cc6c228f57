package cn.lannenia.wlgame.module.main.ui;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** A game shared from the task tab is reported (the share task's progress). */
class ShareCallback implements UMShareListener {
    final MainTaskFragment fragment;

    ShareCallback(MainTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        fragment.reportShareCallback();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
