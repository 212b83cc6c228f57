/*
 * Fetches a game list for a GameListView: getGameList passes the caller's params to AllGameModel
 * unchanged, and the subscriber hands the reply's data_list to showGameList or calls showError.
 * The model is built from the view's context in the constructor.
 */
package cn.lannenia.wlgame.module.game.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.gamelist.model.AllGameModel;
import cn.lannenia.wlgame.module.gamelist.view.GameListView;
import cn.lannenia.wlgame.module.game.bean.AllGameBean;

import java.util.HashMap;

import rx.Subscriber;

public class AllGamePresent implements BasePresenter {

    GameListView mIAllGameView;
    AllGameModel mAllGameModle;

    public AllGamePresent(GameListView allGameView) {
        mIAllGameView = allGameView;
        mAllGameModle = new AllGameModel(allGameView.getContext());
    }

    public void getGameList(HashMap<String, Object> params) {
        mAllGameModle.getAllGameList(params, new Subscriber<AllGameBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIAllGameView.showError();
            }

            @Override
            public void onNext(AllGameBean allGameBean) {
                // Only status 1000 reaches showGameList, and data must then be non-null because
                // getData_list is called on it unchecked; any other status ends in showError, the
                // same call a transport error makes.
                if (allGameBean.status == 1000) {
                    mIAllGameView.showGameList(allGameBean.data.getData_list());
                } else {
                    mIAllGameView.showError();
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
