/*
 * Shows a reward dialog whose gold figure counts up from zero while the close button stays locked
 * for a countdown, and which hosts ad slots: an image or three-image feed ad, a video entry that
 * hands clicks to an AdCallback, and an inline video. Callers build it, bind reward data and ads
 * through the bind and show methods, then call show, which registers for AdLoadEvent and starts
 * the animations. Two JSON objects gather dialog_type, ad_source and type across these calls and
 * go out with each statistics event. Dismissing drops the stored ads and hides the ad views;
 * detaching unregisters from the event bus.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.auth.helper.CodeCountdown;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.sdk.ad.bean.AdCallbackData;
import cn.lannenia.wlgame.sdk.ad.bean.AdTypeBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.RiseNumberTextView;
import cn.lannenia.wlgame.other.widget.VideoPlayView;
import cn.lannenia.wlgame.utils.StringUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import video.movieous.droid.player.core.video.scale.ScaleType;

public class RewardDialog extends BaseDialog {

    Context context;
    private View rootView;
    private LinearLayout rewardGoldLayout;
    private LinearLayout countLayout;
    private FrameLayout closeLayout;
    RelativeLayout closeContainer;
    private ImageView rotaImage;
    private CodeCountdown countdown;
    TextView goldText;
    TextView secondText;
    TextView videoTipsText;
    RelativeLayout videoParent;
    TextView adText;
    TextView successText;
    TextView placeholderText;
    TextView placeholderText2;
    TextView wordButton;
    ImageView animationView;
    RiseNumberTextView riseNumber;
    private ImageView adSourceImage;
    TextView rewardButton;
    ProgressBar loading;
    private ImageView statusImage;
    private ImageView bigImage;
    private LinearLayout adParent;
    private LinearLayout threeAdParent;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    AdCallback adListener;
    /**
     * Feed ad behind adParent; its click handler reads it.
     */
    AdData pendingFeedAd;
    /**
     * Ad behind the video entry; together with adItem it picks the rl_video_parent click path.
     */
    AdData pendingAd;
    TTAdBean touTiaoAd;
    AdItemBean adItem;
    AdItemBean secondAdItem;
    /**
     * Both payloads build up across the bind and show calls; each put overwrites its key, so a key
     * the latest call did not set keeps its earlier value.
     */
    JSONObject clickJson;
    JSONObject showJson;
    DrinkWaterBean.DrinkWater drinkWater;
    /**
     * Countdown length handed to CodeCountdown.start in show; 0 or less unlocks close at once.
     */
    private int showDialogTime = 0;
    private ConstraintLayout videoContainer;
    AdDataWrapper videoData;
    private ImageView videoTypeImage;
    private ImageView voiceImage;
    /**
     * Starts false to match the setVolume(0) in showVideo.
     */
    private boolean voiceOn = false;
    FrameLayout videoFrame;
    private VideoPlayView videoView;
    private TextView adTitleText;

    private TextView wxButton;
    private TextView wxPhotoButton;

    public RewardDialog(@NonNull Context context) {
        super(context);

        this.context = context;

        // Inflated without a parent; setContentView attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_daka_reward, null);
        clickJson = new JSONObject();
        showJson = new JSONObject();
        countdown = new CodeCountdown();
        closeLayout = rootView.findViewById(R.id.fl_close);
        rotaImage = rootView.findViewById(R.id.img_rota);
        closeContainer = rootView.findViewById(R.id.rL_close);
        countLayout = rootView.findViewById(R.id.ll_count);
        secondText = rootView.findViewById(R.id.tv_second);
        goldText = rootView.findViewById(R.id.tv_my_gold);
        successText = rootView.findViewById(R.id.tv_daka_success);
        rewardGoldLayout = rootView.findViewById(R.id.ll_reward_gold);
        closeLayout.setOnClickListener(this);
        videoTipsText = rootView.findViewById(R.id.tv_video_tips);
        adText = rootView.findViewById(R.id.tv_ad_txt);
        adParent = rootView.findViewById(R.id.ll_ad_parent);
        threeAdParent = rootView.findViewById(R.id.ll_three_ad_parent);
        bigImage = rootView.findViewById(R.id.img_big);
        statusImage = rootView.findViewById(R.id.img_status);
        image1 = rootView.findViewById(R.id.img_1);
        image2 = rootView.findViewById(R.id.img_2);
        image3 = rootView.findViewById(R.id.img_3);
        adSourceImage = rootView.findViewById(R.id.img_ad_source);
        animationView = rootView.findViewById(R.id.animation_view);
        wordButton = rootView.findViewById(R.id.tv_btn_word);
        wordButton.setOnClickListener(this);
        rewardButton = rootView.findViewById(R.id.btn_reward);
        riseNumber = rootView.findViewById(R.id.tv_rise_number);
        riseNumber.setDuration(2000);
        videoParent = rootView.findViewById(R.id.rl_video_parent);
        loading = rootView.findViewById(R.id.loading);
        videoParent.setOnClickListener(this);
        // touchListener is a field initializer, which runs before this constructor body, so it is
        // already set here though declared further down.
        adParent.setOnTouchListener(touchListener);
        videoParent.setOnClickListener(this);
        videoContainer = rootView.findViewById(R.id.ll_video_parent);
        videoContainer.setOnClickListener(this);
        videoTypeImage = rootView.findViewById(R.id.img_video_type);
        voiceImage = rootView.findViewById(R.id.img_voice);
        adTitleText = rootView.findViewById(R.id.tv_ad_title);
        videoFrame = rootView.findViewById(R.id.fl_video_parent);
        wxButton = rootView.findViewById(R.id.tv_wx_btn);
        wxPhotoButton = rootView.findViewById(R.id.tv_wx_btn_photo);

        // Outside taps cannot close the dialog, so they cannot get round the locked close button.
        setCanceledOnTouchOutside(false);
        // Routes dismissal to this class's onDismiss, which clears the ad state.
        setOnDismissListener(this);
        setContentView(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(AdLoadEvent adLoadEvent) {
        if (null == wordButton) {
            return;
        }
        // State 0 shows the spinner, 1 shows the status image and closes the dialog, 2 shows the
        // status image but keeps it open; any other value is ignored.
        switch (adLoadEvent.state) {
            case 0:
                statusImage.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);

                break;
            case 1:
                statusImage.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);

                dismiss();
                break;
            case 2:
                statusImage.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_close:
                dismiss();
                break;
            case R.id.rl_video_parent:
                // With no listener the click is neither reported nor acted on.
                if (adListener == null) {
                    return;
                }
                StatisticsReporter.reportEventWithExtra(getContext(), -3013, 4, "", clickJson.toString(), "");
                // Ad from showGdtAd plus its item: the listener gets the reward click and a plain
                // ad click, then the dialog closes.
                if (pendingAd != null && adItem != null) {
                    adListener.onRewardAdClick(pendingAd, adItem);
                    adListener.onAdClick(adItem);
                    dismiss();
                } else {
                    // No stored ad: the listener gets a null ad with the item. Non-TOUTIAO items
                    // close the dialog first, TOUTIAO items leave it open; with no item nothing
                    // happens beyond the report.
                    if (adItem != null) {
                        if (!adItem.getMaster_enum().contains("TOUTIAO")) {
                            dismiss();
                        }
                        adListener.onRewardAdClick(null, adItem);
                    }
                }
                break;
            case R.id.tv_btn_word:
                dismiss();
                break;
            case R.id.ll_video_parent:
                // Reported as video_source 1, the same tag showVideo uses, before the wrapper
                // handles the click.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("video_source", "1");
                    StatisticsReporter.reportEventWithExtra(context, -4071, 4, "", jsonObject.toString(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (videoData != null) {
                    videoData.onVideoClick(0);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the register in show, so a later show can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        //释放广告相关引用
        pendingAd = null;
        // With these cleared, a late click on the video entry finds no item and does nothing past
        // its report.
        adItem = null;
        touTiaoAd = null;
        secondAdItem = null;
        pendingFeedAd = null;
        videoData = null;
        if (videoContainer != null) {
            videoContainer.setVisibility(View.GONE);
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }
        if (videoView != null) {
            // The player is released but the field keeps pointing at it until showVideo makes a
            // new one.
            videoView.release();
        }
        // Stops the lighting rotation started in show.
        rotaImage.clearAnimation();
        // Listeners come off the WeChat buttons so they cannot reach an ad from an earlier
        // showing.
        if (null != adParent) {
            threeAdParent.setVisibility(View.GONE);
            adParent.setVisibility(View.GONE);
            bigImage.setVisibility(View.GONE);
            videoParent.setVisibility(View.GONE);
            videoTipsText.setVisibility(View.GONE);
            wxButton.setVisibility(View.GONE);
            wxButton.setOnClickListener(null);
            wxPhotoButton.setVisibility(View.GONE);
            wxPhotoButton.setOnClickListener(null);
        }
    }

    /**
     * 弹框显示
     */
    @Override
    public void show() {
        super.show();

        // Each show must be followed by a detach before the next show, as EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
        //上报事件
        StatisticsReporter.reportEvent(getContext(), -3012, 4, "", showJson.toString());

        // A linear interpolator keeps the rotation speed constant.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lighting);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //开始滚动数字动画
        riseNumber.start();
        rotaImage.startAnimation(rotateAnimation);
        if (secondText != null) {
            // Example: showDialogTime 5 shows the count layout, hides and disables close, and runs
            // the countdown on secondText; on finish the two layouts swap back. A dialog never
            // given drink-water data keeps 0 and unlocks close at once.
            int time = showDialogTime;
            if (time > 0) {
                countLayout.setVisibility(View.VISIBLE);
                closeContainer.setVisibility(View.GONE);
                countdown.start(time, secondText);
                closeLayout.setClickable(false);
                closeLayout.setEnabled(false);
                countdown.setOnFinishListener(() -> {
                    closeLayout.setClickable(true);
                    closeLayout.setEnabled(true);
                    countLayout.setVisibility(View.GONE);
                    closeContainer.setVisibility(View.VISIBLE);
                });
            } else {
                closeLayout.setClickable(true);
                closeLayout.setEnabled(true);
                countLayout.setVisibility(View.GONE);
                closeContainer.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 设置奖励信息
     */
    public void bindDrinkWater(DrinkWaterBean.DrinkWater info) {
        // A null info leaves earlier data and the countdown setting untouched.
        if (info == null) {
            return;
        }
        this.drinkWater = info;
        rewardButton.setText(info.getInspire_btn() + "");
        // Range 0 to reward; show starts the count-up, so this must run before show.
        riseNumber.setNumberRange(0, info.getReward());
        try {
            // Example: reward 0 hides the gold row, shows the not-yet text and tags both payloads
            // dialog_type 2; any other reward tags them 1.
            if (info.getReward() == 0) {
                rewardGoldLayout.setVisibility(View.GONE);
                successText.setText("打卡时间未到");
                clickJson.put("dialog_type", "2");
                showJson.put("dialog_type", "2");
            } else {
                clickJson.put("dialog_type", "1");
                showJson.put("dialog_type", "1");
            }
        } catch (Exception e) {
        }
        goldText.setText(info.getAccount_exchange() + "");
        // show reads this, so the countdown applies only when bindDrinkWater runs first.
        showDialogTime = info.getShow_dialog_time();
    }

    /**
     * Places the ad SDK's own video view in videoFrame, reports it as video_source 2, and
     * registers the frame for clicks.
     */
    public void showTouTiaoVideo(TTAdBean adBean, AdItemBean adItem) {
        videoContainer.setVisibility(View.VISIBLE);
        // Cleared so only one video sits in the frame.
        videoFrame.removeAllViews();
        View videoView = adBean.getVideoAd().getAdView();
        // With no ad view the frame stays empty, but title, icon and click registration are still
        // set.
        if (videoView != null) {
            videoFrame.addView(videoView);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_source", "2");
            StatisticsReporter.reportEvent(context, -4071, 4, "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adTitleText.setText(adBean.getTitle());
        videoTypeImage.setImageResource(R.drawable.icon_toutiao_shipin);

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(videoFrame);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(videoFrame);
        // The frame is both click and creative view; the listener is given the same payload just
        // reported.
        adBean.getVideoAd().registerViewForInteraction(videoFrame, clickViewList, creativeViewList, new VideoAdInteractionListener(this, jsonObject));
    }


    /**
     * Plays the wrapper's video URL in a new muted, looping player inside videoFrame, with a voice
     * toggle and an optional WeChat button.
     */
    public void showVideo(AdDataWrapper dataWrapper, AdItemBean adItem) {
        videoContainer.setVisibility(View.VISIBLE);
        videoFrame.removeAllViews();
        if (dataWrapper != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("video_source", "1");
                StatisticsReporter.reportEvent(context, -4071, 4, "", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Kept for the ll_video_parent click, which forwards to onVideoClick.
            this.videoData = dataWrapper;
            videoView = new VideoPlayView(context);
            videoView.setVideoPath(dataWrapper.getVideoUrl());
            videoView.setOnCompletionListener(new VideoCompletionListener(this, dataWrapper));
            videoView.setOnPreparedListener(new VideoPreparedListener(this, dataWrapper));
            videoFrame.addView(videoView);

            videoView.setClearMode(true);
            videoView.setVolume(0);
            videoView.setRepeatMode(2);
            videoView.setScaleType(ScaleType.CENTER_CROP);
            videoView.start();

            String title = dataWrapper.getTitle();
            adTitleText.setText(title);
            videoTypeImage.setImageResource(R.drawable.icon_liyue_shipin);
            voiceImage.setVisibility(View.VISIBLE);
            // Flips between volume 0 and 1, swapping the icon to match.
            voiceImage.setOnClickListener(v -> {
                if (voiceOn) {
                    voiceOn = false;
                    voiceImage.setImageResource(R.mipmap.ic_voice_close);
                    videoView.setVolume(0);
                } else {
                    voiceOn = true;
                    voiceImage.setImageResource(R.mipmap.ic_voice_open);
                    videoView.setVolume(1);
                }
            });

            // The button shows only when the link is non-empty; its listener is set either way,
            // but a hidden button takes no taps.
            AdData adData = dataWrapper.getAdData();
            if (adData != null) {
                if (!StringUtils.isEmpty(adData.wechatLink)) {
                    wxButton.setVisibility(View.VISIBLE);
                } else {
                    wxButton.setVisibility(View.GONE);
                }
                wxButton.setOnClickListener(v -> {
                    adData.openWechat();
                });
            }
        } else {
            // A null wrapper leaves an empty player in a visible container and leaves videoData
            // unchanged.
            videoFrame.addView(new VideoPlayView(getContext()));
        }
    }
    /**
     * 设置激励视频入口对应的广告
     */
    public void showGdtAd(AdData feedAd, AdItemBean adItem) {
        // Assigned before the null check, so a null ad clears the previous one.
        this.pendingAd = feedAd;
        if (feedAd != null) {
            // Needs both ad and item: reports -3013 with ad_source 2 on binding, not on click,
            // then shows the video entry.
            if (adItem != null) {
                this.adItem = adItem;
                try {
                    clickJson.put("ad_source", "2");
                    StatisticsReporter.reportEvent(getContext(), -3013, 4, "", clickJson.toString());
                } catch (Exception e) {
                }
                videoParent.setVisibility(View.VISIBLE);
                videoTipsText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showTouTiaoAd(TTAdBean adBean, AdItemBean adItem) {
        if (adBean != null) {
            // Stored before the image check, so they are kept even when nothing is shown.
            this.touTiaoAd = adBean;
            this.secondAdItem = adItem;
            // A null image list returns before adParent shows and before click registration.
            if (adBean.getImageList() == null) {
                return;
            }
            // The border loads only if bindDrinkWater ran earlier with a non-empty border URL.
            if (drinkWater != null && !StringUtils.isEmpty(drinkWater.getDialog_border_url())) {
                ImageLoader.with(getContext()).load(drinkWater.getDialog_border_url()).into(animationView);
            }
            adSourceImage.setImageResource(R.drawable.icon_toutiao);
            adParent.setVisibility(View.VISIBLE);
            adText.setText("" + adBean.getTitle());
            //可以被点击的view, 也可以设置多个
            List<View> clickViewList = new ArrayList<>();
            List<View> creativeViewList = new ArrayList<>();
            // adParent is both click and creative view; the AdClickListener registered after this
            // block forwards creative clicks with adItem.
            clickViewList.add(adParent);
            creativeViewList.add(adParent);
            try {
                showJson.put("ad_source", "1");
                // Example: two images fill bigImage with the first and tag type 3; exactly three
                // fill image1 to image3 and tag type 1.
                if (adBean.getImageList().size() >= 1 && adBean.getImageList().size() < 3) {
                    threeAdParent.setVisibility(View.GONE);
                    bigImage.setVisibility(View.VISIBLE);
                    adBean.bindAdView(bigImage);
                    ImageLoader.loadImage(adBean.getImageList().get(0), bigImage);
                    showJson.put("type", "3");

                }
                if (adBean.getImageList().size() == 3) {
                    threeAdParent.setVisibility(View.VISIBLE);
                    bigImage.setVisibility(View.GONE);
                    adBean.bindAdView(threeAdParent);
                    ImageLoader.with(getContext()).asBitmap().load(adBean.getImageList().get(0)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image1);
                    ImageLoader.with(getContext()).asBitmap().load(adBean.getImageList().get(1)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image2);
                    ImageLoader.with(getContext()).asBitmap().load(adBean.getImageList().get(2)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image3);
                    showJson.put("type", "1");
                }
                // Sent for any count, including 0 or more than 3, when neither layout was set up.
                StatisticsReporter.reportEvent(getContext(), -3014, 4, "", showJson.toString());
            } catch (Exception e) {
            }
            // 注册广告点击交互
            adBean.getNativeAd().registerViewForInteraction(adParent, clickViewList, creativeViewList, new AdClickListener(this, adItem));
        }
    }

    public void reportAdSource(AdItemBean adItem) {
        try {
            //上报广告来源
            switch (adItem.getMaster_enum()) {
                // TOUTIAO maps to ad_source 1, DKE to 3; other values leave the key as it was.
                case "TOUTIAO":
                    clickJson.put("ad_source", "1");
                    break;
                case "DKE":
                    clickJson.put("ad_source", "3");
                    break;
                default:
                    break;
            }
            // Reported on binding, not on click.
            StatisticsReporter.reportEvent(getContext(), -3013, 4, "", clickJson.toString());
        } catch (Exception e) {
        }

        // A null item makes the switch throw inside the try, so nothing is reported, and this
        // check then leaves the entry hidden.
        if (adItem != null) {
            this.adItem = adItem;
            videoParent.setVisibility(View.VISIBLE);
            videoTipsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示信息流广告
     */
    public void showFeedAd(AdData feedAd, AdItemBean adItem) {
        if (feedAd != null) {
            this.pendingFeedAd = feedAd;
            this.secondAdItem = adItem;
            // Exposure is recorded before the image check, so it counts even when no images show.
            feedAd.onExposed();
            adParent.setVisibility(View.VISIBLE);
            adText.setText("" + feedAd.title);
            // With a null image list the area shows only the title, with no click handler or
            // WeChat button.
            if (feedAd.imageList == null) {
                return;
            }
            if (drinkWater != null && !StringUtils.isEmpty(drinkWater.getDialog_border_url())) {
                ImageLoader.with(getContext()).load(drinkWater.getDialog_border_url()).into(animationView);
            }

            adSourceImage.setImageResource(R.drawable.icon_ad_liyue);
            try {
                showJson.put("ad_source", "2");
                // Example: one or two images fill bigImage and tag type 3; exactly three fill the
                // three-image row and tag type 1.
                if (feedAd.imageList.size() >= 1 && feedAd.imageList.size() < 3) {
                    threeAdParent.setVisibility(View.GONE);
                    bigImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(feedAd.imageList.get(0), bigImage);
                    showJson.put("type", "3");

                }
                if (feedAd.imageList.size() == 3) {
                    threeAdParent.setVisibility(View.VISIBLE);
                    bigImage.setVisibility(View.GONE);
                    ImageLoader.with(getContext()).asBitmap().load(feedAd.imageList.get(0)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image1);
                    ImageLoader.with(getContext()).asBitmap().load(feedAd.imageList.get(1)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image2);
                    ImageLoader.with(getContext()).asBitmap().load(feedAd.imageList.get(2)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(image3);
                    showJson.put("type", "1");
                }
                StatisticsReporter.reportEvent(getContext(), -3014, 4, "", showJson.toString());
            } catch (Exception e) {
            }
            adParent.setOnClickListener(v -> {
                if (pendingFeedAd != null) {
                    // Touch points come from DialogTouchListener on adParent; they stay 0 if no
                    // touch was seen.
                    pendingFeedAd.recordClick(System.currentTimeMillis(), downX, downY, upX, upY);
                    pendingFeedAd.handleClick(false);
                    // The click is reported under the same -3014 id and payload as the show.
                    StatisticsReporter.reportEventWithExtra(getContext(), -3014, 4, "", showJson.toString(), "");
                }
                // adItem here is the captured parameter, not the field; showAd passes null, so
                // only the SDK click happens.
                if (adListener != null && adItem != null) {
                    adListener.onAdClick(adItem);
                }
            });

            if (feedAd != null) {
                if (!StringUtils.isEmpty(feedAd.wechatLink)) {
                    wxPhotoButton.setVisibility(View.VISIBLE);
                } else {
                    wxPhotoButton.setVisibility(View.GONE);
                }
                wxPhotoButton.setOnClickListener(v -> {
                    feedAd.openWechat();
                });
            }
        }
    }

    /**
     * Written by DialogTouchListener, read by the feed-ad click handler.
     */
    float downX;
    float downY;
    float upX;
    float upY;

    private View.OnTouchListener touchListener = new DialogTouchListener(this);

    /**
     * 设置广告点击回调
     */
    /** A screen's names for the dialog's callbacks: a click that earns the reward, the close. */
    public interface AdListener extends AdCallback {
        default void adShow(AdItemBean item) { }
        default void adCallback(AdItemBean item) { }
        default void onClose() { }
        /**
         * Maps the callback names onto the screen-side names.
         */
        @Override default void onAdCallback(AdItemBean item) { adCallback(item); }
        /**
         * The autoClose flag is dropped; onClose runs either way.
         */
        @Override default void onDismiss(boolean autoClose) { onClose(); }
    }

    public void showGdtFeedAd(AdData feedAd, AdItemBean adItem) {
        // Alias of showFeedAd.
        showFeedAd(feedAd, adItem);
    }

    public void bindNativeAd(AdData feedAd, AdItemBean adItem) {
        // Alias of showGdtAd.
        showGdtAd(feedAd, adItem);
    }

    public void bindAdItem(AdItemBean adItem) {
        // Alias of reportAdSource, so binding reports at once.
        reportAdSource(adItem);
    }

    public void setAdListener(AdCallback listener) {
        // Read at click time by onClick, the feed click and AdClickListener; null means clicks
        // reach no listener.
        this.adListener = listener;
    }

    /** The check-in dialog: the reward of the check-in. */
    public RewardDialog(@NonNull Context context, DrinkWaterBean.DrinkWater info) {
        // Binding follows this(context) so the views already exist.
        this(context);
        bindDrinkWater(info);
    }

    /** A task's reward: the gold counted up, with the server's success words. */
    public RewardDialog(@NonNull Context context, int reward, String toast) {
        this(context);
        // No countdown or dialog_type here: showDialogTime stays 0, so close unlocks at once.
        riseNumber.setNumberRange(0, reward);
        successText.setText(toast);
    }

    public void setRewardListener(AdCallback listener) {
        setAdListener(listener);
    }

    /** A slot's video ad (AdLoader.loadAd types 4, 5): shown with the reward entry for its slot. */
    public void showAdWithBean(AdCallbackData data, AdTypeBean slot) {
        // The slot's fields go through JSON into a NewAdInfo; any failure leaves the item null.
        AdItemBean item = null;
        try {
            item = new AdItemBean(new Gson().fromJson(new JSONObject().put("ad_id", slot.adId).put("master_enum", slot.masterEnum)
                    .put("space", slot.space).put("position", slot.position).put("form", slot.form).toString(), NewAdInfo.class));
        } catch (Exception e) {
        }
        // A TTAdBean plays inline and reportAdSource shows the entry; with a null item the entry
        // stays hidden. Anything else is cast to AdData for showGdtAd.
        if (data.data instanceof TTAdBean) {
            showTouTiaoVideo((TTAdBean) data.data, item);
            reportAdSource(item);
        } else {
            showGdtAd((AdData) data.data, item);
        }
    }

    /** A slot's image ad (AdLoader.loadAd types 1, 2). */
    public void showAd(AdCallbackData data) {
        // Null items here mean feed clicks send no onAdClick and AdClickListener drops creative
        // clicks.
        if (data.data instanceof TTAdBean) {
            showTouTiaoAd((TTAdBean) data.data, null);
        } else {
            showFeedAd((AdData) data.data, null);
        }
    }
}
