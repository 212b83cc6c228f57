/*
 * Tests MainVideoPresent and MainVideoAdapter with a fake MainVideoView that collects loaded items
 * into items and browse answers into browses. The first test pages the feed by reporting play
 * positions near the end of what is loaded, then sends browse reports and checks the gold on the
 * server's user record. The second loads page one, binds two of its entries in a RecyclerView and
 * checks the URLs the video holder and the ad holder are given.
 */
package cn.lannenia.wlgame.module.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.module.main.adapter.MainVideoAdapter;
import cn.lannenia.wlgame.module.main.bean.GameVideoBean;
import cn.lannenia.wlgame.module.main.bean.ReleaseVideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBrowseBean;
import cn.lannenia.wlgame.module.main.present.MainVideoPresent;
import cn.lannenia.wlgame.module.video.view.MainVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video feed's presenter and adapter against the stand-in: pages, draw ads, browse rewards. */
public class VideoFeedTest extends AppTestBase {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    final ArrayList<Object> items = new ArrayList<>();
    final List<VideoBrowseBean> browses = new ArrayList<>();

    final MainVideoView view = new MainVideoView() {
        public Context getContext() { return activity; }
        // Appends every page that arrives and ignores loadMode, so items keeps growing across
        // pages.
        public void onVideoListLoaded(ArrayList list, boolean loadMode) { items.addAll(list); }
        public void onVideoBrowse(VideoBrowseBean bean) { browses.add(bean); }
        public void showNoNet() { }
    };

    HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> p = new HashMap<>();
        // Alternating key and value pairs; values keep their type, so view_len goes out as an
        // Integer.
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        CommonParamsHelper.addCommonParams(activity, p);
        return p;
    }

    @Test
    public void feedPagesToTheEndAndPaysABrowsedVideoOnce() {
        Store.User user = login();
        MainVideoPresent presenter = new MainVideoPresent(view);
        presenter.getVideoList(params("page_no", "1"), false);
        // Page one has ten entries, and its first three are the three video bean kinds.
        waitFor("page 1", () -> items.size() == 10);
        assertTrue(items.get(0) instanceof VideoBean);
        assertTrue(items.get(1) instanceof GameVideoBean);
        assertTrue(items.get(2) instanceof ReleaseVideoBean);
        assertTrue(items.get(4) instanceof ArrayList); // a draw ad slot: kuaima, then toutiao
        // Reporting position 8 of 10 loaded asks for page two; 18 of 20 asks for page three, which
        // has only five entries, for 25 in all.
        presenter.checkCurrentPlayPosition(10, 8);
        waitFor("page 2", () -> items.size() == 20);
        presenter.checkCurrentPlayPosition(20, 18);
        waitFor("page 3", () -> items.size() == 25);

        // A browse report without a video only returns the ring length of 10.
        presenter.videoBrowse(params());
        waitFor("ring length", () -> browses.size() == 1);
        assertEquals(10, browses.get(0).data.getTime_len());
        presenter.videoBrowse(params("video_id", "1", "video_type", "small_video", "view_len", 10));
        presenter.videoBrowse(params("video_id", "1", "video_type", "small_video", "view_len", 10));
        waitFor("browse reports", () -> browses.size() == 3);
        // the two reports of one video go out together: one of them pays
        assertEquals("10", browses.get(1).data.getCoins() + browses.get(2).data.getCoins());
        // The server record confirms a single payment of the video's 10 coins.
        assertEquals(10, user.gold);
    }

    @Test
    public void adapterPlaysTheVideoAndLoadsTheKuaimaDrawAd() {
        login();
        new MainVideoPresent(view).getVideoList(params("page_no", "1"), false);
        waitFor("page 1", () -> items.size() == 10);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MainVideoAdapter adapter = new MainVideoAdapter(activity);
        list.setAdapter(adapter);
        // Binds entries 3 and 4 of page one, so row 0 is a video and row 1 the draw ad slot.
        adapter.setData(new ArrayList<>(items.subList(3, 5)));
        activity.setContentView(list);
        waitFor("video row", () -> list.findViewHolderForAdapterPosition(0) != null);
        MainVideoAdapter.VideoBaseHolder video = (MainVideoAdapter.VideoBaseHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("http://127.0.0.1/video/4.mp4", video.mVideoView.getVideoUri().toString());
        list.scrollToPosition(1); // a row fills the screen
        waitFor("ad row", () -> list.findViewHolderForAdapterPosition(1) != null);
        MainVideoAdapter.VideoKmAdHolder ad = (MainVideoAdapter.VideoKmAdHolder) list.findViewHolderForAdapterPosition(1);
        // The ad's video URI is set after binding, so it is awaited rather than read at once.
        waitFor("kuaima ad", () -> ad.mVideoView.getVideoUri() != null);
        assertEquals("http://127.0.0.1/ad/km-5.mp4", ad.mVideoView.getVideoUri().toString());
    }
}
