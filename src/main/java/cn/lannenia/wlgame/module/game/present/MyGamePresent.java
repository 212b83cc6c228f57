/*
 * Requests a game list from MyGameModel.getHisGameList with caller-built params and hands the
 * data_list of a status-1000 reply to showMyGames; any other status and any transport error call
 * showError instead. The model is created from the view's context in the constructor.
 */
package cn.lannenia.wlgame.module.game.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.gamelist.model.MyGameModel;
import cn.lannenia.wlgame.module.gamelist.view.GameListView3;
import cn.lannenia.wlgame.module.game.bean.MyGameBean;

import java.util.HashMap;

import rx.Subscriber;

public class MyGamePresent implements BasePresenter {

    GameListView3 mIMyGametView;
    MyGameModel mMyGameModle;

    public MyGamePresent(GameListView3 myGameView) {
        mIMyGametView = myGameView;
        mMyGameModle = new MyGameModel(myGameView.getContext());
    }

    public void getHisGameList(HashMap<String, Object> params) {
        mMyGameModle.getHisGameList(params, new Subscriber<MyGameBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMyGametView.showError();
            }

            @Override
            public void onNext(MyGameBean myGame) {
                if (myGame.status == 1000) {
                    // data must be non-null when status is 1000, since getData_list is called on
                    // it without a check.
                    mIMyGametView.showMyGames(myGame.data.getData_list());
                } else {
                    mIMyGametView.showError();
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
