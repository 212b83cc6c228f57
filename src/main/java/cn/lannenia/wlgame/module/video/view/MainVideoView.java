package cn.lannenia.wlgame.module.video.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.VideoBrowseBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.ArrayList;

/** The video feed: its pages of items (videos and draw ads), browse answers, and no network. */
public interface MainVideoView extends BaseView {
    void onVideoListLoaded(ArrayList items, boolean loadMode);

    void onVideoBrowse(VideoBrowseBean infoData);

    void showNoNet();

    default void showEmptyView(int resId) {
        ToastUtil2.show(resId);
    }
}
