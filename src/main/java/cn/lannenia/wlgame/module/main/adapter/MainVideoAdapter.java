/*
 * Feeds a list of items that mixes plain videos, game videos, released videos and two kinds of
 * draw-feed ads. It picks a holder class for each item from the runtime type of its data object.
 * onCreateViewHolder and onBindViewHolder both branch on getItemViewType. Each bind method fills
 * the holder's views, wires the like, share and play buttons, and hands tap gestures to a
 * HeartRelativeLayout listener. Video holders are kept in three lists so pauseAllVideos can stop
 * them, and ads are loaded lazily and cached on their DrawAdItemBean. Holders read currentPosition
 * and report play state to selectListener only for the item at that position.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.common.BitmapImageSpan;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.common.ad.kuaima.KuaiMaAdLoader;
import cn.lannenia.wlgame.common.ad.toutiao.TtAdLoader;
import cn.lannenia.wlgame.component.adapter.holder.CommonRecyclerViewHolder;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.video.model.VideoRepository;
import cn.lannenia.wlgame.module.main.bean.DrawAdItemBean;
import cn.lannenia.wlgame.module.main.bean.GameVideoBean;
import cn.lannenia.wlgame.module.main.bean.ReleaseVideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.module.main.helper.CountDownTimer2;
import cn.lannenia.wlgame.module.main.helper.GameLaunchHelper;
import cn.lannenia.wlgame.other.ad.abbean.AdContent;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.widget.HeartRelativeLayout;
import cn.lannenia.wlgame.other.widget.VideoPlayView;
import cn.lannenia.wlgame.utils.StringUtils;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import video.movieous.droid.player.core.video.scale.ScaleType;

public class MainVideoAdapter extends CommonRecyclerAdapter<Object> {
    /**
     * These view type ids only need to differ from each other. getItemViewType returns them, and
     * both onCreateViewHolder and onBindViewHolder branch on them.
     */
    private static final int TYPE_VIDEO = 0x100;
    private static final int TYPE_TT_AD = 0x101;
    private static final int TYPE_GAME = 0x102;
    private static final int TYPE_RELEASE = 0x103;
    private static final int TYPE_KM_AD = 0x104;
    private VideoRepository videoRepository;
    /**
     * Position of the item treated as current, set through setCurrentPosition. Holders compare it
     * with their adapter position before forwarding play-state changes to selectListener.
     */
    int currentPosition;
    OnVideoActionListener actionListener;
    /**
     * Holders that have been bound to a playable item, kept so pauseAllVideos can reach their
     * players. Each bind appends, so a recycled holder can appear more than once.
     */
    private List<VideoPlayHolder> videoHolders = new ArrayList<>();
    private List<GameVideoPlayHolder> gameHolders = new ArrayList<>();
    private List<ReleaseVideoHolder> releaseHolders = new ArrayList<>();
    VideoSelectListener selectListener;
    Activity activity;

    public MainVideoAdapter(Activity context) {
        super(context);
        activity = context;
        // The repository backs loadVideoInfo, which requests details for plain videos that arrive
        // without a play URL.
        videoRepository = new VideoRepository(context);
    }

    /**
     * Callbacks to the hosting screen. Share buttons call onShareRequested, and the release item's
     * play-now button calls onJumpRequested. Single taps on plain, game and release videos call
     * onPlaybackChanged with the new playing state.
     */
    public interface OnVideoActionListener {
        void onPauseRequested();

        void onShareRequested();

        void onJumpRequested(String jumpType, String androidUrl);

        void onPlaybackChanged(boolean isPlaying);
    }

    @Override
    public int getItemViewType(int position) {
        // Plain videos are VideoBean, ads arrive as an ArrayList whose first element is a
        // DrawAdItemBean, and released videos are ReleaseVideoBean. An ad list must be non-empty
        // with a non-null master enum, since get(0) and contains are called on them.
        if (getDataList().get(position) instanceof VideoBean) {
            return TYPE_VIDEO;
        } else if (getDataList().get(position) instanceof ArrayList) {
            // Any master enum containing TOUTIAO selects the TT ad holder, and every other value
            // falls to the KuaiMa ad holder.
            if (((DrawAdItemBean) ((ArrayList) getDataList().get(position)).get(0)).getMaster_enum().contains("TOUTIAO")) {
                return TYPE_TT_AD;
            } else {
                return TYPE_KM_AD;
            }
        } else if (getDataList().get(position) instanceof ReleaseVideoBean) {
            return TYPE_RELEASE;
        }
        // Anything else, not only GameVideoBean, is treated as a game, and onBindViewHolder then
        // casts it to GameVideoBean.
        return TYPE_GAME;
    }

    /**
     * Pauses the remembered plain, game and release players. Ad holders are not in these lists and
     * are not paused here.
     */
    public void pauseAllVideos() {
        // An exception from any holder ends the loops silently, so players after it in the lists
        // are left as they were.
        try {
            for (VideoPlayHolder holder : videoHolders) {
                holder.mVideoView.pauseVideo();
            }
            for (GameVideoPlayHolder holder : gameHolders) {
                holder.mVideoView.pauseVideo();
            }
            for (ReleaseVideoHolder holder : releaseHolders) {
                holder.mVideoView.pauseVideo();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data, so each cast below matches the holder class
        // onCreateViewHolder built only while the item at this position keeps the same type.
        int type = getItemViewType(position);
        if (type == TYPE_TT_AD) {
            bindTtAdList((VideoTtAdHolder) holder, (ArrayList) getDataList().get(position), position);
        } else if (type == TYPE_VIDEO) {
            bindVideo((VideoPlayHolder) holder, (VideoBean) getDataList().get(position), position);
        } else if (type == TYPE_GAME) {
            bindGameVideo((GameVideoPlayHolder) holder, (GameVideoBean) getDataList().get(position), position);
        } else if (type == TYPE_RELEASE) {
            bindReleaseVideo((ReleaseVideoHolder) holder, (ReleaseVideoBean) getDataList().get(position), position);
        } else if (type == TYPE_KM_AD) {
            bindKmAdList((VideoKmAdHolder) holder, (ArrayList) getDataList().get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoPlayHolder(inflater.inflate(R.layout.item_video_play_view, parent, false), itemEventListener);
        } else if (viewType == TYPE_TT_AD) {
            return new VideoTtAdHolder(inflater.inflate(R.layout.item_video_tt_ad_view, parent, false), itemEventListener);
        } else if (viewType == TYPE_RELEASE) {
            // Released videos and game videos inflate the same layout, which is why their holders
            // and bindings share field names.
            return new ReleaseVideoHolder(inflater.inflate(R.layout.item_game_play_video, parent, false), itemEventListener);
        } else if (viewType == TYPE_KM_AD) {
            return new VideoKmAdHolder(inflater.inflate(R.layout.item_video_km_ad_view, parent, false), itemEventListener);
        }
        // Any unmatched view type, in practice TYPE_GAME, gets the game holder.
        return new GameVideoPlayHolder(inflater.inflate(R.layout.item_game_play_video, parent, false), itemEventListener);
    }

    public void setActionListener(OnVideoActionListener listener) {
        actionListener = listener;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Binds a released video in this order: source and player options, the optional play-now
     * button, cover, share and like controls, and then the gesture listener. A null holder, bean
     * or video URL makes it return before touching the holder.
     */
    private void bindReleaseVideo(ReleaseVideoHolder holder, ReleaseVideoBean videoBean, final int position) {
        if (holder == null || videoBean == null || videoBean == null) {
            return;
        }

        String playUrl = videoBean.video_url;
        if (playUrl == null) {
            return;
        }

        holder.mVideoView.setVideoPath(playUrl);
        // Registered so pauseAllVideos can stop this player later.
        releaseHolders.add(holder);
        holder.mVideoView.setHideProgress(false);
        holder.mVideoView.setRepeatMode(2);
        holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
      // An empty button name hides play-now entirely. Otherwise the button shows the name as its
      // label.
      if(StringUtils.isEmpty(videoBean.btn_name)){
          holder.tv_play_now.setVisibility(View.GONE);
      }else {
          holder.tv_play_now.setVisibility(View.VISIBLE);
          holder.tv_play_now.setText(""+videoBean.btn_name);
      }

        holder.tv_game_title.setText(videoBean.title);
        // screen_direction must be non-null. A value containing VERTICAL crops video and cover to
        // fill the view. Any other value fits the whole frame inside the view, so nothing is cut
        // off.
        if (videoBean.screen_direction.contains("VERTICAL")) {
            holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
            holder.mVideoView.setCover(videoBean.cover_url, ImageView.ScaleType.CENTER_CROP, true);
        } else {
            holder.mVideoView.setScaleType(ScaleType.FIT_CENTER);
            holder.mVideoView.setCover(videoBean.cover_url, ImageView.ScaleType.FIT_CENTER, true);
        }

        // The jump is forwarded only when the item has a jumper type and a listener is set.
        // android_url is passed as given.
        holder.tv_play_now.setOnClickListener((view) -> {
            if (!StringUtils.isEmpty(videoBean.jumper_type)) {
                if (actionListener != null) {
                    actionListener.onJumpRequested(videoBean.jumper_type, videoBean.android_url);
                }
            }
        });

        holder.img_share.setOnClickListener((view) -> {
            if (actionListener != null) {
                actionListener.onShareRequested();
            }
        });

        holder.tv_like_number.setText("" + videoBean.like_num);
        holder.tv_share_number.setText("" + videoBean.share_num);
        if (videoBean.isLikeClick) {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
        } else {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
        }

        // Toggles the like locally without changing like_num, so the shown count is like_num + 1
        // while liked and like_num otherwise. With like_num 10, a first tap shows 11 and a second
        // tap shows 10 again. Each tap reports the same statistics event, with icon_type 0 for
        // like and 1 for unlike, and from set to button.
        holder.img_like.setOnClickListener((view) -> {
            if (!videoBean.isLikeClick) {
                videoBean.isLikeClick = true;
                holder.tv_like_number.setText("" + (videoBean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                videoBean.isLikeClick = false;
                holder.tv_like_number.setText("" + videoBean.like_num);
                holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "1");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Double taps are enabled so ReleaseTouchListener can like by gesture; the ad binds turn
        // them off.
        holder.mHeartLayout.setEnableDoubleClick(true);
        holder.mHeartLayout.setTouchListener(new ReleaseTouchListener(videoBean, holder));
    }

    /**
     * bind快玛广告到视频
     *
     * @param holder
     * @param drawAdItemBean
     */
    final void bindKuaiMaAd(VideoKmAdHolder holder, DrawAdItemBean drawAdItemBean) {
        // Reads only the first ad, that ad's first element and that element's first video. The
        // whole bind sits in one try, so any exception, such as an empty ads list or a null
        // creative, silently stops it at that step and leaves the fields set so far.
        try {
            // The KuaiMa ad reacts to single taps only: KmAdTouchListener ignores double taps and
            // never reports playback to actionListener.
            holder.mHeartLayout.setEnableDoubleClick(false);
            holder.mHeartLayout.setTouchListener(new KmAdTouchListener(drawAdItemBean, holder));
            AdData mETKuaiMaAdData = drawAdItemBean.mETKuaiMaAdData;
            // Ads hide the progress bar and use repeat mode 0. Feed videos show progress and use
            // mode 2.
            holder.mVideoView.setHideProgress(true);
            holder.mVideoView.setRepeatMode(0);

            // Marks the holder as showing a KuaiMa ad; bindDrawAdItem sets it back to false when
            // this holder type shows a TT ad instead.
            holder.isKuaiMaAd = true;
            holder.mAdTitleTxt.setText(mETKuaiMaAdData.adResponse.ads.get(0).creative.title);
            holder.mTitleTxt.setText(mETKuaiMaAdData.adResponse.ads.get(0).creative.description);
            holder.mVideoView.setVideoPath(((AdContent.VideoItem) mETKuaiMaAdData.adResponse.ads.get(0).creative.elements.get(0).content.videos.get(0)).media.url);

            if (StringUtils.isEmpty(mETKuaiMaAdData.iconUrl)) {
                holder.mAdIconImg.setVisibility(View.GONE);
            } else {
                holder.mAdIconImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mETKuaiMaAdData.iconUrl, holder.mAdIconImg);
            }
            // An empty button text falls back to the today_detail_txt string resource.
            holder.mAdActionTxt.setText(StringUtils.isEmpty(mETKuaiMaAdData.adResponse.ads.get(0).creative.elements.get(0).content.buttonText) ? context.getResources().getString(R.string.today_detail_txt) : mETKuaiMaAdData.adResponse.ads.get(0).creative.elements.get(0).content.buttonText);

            // An orientation of exactly 2 gets the cropping used for vertical feed videos. Any
            // other value fits the frame.
            if (mETKuaiMaAdData.orientation == 2) {
                holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
                holder.mVideoView.setCover(mETKuaiMaAdData.adResponse.ads.get(0).creative.coverUrl, ImageView.ScaleType.CENTER_CROP, true);
            } else {
                holder.mVideoView.setScaleType(ScaleType.FIT_CENTER);
                holder.mVideoView.setCover(mETKuaiMaAdData.adResponse.ads.get(0).creative.coverUrl, ImageView.ScaleType.FIT_CENTER, true);
            }

            holder.mAdActionTxt.setVisibility(View.VISIBLE);
            holder.mAdTitleTxt.setVisibility(View.VISIBLE);
            // The KuaiMa ad plays in mVideoView, so the container for a TT ad's own view is
            // hidden; bindDrawAdItem shows it again.
            holder.mVideoAdLayout.setVisibility(View.GONE);
            holder.mVideoBottomView.setVisibility(View.VISIBLE);
            holder.mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
            holder.mTitleTxt.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.common_len_30px), 0);

            // Reset on each bind so a recycled holder does not keep the previous ad's completed
            // flag.
            holder.adCompleted = false;
            // Both listener objects are given this adapter and the ad data, and the playback
            // listener also gets the holder.
            holder.mAdActionTxt.setOnClickListener(new DrawAdClickListener(this, drawAdItemBean, mETKuaiMaAdData));
            holder.mVideoView.setVideoPlayListener(new VideoAdPlaybackListener(this, mETKuaiMaAdData, holder));
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds a game video much like bindReleaseVideo, with two differences: the cover comes from
     * img_url, and play-now always launches the game instead of going through actionListener. A
     * null holder, bean or play URL returns early.
     */
    private void bindGameVideo(GameVideoPlayHolder holder, GameVideoBean videoBean, final int position) {
        if (holder == null || videoBean == null || videoBean == null) {
            return;
        }

        String playUrl = videoBean.play_url;
        if (playUrl == null) {
            return;
        }

        holder.mVideoView.setVideoPath(playUrl);
        gameHolders.add(holder);
        holder.mVideoView.setHideProgress(false);
        holder.mVideoView.setRepeatMode(2);
        holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
        if (videoBean.screen_direction.contains("VERTICAL")) {
            holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
            holder.mVideoView.setCover(videoBean.img_url, ImageView.ScaleType.CENTER_CROP, true);
        } else {
            holder.mVideoView.setScaleType(ScaleType.FIT_CENTER);
            holder.mVideoView.setCover(videoBean.img_url, ImageView.ScaleType.FIT_CENTER, true);
        }
        holder.tv_game_title.setText(videoBean.title);

        // Launches the game with its URL, id and screen direction, then reports the launch with
        // from set to the game id. A JSON failure only prints a trace, after the game has already
        // been started.
        holder.tv_play_now.setOnClickListener((view) -> {
            GameLaunchHelper.launchGame(activity, videoBean.game_url, videoBean.game_id, videoBean.screen_direction);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("from", videoBean.game_id);
                StatisticsReporter.report(activity, -3002, 11, "", jsonObject.toString(), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        holder.img_share.setOnClickListener((view) -> {
            if (actionListener != null) {
                actionListener.onShareRequested();
            }
        });

        holder.tv_like_number.setText("" + videoBean.like_num);
        holder.tv_share_number.setText("" + videoBean.share_num);
        if (videoBean.isLikeClick) {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
        } else {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
        }

        // Same local like toggle as for released videos: the shown count is like_num + 1 while
        // liked and like_num otherwise.
        holder.img_like.setOnClickListener((view) -> {
            if (!videoBean.isLikeClick) {
                videoBean.isLikeClick = true;
                holder.tv_like_number.setText("" + (videoBean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                videoBean.isLikeClick = false;
                holder.tv_like_number.setText("" + videoBean.like_num);
                holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "1");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.mHeartLayout.setEnableDoubleClick(true);
        holder.mHeartLayout.setTouchListener(new GameTouchListener(videoBean, holder));
    }

    /**
     * Binds a plain feed video. Unlike the other binds, it does not give up when the play URL is
     * empty: it requests video info instead and still sets up the title, cover and controls.
     */
    private void bindVideo(VideoPlayHolder holder, VideoBean videoBean, final int position) {
        if (holder == null || videoBean == null) {
            return;
        }

        // Clears the retry flag so that, for this bind, onPlayError can ask for video info once.
        holder.setInfoRequested(false);
        String title;
        // The title must be non-null. Titles of 20 or more characters are cut to their first 19
        // plus an ellipsis, so a 25-character title shows 19 characters and then "...", while a
        // 19-character title is shown whole.
        if (videoBean.title.length() >= 20) {
            title = videoBean.title.substring(0, 19) + "...";
        } else
            title = videoBean.title;

        holder.tv_title.setText(title);

        // Without a play URL no path is set here; loadVideoInfo requests the item's info through
        // videoRepository instead.
        if (StringUtils.isEmpty(videoBean.play_url)) {
            holder.loadVideoInfo(videoBean);
        } else {
            holder.mVideoView.setVideoPath(videoBean.play_url);
        }

        // Registered even while the URL is still pending, so pauseAllVideos reaches this holder
        // either way.
        videoHolders.add(holder);
        if (videoBean.screen_direction.contains("VERTICAL")) {
            holder.mVideoView.setScaleType(ScaleType.CENTER_CROP);
            holder.mVideoView.setCover(videoBean.img_url, ImageView.ScaleType.CENTER_CROP, true);
        } else {
            holder.mVideoView.setScaleType(ScaleType.FIT_CENTER);
            holder.mVideoView.setCover(videoBean.img_url, ImageView.ScaleType.FIT_CENTER, true);
        }

        holder.mVideoView.setHideProgress(false);
        holder.tv_like_number.setText("" + videoBean.like_num);
        holder.tv_share_number.setText("" + videoBean.share_num);
        if (videoBean.isLikeClick) {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
        } else {
            holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
        }
        holder.img_share.setOnClickListener((view) -> {
            if (actionListener != null)
                actionListener.onShareRequested();
        });
        holder.mVideoView.setRepeatMode(2);

        holder.mHeartLayout.setEnableDoubleClick(true);
        holder.img_like.setOnClickListener((view) -> {
            if (!videoBean.isLikeClick) {
                videoBean.isLikeClick = true;
                holder.tv_like_number.setText("" + (videoBean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                videoBean.isLikeClick = false;
                holder.tv_like_number.setText("" + videoBean.like_num);
                holder.img_like.setImageResource(R.drawable.icon_dianzan_normal);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "1");
                    jsonObject.put("from", "button");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        holder.mHeartLayout.setTouchListener(new VideoTouchListener(videoBean, holder));
    }

    /**
     * bind快玛广告到视频信息流上
     *
     * @param holder holder
     */
    private void bindKmAdList(VideoKmAdHolder holder, ArrayList adItemBeans, final int position) {
        // A DrawAdItemBean that already holds KuaiMa data is bound at once. Otherwise a loader
        // fetches the data by ad id, and DrawAdLoadListener, given the adapter, bean, holder and
        // list, takes over. A null holder or list, or an empty list, binds nothing.
        if (holder != null && adItemBeans != null && adItemBeans.size() > 0) {
            DrawAdItemBean drawAdItemBean = (DrawAdItemBean) adItemBeans.get(0);
            KuaiMaAdLoader kuaiMaAdLoader;
            if (drawAdItemBean.mETKuaiMaAdData != null) {
                bindKuaiMaAd(holder, drawAdItemBean);
            } else {
                // The adapter's context must be a BaseActivity, since the cast fails for any other
                // Activity. The ad id is turned into a string by concatenation.
                kuaiMaAdLoader = new KuaiMaAdLoader((BaseActivity) context, new DrawAdLoadListener(this, drawAdItemBean, holder, adItemBeans));
                kuaiMaAdLoader.loadAd(drawAdItemBean.getAd_id() + "");
            }
        }
    }

    /**
     * bind穿山甲广告到视频信息流上
     *
     * @param holder holder
     */
    private void bindTtAdList(VideoTtAdHolder holder, ArrayList adItemBeans, int position) {
        // Double taps are disabled first, whether or not the ad is cached, so taps on the ad never
        // count as a like.
        if (holder != null && adItemBeans != null && adItemBeans.size() > 0) {
            holder.mHeartLayout.setEnableDoubleClick(false);
            DrawAdItemBean drawAdItemBean = (DrawAdItemBean) adItemBeans.get(0);
            // The first bind loads the TT draw ad and stores it on the bean, so later binds of the
            // same item reuse it instead of loading again. The callback binds into the holder
            // captured at this call.
            if (drawAdItemBean.mDrawFeedAd == null) {
                TtAdLoader slotAdLoader = new TtAdLoader(activity);
                slotAdLoader.setAdLoadListener(drawFeedAd -> {
                    drawAdItemBean.mDrawFeedAd = drawFeedAd;
                    holder.bindAd(drawAdItemBean.mDrawFeedAd, drawAdItemBean.getAd_id());
                });
                slotAdLoader.loadAd(drawAdItemBean.getAd_id());
            } else {
                holder.bindAd(drawAdItemBean.mDrawFeedAd, drawAdItemBean.getAd_id());
            }
            // These are shown immediately, even while an uncached ad is still loading.
            holder.mAdActionTxt.setVisibility(View.VISIBLE);
            holder.mAdTitleTxt.setVisibility(View.VISIBLE);
            holder.mVideoBottomView.setVisibility(View.VISIBLE);
            holder.mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
        }
    }

    /**
     * Shows a TT draw ad in a KuaiMa ad holder, taking the ad from the bean's cache or loading and
     * caching it first. The container is made visible only when a load is needed, and isKuaiMaAd
     * is cleared before each bindDrawAd. A null holder or bean does nothing.
     */
    void bindDrawAdItem(VideoKmAdHolder holder, DrawAdItemBean drawAdItemBean) {
        if (holder != null && drawAdItemBean != null) {
            holder.mHeartLayout.setEnableDoubleClick(false);
            if (drawAdItemBean.mDrawFeedAd == null) {
                holder.mVideoAdLayout.setVisibility(View.VISIBLE);
                TtAdLoader slotAdLoader = new TtAdLoader(activity);
                slotAdLoader.setAdLoadListener(drawFeedAd -> {
                    drawAdItemBean.mDrawFeedAd = drawFeedAd;
                    holder.isKuaiMaAd = false;
                    holder.bindDrawAd(drawAdItemBean.mDrawFeedAd);
                });
                slotAdLoader.loadAd(drawAdItemBean.getAd_id());
            } else {
                holder.isKuaiMaAd = false;
                holder.bindDrawAd(drawAdItemBean.mDrawFeedAd);
            }
            holder.mAdActionTxt.setVisibility(View.VISIBLE);
            holder.mAdTitleTxt.setVisibility(View.VISIBLE);
            holder.mVideoBottomView.setVisibility(View.VISIBLE);
            holder.mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
        }
    }

    /**
     * Gesture handler for plain videos: a single tap toggles playback and reports the resulting
     * state, and a double tap only ever likes. Unlike the like button, a double tap on an already
     * liked video does nothing, and its report says from video.
     */
    class VideoTouchListener implements HeartRelativeLayout.HeartTouchListener {
        private VideoBean bean;
        private VideoPlayHolder holder;

        public VideoTouchListener(VideoBean bean, VideoPlayHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onSingleTap() {
            if (holder != null && holder.mVideoView != null) {
                holder.mVideoView.togglePlay();
                if (actionListener != null) {
                    actionListener.onPlaybackChanged(holder.mVideoView.isPlaying);
                }
            }
        }

        @Override
        public void onDoubleTap() {
            if (!bean.isLikeClick) {
                bean.isLikeClick = true;
                holder.tv_like_number.setText("" + (bean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "video");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same gestures as VideoTouchListener, applied to a game video's bean and holder.
     */
    class GameTouchListener implements HeartRelativeLayout.HeartTouchListener {
        private GameVideoBean bean;
        private GameVideoPlayHolder holder;

        public GameTouchListener(GameVideoBean bean, GameVideoPlayHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onSingleTap() {
            if (holder != null && holder.mVideoView != null) {
                holder.mVideoView.togglePlay();
                if (actionListener != null) {
                    actionListener.onPlaybackChanged(holder.mVideoView.isPlaying);
                }
            }
        }

        @Override
        public void onDoubleTap() {

            if (!bean.isLikeClick) {
                bean.isLikeClick = true;
                holder.tv_like_number.setText("" + (bean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "video");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same gestures as VideoTouchListener, applied to a released video's bean and holder.
     */
    class ReleaseTouchListener implements HeartRelativeLayout.HeartTouchListener {
        private ReleaseVideoBean bean;
        private ReleaseVideoHolder holder;

        public ReleaseTouchListener(ReleaseVideoBean bean, ReleaseVideoHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onSingleTap() {
            if (holder != null && holder.mVideoView != null) {
                holder.mVideoView.togglePlay();
                if (actionListener != null) {
                    actionListener.onPlaybackChanged(holder.mVideoView.isPlaying);
                }
            }
        }

        @Override
        public void onDoubleTap() {

            if (!bean.isLikeClick) {
                bean.isLikeClick = true;
                holder.tv_like_number.setText("" + (bean.like_num + 1));
                holder.img_like.setImageResource(R.drawable.icon_dianzan_sel);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("icon_type", "0");
                    jsonObject.put("from", "video");
                    StatisticsReporter.report(activity, -3004, 11, "", jsonObject.toString(), "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A single tap toggles the ad video and nothing is reported to actionListener. Double taps are
     * ignored, matching the setEnableDoubleClick(false) call in bindKuaiMaAd.
     */
    class KmAdTouchListener implements HeartRelativeLayout.HeartTouchListener {
        private DrawAdItemBean bean;
        private VideoKmAdHolder holder;

        public KmAdTouchListener(DrawAdItemBean bean, VideoKmAdHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onSingleTap() {
            if (holder != null && holder.mVideoView != null) {
                holder.mVideoView.togglePlay();
            }
        }

        @Override
        public void onDoubleTap() {

        }
    }

    /**
     * Common base that carries the player view. The binding looks the player up optionally, so it
     * may be null. Every subclass except VideoTtAdHolder calls into it in its constructor, so
     * their layouts must contain video_player.
     */
    public class VideoBaseHolder extends CommonRecyclerViewHolder {
        @Nullable
        @BindView(R.id.video_player)
        public VideoPlayView mVideoView;

        public VideoBaseHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
        }
    }

    /**
     * Holder for plain videos that also handles player errors: the first error after a bind
     * refetches the item's info. Play-state changes are forwarded only for the current item.
     */
    public class VideoPlayHolder extends VideoBaseHolder implements VideoPlayView.ErrorListener, VideoPlayView.PlayStateListener {
        @BindView(R.id.tv_like_number)
        TextView tv_like_number;
        @BindView(R.id.tv_share_number)
        TextView tv_share_number;
        @BindView(R.id.img_like)
        ImageView img_like;
        @BindView(R.id.img_share)
        ImageView img_share;
        @BindView(R.id.video_heart_layout)
        HeartRelativeLayout mHeartLayout;
        @BindView(R.id.tv_title)
        TextView tv_title;
        private boolean infoRequested;

        public VideoPlayHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
            // ButterKnife.bind fills the fields, so the player listeners can only be set after it.
            ButterKnife.bind(this, itemView);
            mVideoView.setPlayErrorListener(this);
            infoRequested = false;
            mVideoView.setPreparedListener(this);
        }

        /**
         * 加载视频信息
         *
         * @param videoBean video
         */
        public void loadVideoInfo(VideoBean videoBean) {
            // Sends the item id as item_ids, plus the common request params. VideoInfoListener
            // receives this holder and the bean along with the response.
            HashMap map = new HashMap();
            map.put("item_ids", "" + videoBean.item_id);
            CommonParamsHelper.addCommonParams(MainVideoAdapter.this.getContext(), map);
            videoRepository.requestVideoInfo(map, new VideoInfoListener(this, videoBean));
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) {
            // Only the holder at currentPosition reports to selectListener, so play-state changes
            // from other bound holders are ignored.
            if (selectListener != null && currentPosition == getAdapterPosition()) {
                selectListener.onSelectedChanged(isPlay);
            }
        }

        public void setInfoRequested(boolean infoRequested) {
            this.infoRequested = infoRequested;
        }

        @Override
        public void onPlayError() {
            // The flag limits this to one info request per bind. The position check skips the
            // request when the holder has no valid adapter position, such as -1 after removal, or
            // when the position points past the data.
            if (!infoRequested) {
                infoRequested = true;
                if (getAdapterPosition() >= 0 && getAdapterPosition() < getDataList().size())
                    loadVideoInfo((VideoBean) getDataList().get(getAdapterPosition()));
            }
        }
    }

    /**
     * Holder for KuaiMa ads that can also show a TT draw ad. isKuaiMaAd records which kind is
     * bound, and adCompleted is reset on each KuaiMa bind. Play-state changes are forwarded for
     * the current item in the same way as in the video holders.
     */
    public class VideoKmAdHolder extends VideoBaseHolder implements VideoPlayView.PlayStateListener {

        @BindView(R.id.video_ad_Layout)
        public FrameLayout mVideoAdLayout;
        @BindView(R.id.video_heart_layout)
        HeartRelativeLayout mHeartLayout;
        @BindView(R.id.video_title_txt)
        TextView mTitleTxt;
        @BindView(R.id.video_ad_action_txt)
        TextView mAdActionTxt;
        @BindView(R.id.video_ad_title_txt)
        TextView mAdTitleTxt;
        @BindView(R.id.video_bottom_view)
        View mVideoBottomView;
        @BindView(R.id.video_ad_icon_img)
        ImageView mAdIconImg;
        @BindView(R.id.video_ad_tag_img)
        ImageView mAdTagImg;
        public boolean adCompleted;
        public CountDownTimer2 adHelper;
        public boolean isKuaiMaAd;

        public VideoKmAdHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            mVideoView.setManualAutoPlay(true);
            mVideoView.setPreparedListener(this);
        }

        /**
         * Moves the TT ad's own view into mVideoAdLayout and fills the bottom bar from the ad. A
         * null ad leaves the holder unchanged, and itemContext must be a BaseActivity.
         */
        public void bindDrawAd(TTDrawFeedAd ad) {
            if (ad != null) {
                ad.setActivityForDownloadApp((BaseActivity) itemContext);
                ad.setCanInterruptVideoPlay(true);
                ad.setPauseIcon(BitmapFactory.decodeResource(itemContext.getResources(), R.drawable.video_icon_play), 60);
                // Clears the previous ad view first so the container never holds two.
                mVideoAdLayout.removeAllViews();
                // A cached ad's view may still sit in the holder that showed it before.
                if (ad.getAdView().getParent() != null) ((ViewGroup) ad.getAdView().getParent()).removeView(ad.getAdView());
                mVideoAdLayout.addView(ad.getAdView());
                mAdActionTxt.setText(ad.getButtonText());
                mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
                mAdIconImg.setImageResource(R.drawable.icon_toutiao);
                mAdTagImg.setVisibility(View.VISIBLE);
                // Interactions on the container and the action text are registered with the ad,
                // with VideoAdShowListener receiving this holder.
                ad.registerViewForInteraction(mVideoAdLayout, mAdActionTxt, new VideoAdShowListener(this));
                mTitleTxt.setText(ad.getDescription());
                mAdTitleTxt.setText(ad.getTitle());
                mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
            }
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) {
            if (selectListener != null && currentPosition == getAdapterPosition()) {
                selectListener.onSelectedChanged(isPlay);
            }
        }
    }

    /**
     * Holder for game videos. It only wires the player's state listener and forwards changes for
     * the current item.
     */
    public class GameVideoPlayHolder extends VideoBaseHolder implements VideoPlayView.PlayStateListener {
        @BindView(R.id.tv_game_title)
        TextView tv_game_title;
        @BindView(R.id.tv_play_now)
        TextView tv_play_now;
        @BindView(R.id.tv_like_number)
        TextView tv_like_number;
        @BindView(R.id.tv_share_number)
        TextView tv_share_number;
        @BindView(R.id.img_like)
        ImageView img_like;
        @BindView(R.id.img_share)
        ImageView img_share;
        @BindView(R.id.video_heart_layout)
        HeartRelativeLayout mHeartLayout;

        public GameVideoPlayHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            mVideoView.setPreparedListener(this);
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) {
            if (selectListener != null && currentPosition == getAdapterPosition()) {
                selectListener.onSelectedChanged(isPlay);
            }
        }
    }

    /**
     * Holder for released videos, built from the game video layout and forwarding play state the
     * same way as GameVideoPlayHolder.
     */
    public class ReleaseVideoHolder extends VideoBaseHolder implements VideoPlayView.PlayStateListener {
        private boolean isDetached;
        @BindView(R.id.tv_game_title)
        TextView tv_game_title;
        @BindView(R.id.tv_play_now)
        TextView tv_play_now;
        @BindView(R.id.tv_like_number)
        TextView tv_like_number;
        @BindView(R.id.tv_share_number)
        TextView tv_share_number;
        @BindView(R.id.img_like)
        ImageView img_like;
        @BindView(R.id.img_share)
        ImageView img_share;
        @BindView(R.id.video_heart_layout)
        HeartRelativeLayout mHeartLayout;

        public ReleaseVideoHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            mVideoView.setPreparedListener(this);
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) {
            if (selectListener != null && currentPosition == getAdapterPosition()) {
                selectListener.onSelectedChanged(isPlay);
            }
        }
    }

    /**
     * Holder for TT draw ads listed in the feed. It sets no player listeners, since the ad is
     * shown through its own view inside mVideoAdLayout.
     */
    public class VideoTtAdHolder extends VideoBaseHolder {

        @BindView(R.id.video_ad_Layout)
        public FrameLayout mVideoAdLayout;
        @BindView(R.id.video_heart_layout)
        HeartRelativeLayout mHeartLayout;
        @BindView(R.id.video_title_txt)
        TextView mTitleTxt;
        @BindView(R.id.video_ad_action_txt)
        TextView mAdActionTxt;
        @BindView(R.id.video_ad_title_txt)
        TextView mAdTitleTxt;
        @BindView(R.id.video_bottom_view)
        View mVideoBottomView;
        @BindView(R.id.video_ad_tag_img)
        ImageView mAdTagImg;

        public VideoTtAdHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same view handover as bindDrawAd, with three differences: clicks go to
         * TtAdInteractionListener with the ad id, the action text is re-enabled, and the
         * description gets an image at its end.
         */
        public void bindAd(TTDrawFeedAd ad, String adId) {
            if (ad != null) {
                ad.setActivityForDownloadApp((BaseActivity) itemContext);
                ad.setCanInterruptVideoPlay(true);
                ad.setPauseIcon(BitmapFactory.decodeResource(itemContext.getResources(), R.drawable.video_icon_play), 60);
                mVideoAdLayout.removeAllViews();
                // A cached ad's view may still sit in the holder that showed it before.
                if (ad.getAdView().getParent() != null) ((ViewGroup) ad.getAdView().getParent()).removeView(ad.getAdView());
                mVideoAdLayout.addView(ad.getAdView());
                mAdActionTxt.setText(ad.getButtonText());
                mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
                mAdActionTxt.setClickable(true);
                mAdActionTxt.setEnabled(true);
                mAdTagImg.setVisibility(View.VISIBLE);
                ad.registerViewForInteraction(mVideoAdLayout, mAdActionTxt, new TtAdInteractionListener(this, adId));

                mAdTitleTxt.setText(ad.getTitle());
                mTitleTxt.setText(ad.getDescription());
                // The image span covers the description's last character, so that character is
                // drawn as img_ad; for a 9-character description the span runs from 8 to 9. The
                // description must be non-empty, since an empty one gives a start of -1.
                SpannableString spannableString = new SpannableString(ad.getDescription());
                Bitmap bpm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_ad);
                spannableString.setSpan(new BitmapImageSpan(activity, bpm), ad.getDescription().length() - 1, ad.getDescription().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTitleTxt.setText(spannableString);
            }
        }
    }

    /**
     * Receives play-state changes from whichever holder sits at currentPosition.
     */
    public interface VideoSelectListener {
        void onSelectedChanged(boolean selected);
    }

    public void setSelectListener(VideoSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
