/*
 * Serves a game-center screen with two independent requests through GameCenterModel. gameAdlut
 * builds its own map from the common params and forwards the ad config to showAd, while
 * getGoldNumber sends caller-built params and shows the gold count. The two share only the view
 * and model set in the constructor and need no call order.
 */
package cn.lannenia.wlgame.module.game.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.gamelist.model.GameCenterModel;
import cn.lannenia.wlgame.module.gamelist.view.GameCenterView;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class GameCenterPresent implements BasePresenter {

    private GameCenterView mIGameCenterView;

    private GameCenterModel mGameCenterModle;

    public GameCenterPresent(GameCenterView gameCenterView) {
        mIGameCenterView = gameCenterView;
        mGameCenterModle = new GameCenterModel(gameCenterView.getContext());
    }

    /**
     * The status of the ad response is not checked, and a transport error leaves the view
     * untouched, so showAd runs only when a bean is emitted.
     */
    public void gameAdlut(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        CommonParamsHelper.addCommonParams(context, params);
        mGameCenterModle.getAdConfig(params, new Subscriber<CommStringBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CommStringBean commStringBean) {
                mIGameCenterView.showAd(commStringBean);
            }
        });
    }

    public void getGoldNumber(HashMap<String, Object> params) {
        mGameCenterModle.getGoldNumber(params, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Gold-number failures are reported only by toast; showGoldNumber is not called,
                // so the view keeps whatever value it had.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean goldNumberBean) {
                if (goldNumberBean.status == 1000) {
                    mIGameCenterView.showGoldNumber(goldNumberBean.data);
                } else {
                    // Any status other than 1000 toasts the server's desc text instead of the
                    // fixed service-error string.
                    ToastUtil2.show(goldNumberBean.desc);
                }
            }
        });
    }



    @Override
    public void clear() {

    }
}
