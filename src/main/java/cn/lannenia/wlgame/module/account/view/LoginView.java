package cn.lannenia.wlgame.module.account.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.login.bean.WlkkPacket;

/**
 * View of the login screen. The presenter's names are joined to the screen's.
 */
public interface LoginView extends BaseView {
    void showOpenPacketDialog(String pktText);

    void navigateToMain(WlkkPacket wlkkPacket);

    default void showWlkkReward(String reward) {
        showOpenPacketDialog(reward);
    }

    default void onLoginSuccess(WlkkPacket packet) {
        navigateToMain(packet);
    }
}
