package cn.lannenia.wlgame.module.account.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.login.bean.WlkkPacket;

/**
 * View of the phone login screen. The presenter's names are joined to the screen's.
 */
public interface InputPhoneView extends BaseView {
    void finishWithPacket(WlkkPacket packet);

    void onPhoneValidated(boolean ok);

    void resetGetCodeButton();

    void startCodeCountdown();

    default void onLoginSuccess(WlkkPacket packet) {
        finishWithPacket(packet);
    }

    default void setPhoneValid(boolean ok) {
        onPhoneValidated(ok);
    }

    default void onCodeFailed() {
        resetGetCodeButton();
    }

    default void onCodeSent() {
        startCodeCountdown();
    }
}
