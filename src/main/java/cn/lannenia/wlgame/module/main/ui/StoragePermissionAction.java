/*
 * Handles the answer to a storage permission request. If granted, it takes the first visible item
 * of the fragment's list, picks its cover URL by bean type and starts a DownloadTask for it; if
 * refused, it only shows a toast. It reads fragment.recyclerView, so that view must already exist.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.support.v7.widget.LinearLayoutManager;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.adapter.MainVideoAdapter;
import cn.lannenia.wlgame.module.main.bean.GameVideoBean;
import cn.lannenia.wlgame.module.main.bean.ReleaseVideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.task.download.DownloadTask;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action1;

/**
 * The storage permission's answer for sharing a video: granted, the cover of the video in view is
 * saved (downloaded into the Downloads folder); refused, the user is told the share needs it.
 */
class StoragePermissionAction implements Action1<Boolean> {
    /**
     * This is static, so all instances share one thread: downloads queue and run one at a time in
     * start order.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();
    final MainVideoFragment fragment;
    final int channel;

    StoragePermissionAction(MainVideoFragment fragment, int channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void call(Boolean granted) {
        if (!granted) {
            ToastUtil2.show(R.string.homepage_txt_need_storage);
            return;
        }
        MainVideoAdapter adapter = (MainVideoAdapter) fragment.recyclerView.getAdapter();
        int position = ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition is -1 when nothing is laid out, for example an empty feed.
        // That value, or a position past the end, stops here.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        Object item = adapter.getDataList().get(position);
        // Any other item type gives a null cover.
        String cover = item instanceof VideoBean ? ((VideoBean) item).img_url
                : item instanceof GameVideoBean ? ((GameVideoBean) item).img_url
                : item instanceof ReleaseVideoBean ? ((ReleaseVideoBean) item).cover_url : null;
        if (!StringUtils.isEmpty(cover)) {
            new DownloadTask().executeOnExecutor(DOWNLOAD_EXECUTOR, cover);
        }
    }
}
