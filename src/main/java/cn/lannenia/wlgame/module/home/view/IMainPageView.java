/*
 * Callbacks through which the home page receives its configuration, the unread message count and
 * the version info; only the configuration has an error call.
 */
package cn.lannenia.wlgame.module.home.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.HomePageConBean;
import cn.lannenia.wlgame.module.main.bean.MsgCountBean;
import cn.lannenia.wlgame.module.main.bean.UpdateVersionBean;

/**
 * The home page as MainPagePresent reports to it.
 */
public interface IMainPageView extends BaseView {
    void showHomePage(HomePageConBean bean);

    void showHomePageError();

    void showMsgCount(MsgCountBean bean);

    void showVersion(UpdateVersionBean bean);
}
