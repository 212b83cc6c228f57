/*
 * Presenter that loads the rank list and a bottom ad for a MainPageRankView through
 * MainPageRankModel, turning each Subscriber callback into a view call. The model is built from
 * the view's context in the constructor, so that context must already be available when the
 * presenter is created. Rank errors go to showRankError. Ad data reaches showAdInfo only with
 * status 1000; every other outcome goes to showAdError. clear does no work.
 */
package cn.lannenia.wlgame.module.rank.present;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.leaderboard.model.MainPageRankModel;
import cn.lannenia.wlgame.module.leaderboard.view.MainPageRankView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.RankListBean;

import java.util.HashMap;

import rx.Subscriber;

public class MainPageRankPresent implements BasePresenter {
    MainPageRankView iMainPageRankView;
    MainPageRankModel mainPageRankModle;

    public MainPageRankPresent(MainPageRankView view) {
        this.iMainPageRankView = view;
        this.mainPageRankModle = new MainPageRankModel(view.getContext());
    }

    @Override
    public void clear() {

    }

    /**
     * 获取排行榜列表
     */
    public void getRankList(HashMap params) {
        // The params are passed on unchanged, so the caller must add the common params itself. A
        // successful response reaches showRankList without any status check.
        mainPageRankModle.fetchRankList(params, new Subscriber<RankListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iMainPageRankView.showRankError();
            }

            @Override
            public void onNext(RankListBean rankBean) {
                iMainPageRankView.showRankList(rankBean);
            }
        });
    }

    /**
     * 获取广告信息
     */
    public void getAdInfo(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // The ad request names the DETAIL_PAGE_BOTTOM space and position "1", and
        // CommonParamsHelper then adds the common params to the same map.
        params.put("space", "DETAIL_PAGE_BOTTOM");
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(context, params);
        mainPageRankModle.fetchAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iMainPageRankView.showAdError();
            }

            @Override
            public void onNext(ActivityAdInfoBean bannerBean) {
                // Only status 1000 counts as success; any other status is reported to the view the
                // same way as a stream error.
                if (bannerBean.status == 1000) {
                    iMainPageRankView.showAdInfo(bannerBean);
                } else {
                    iMainPageRankView.showAdError();
                }
            }
        });
    }

}
