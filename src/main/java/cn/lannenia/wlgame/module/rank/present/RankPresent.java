package cn.lannenia.wlgame.module.rank.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.leaderboard.model.GoldRankModel;
import cn.lannenia.wlgame.module.leaderboard.view.GoldRankView;
import cn.lannenia.wlgame.module.rank.bean.RankDetailBean;
import cn.lannenia.wlgame.module.rank.bean.RankShareBean;

import java.util.HashMap;

import rx.Subscriber;

public class RankPresent implements BasePresenter {
    GoldRankView iGoldRankView;
    GoldRankModel goldRankModle;

    public RankPresent(GoldRankView view) {
        this.iGoldRankView = view;
        this.goldRankModle = new GoldRankModel(view.getContext());
    }

    @Override
    public void clear() {

    }

    /**
     * 获取排行榜详情
     */
    public void getRankDetail(HashMap params) {
        // A stream error maps to onLoadFailed. onNext forwards the bean without checking
        // its status.
        goldRankModle.fetchRankDetail(params, new Subscriber<RankDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iGoldRankView.onLoadFailed();
            }

            @Override
            public void onNext(RankDetailBean rankBean) {
                iGoldRankView.onRankDetailLoaded(rankBean);
            }
        });
    }

    /**
     * 获取分享数据
     */
    public void getShareInfo(HashMap params) {
        // A failure gives the view no callback at all. Only a successful response reaches
        // onShareInfoLoaded, so the view must not wait on it.
        goldRankModle.fetchShareInfo(params, new Subscriber<RankShareBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RankShareBean rankBean) {
                iGoldRankView.onShareInfoLoaded(rankBean);
            }
        });
    }
}
