/*
 * Adapts the game share dialog's callbacks to MainTaskFragment: picking a game on a channel hands
 * both to shareGame, and closing the dialog needs no action.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import cn.lannenia.wlgame.component.dialog.GameShareDialog;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;

/** The game share dialog's pick: shares the picked game on the picked channel. */
class ShareDialogListener implements GameShareDialog.GameShareResultListener {
    private final MainTaskFragment fragment;

    ShareDialogListener(MainTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(int location, RecommendGameListBean.RecommendGameList.RecommendGameListItemBean bean, RecommendGameListBean gameListBean) {
        // shareGame takes the list first, then the channel position and the picked game, so the
        // arguments are reordered here.
        fragment.shareGame(gameListBean, location, bean);
    }

    @Override
    public void onClose() {
    }
}
