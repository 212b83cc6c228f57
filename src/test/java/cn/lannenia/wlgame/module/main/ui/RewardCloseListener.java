package cn.lannenia.wlgame.module.main.ui;

import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

class RewardCloseListener implements KuaiMaRewardFragment.KuaiMaRewardListener{

    final MainTaskFragment fragment;
    final AdItemBean bean;

    RewardCloseListener(MainTaskFragment fragment,AdItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }


    /**
     * adManager is read from the fragment at close time rather than captured earlier. With no bean
     * or no loader, the close is ignored.
     */
    @Override
    public void onAdClose() {
        if (bean != null) {
            AdLoader adManager = fragment.adManager;
            if (adManager != null) {
                adManager.onAdClosed(bean);
            }
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onClick() {

    }
}
