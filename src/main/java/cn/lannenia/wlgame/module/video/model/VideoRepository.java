/*
 * Requests video details for a map of query parameters and hands the resulting VideoBean list to a
 * callback on the main thread.
 */
package cn.lannenia.wlgame.module.video.model;

import android.content.Context;

import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Fetches the details (fresh play address) of feed videos by id. */
public class VideoRepository {
    private final Context context;

    public VideoRepository(Context context) {
        this.context = context;
    }

    public interface VideoInfoCallback {
        void onVideoInfo(List<VideoBean> videos);
    }

    public static class VideoInfoBean extends BaseBean {
        public List<VideoBean> data;
    }

    /**
     * The request runs on the IO scheduler and the callback on the Android main thread. The
     * callback receives the data only when status is 1000, and null for any other status or a
     * failed request, so callers must check for null.
     */
    public void requestVideoInfo(Map params, VideoInfoCallback callback) {
        ApiClient.getInstance().get(ApiConstants.VIDEO_INFO, params, VideoInfoBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onVideoInfo(bean.status == 1000 ? bean.data : null),
                        e -> callback.onVideoInfo(null));
    }
}
