/*
 * Receives the parsed list or an error signal from MessagePresent, and the list holds MessageItem
 * subclasses.
 */
package cn.lannenia.wlgame.module.accountmanage.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

import java.util.ArrayList;

public interface MessageView extends BaseView {
    @Override
    Context getContext();
    void showMessageList(ArrayList messageItemList);
    void showMessageError();
}
