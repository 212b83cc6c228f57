/*
 * Loads the feed page by page and turns each answer into one mixed list for the view. getVideoList
 * marks a load as in flight, parses the raw JSON by each entry's type, and on success records the
 * page number and whether that page was empty. checkCurrentPlayPosition reads those fields and
 * asks for the next page only when no load is running and more pages may exist. Each request runs
 * on the io scheduler, answers on the main thread, and is held in one CompositeSubscription.
 */
package cn.lannenia.wlgame.module.main.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.main.bean.DrawAdItemBean;
import cn.lannenia.wlgame.module.main.bean.GameVideoBean;
import cn.lannenia.wlgame.module.main.bean.ReleaseVideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBrowseBean;
import cn.lannenia.wlgame.module.video.view.MainVideoView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The video feed's presenter: loads pages of the feed (small, game and released videos, and draw
 * ad slots as lists of ads), the next page when the played item nears the end, and browse reports.
 */
public class MainVideoPresent implements BasePresenter {
    private final MainVideoView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Gson gson = new Gson();
    /**
     * Holds the last page number that loaded successfully. It starts at 1, so the first check asks
     * for page 2.
     */
    private int page = 1;
    /**
     * Stays true from a request's start until its answer or error arrives, so scrolling cannot
     * start a second load meanwhile.
     */
    private boolean loading;
    /**
     * Set by each successful load. It is true when the page parsed into no items and false again
     * once a later page returns some.
     */
    private boolean lastPage;

    public MainVideoPresent(MainVideoView view) {
        this.view = view;
    }

    @Override
    public void clear() {
        // clear() unsubscribes the pending requests but leaves the CompositeSubscription usable,
        // so later requests still run.
        subscriptions.clear();
    }

    public void getVideoList(HashMap<String, Object> param, boolean loadMode) {
        loading = true;
        // param must hold page_no as a number or numeric string, such as 3 or "3". It is read back
        // so the page is recorded only when its answer succeeds.
        int pageNo = Integer.parseInt(String.valueOf(param.get("page_no")));
        Subscription s = ApiClient.getInstance().get(ApiConstants.VIDEO_LIST, param, JsonObject.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    loading = false;
                    // A status other than 1000, or data that is not an array, is treated the same
                    // as a network error.
                    if (json.get("status").getAsInt() != 1000 || !json.get("data").isJsonArray()) {
                        view.showNoNet();
                        return;
                    }
                    ArrayList<Object> items = parse(json);
                    // The page number moves only on success. For example, if loading page 3 fails,
                    // page stays at 2 and the next check asks for page 3 again.
                    page = pageNo;
                    // An empty page ends paging. That includes a page whose entries were all of
                    // unknown types, since those are skipped.
                    lastPage = items.isEmpty();
                    view.onVideoListLoaded(items, loadMode);
                }, e -> {
                    loading = false;
                    view.showNoNet();
                });
        subscriptions.add(s);
    }

    /**
     * Each data element is an object with a type and a data field. Small, game and released videos
     * become their own beans. An ad entry becomes a single item holding a whole list of
     * DrawAdItemBean. Any other type is skipped, so the item list can be shorter than the data
     * array.
     */
    private ArrayList<Object> parse(JsonObject json) {
        ArrayList<Object> items = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString();
            JsonElement data = o.get("data");
            if ("small_video".equals(type)) {
                items.add(gson.fromJson(data, VideoBean.class));
            } else if ("game_video".equals(type)) {
                items.add(gson.fromJson(data, GameVideoBean.class));
            } else if ("release_video".equals(type)) {
                items.add(gson.fromJson(data, ReleaseVideoBean.class));
            } else if ("ad".equals(type)) {
                ArrayList<DrawAdItemBean> ads = gson.fromJson(data, new TypeToken<ArrayList<DrawAdItemBean>>() {
                }.getType());
                // An ad entry with no ads adds nothing, so the view is never handed an empty ad
                // list.
                if (!ads.isEmpty()) {
                    items.add(ads);
                }
            }
        }
        return items;
    }

    /** Loads the next page once the played item is the last but one of those loaded. */
    public void checkCurrentPlayPosition(int itemCount, int currentPosition) {
        // For example, with 10 items loaded, positions 8 and 9 start the next load, while position
        // 7 does not because 7 is less than 8.
        if (loading || lastPage || currentPosition < itemCount - 2) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        // The page number is sent as a string, which the parseInt in getVideoList reads back.
        param.put("page_no", String.valueOf(page + 1));
        CommonParamsHelper.addCommonParams(view.getContext(), param);
        getVideoList(param, true);
    }

    public void videoBrowse(HashMap<String, Object> param) {
        Subscription s = ApiClient.getInstance().post(ApiConstants.VIDEO_BROWSE, param, VideoBrowseBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> view.onVideoBrowse(bean.status == 1000 ? bean : null),
                        e -> view.onVideoBrowse(null));
        subscriptions.add(s);
    }
}
