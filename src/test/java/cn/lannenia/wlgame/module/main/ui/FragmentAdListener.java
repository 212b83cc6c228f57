package cn.lannenia.wlgame.module.main.ui;

import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import org.greenrobot.eventbus.EventBus;

// Posts an activity-type event when the dialog reports a change
class FragmentAdListener implements AdCallback {

    final MainTaskFragment fragment;

    FragmentAdListener(MainTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(AdItemBean adItemBean) {

    }

    @Override
    public void onAdRewarded(AdData ad, AdItemBean adItemBean) {

    }

    @Override
    public void onAdEmpty() {
    }

    /**
     * The same event is posted whether isShow is true or false, so subscribers on the default bus
     * cannot tell the two apart.
     */
    @Override
    public void onActivityTypeChanged(boolean isShow) {
        EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
    }
}
