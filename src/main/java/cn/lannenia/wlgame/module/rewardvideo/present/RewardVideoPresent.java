/*
 * Sends ad-click report parameters through HomeConfigModel.requestConfig for the reward video
 * screen. The subscriber ignores completion, errors and results, so the call is fire-and-forget
 * and the view is never updated from it.
 */
package cn.lannenia.wlgame.module.rewardvideo.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.home.model.HomeConfigModel;
import cn.lannenia.wlgame.module.home.view.HomeView;

import java.util.HashMap;

import rx.Subscriber;

public class RewardVideoPresent implements BasePresenter {
    HomeView iRewardVideoView;
    HomeConfigModel rewardVideoModle;

    public RewardVideoPresent(HomeView iRewardVideoView) {
        this.iRewardVideoView = iRewardVideoView;
        // The model is built from the view's context in the constructor, so the view must already
        // have a usable context at that point.
        rewardVideoModle = new HomeConfigModel(iRewardVideoView.getContext());
    }

    /**
     * Failures and responses are both dropped, so a caller cannot tell whether the report arrived.
     */
    public void adClickReport(HashMap params) {
        rewardVideoModle.requestConfig(params, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean rewardVideoConfigBean) {
            }
        });

    }

    /**
     * Nothing to release: adClickReport keeps no reference to the subscription it starts.
     */
    @Override
    public void clear() {

    }
}
