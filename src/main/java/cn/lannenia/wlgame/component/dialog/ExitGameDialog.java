/*
 * Builds the exit-game dialog. It can carry a video entry (`videoParent`), a feed ad in
 * `adParentLayout`, or both. `showRewardAd` and `showMasterAd` reveal the video entry.
 * `showToutiaoAd` fills the feed area from a `TTNativeAd` and `showLiyueAd` fills it from an
 * `AdData`; each shows either one large image or three thumbnails. Taps go to the `AdCallback` and
 * are reported through `StatisticsReporter`: video-entry reports use `exitStats` (codes -101/-102)
 * and feed-ad reports use `adShowStats` (-107). `show()` subscribes to EventBus and
 * `onDetachedFromWindow` unsubscribes, so `AdLoadEvent` updates to the loading indicator reach the
 * dialog while it is showing. Dismissal drops every stored ad reference and hides the ad views.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.RiseNumberTextView;
import cn.lannenia.wlgame.utils.StringUtils;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 退出游戏对话框
 * <p>
 */

public class ExitGameDialog extends BaseDialog {

    private TextView videoTipsText;
    private ImageView bigImage, adSourceImage, statusImage;

    /**
     * Thumbnails inside `threeAdLayout`; they are filled only when a feed ad has exactly three
     * images.
     */
    private ImageView image1, image2, image3;

    private TextView adTextView;
    private LinearLayout adParentLayout;
    private LinearLayout threeAdLayout;
    private TextView actionButton;
    private RelativeLayout videoParent;
    private TextView rewardButton;
    private LinearLayout exitLayout;

    /**
     * Item behind the video entry. `showRewardAd` or `showMasterAd` sets it, the `rl_video_parent`
     * click reads it, and `onDismiss` clears it; while it is null that click does nothing after
     * reporting.
     */
    AdItemBean adItem;
    TTAdBean toutiaoAd;
    /**
     * Item forwarded to `onAdClick` by the feed-ad click handler that `showLiyueAd` installs.
     * `showToutiaoAd` also writes it, but its SDK listener uses that method's own parameter
     * instead.
     */
    AdItemBean toutiaoAdItem;
    /**
     * Report payload for feed ads. It starts with `game_id`, and each show call adds or overwrites
     * `ad_source`, `dialog_type` and `type`, so keys left over from an earlier call stay unless
     * replaced.
     */
    JSONObject adShowStats;
    /**
     * Report payload for the video entry. It starts with `game_id`, and `showRewardAd` or
     * `showMasterAd` sets `ad_source` to "4", "1" or "3"; it is never cleared on dismiss.
     */
    JSONObject exitStats;
    /**
     * `AdData` feed ad whose click handler reads this field at tap time, so after dismiss clears
     * it a tap no longer reports or opens the ad.
     */
    AdData liyueAd;
    /**
     * Written by `showRewardAd` even when null; only while both this and `adItem` are set does the
     * video click play it.
     */
    AdData rewardAd; // 激励视频
    private TextView photoButton;
    RiseNumberTextView riseNumberView;

    private Context context;
    AdCallback adListener;
    private View rootView;
    ProgressBar loadingBar;

    /**
     * `gameId` goes into both payloads, so every report from this dialog carries it; all views
     * used later are looked up here from `dialog_exit_game_hor`.
     */
    public ExitGameDialog(@NonNull Context context, String gameId) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.dialog_exit_game_hor, null);

        exitStats = new JSONObject();
        adShowStats = new JSONObject();
        // `JSONObject.put` declares the checked `JSONException`, hence the try block.
        try {
            adShowStats.put("game_id", gameId);
            exitStats.put("game_id", gameId);
        } catch (Exception e) {

        }

        exitLayout = rootView.findViewById(R.id.ll_exit);
        // Both this and `actionButton` close the dialog, but only this one notifies `onExit`.
        exitLayout.setOnClickListener(this);

        actionButton = rootView.findViewById(R.id.tv_btn_word);
        videoTipsText = rootView.findViewById(R.id.tv_video_tips);

        bigImage = rootView.findViewById(R.id.img_big);

        image1 = rootView.findViewById(R.id.img_1);
        image2 = rootView.findViewById(R.id.img_2);
        image3 = rootView.findViewById(R.id.img_3);

        adTextView = rootView.findViewById(R.id.tv_ad_txt);
        adParentLayout = rootView.findViewById(R.id.ll_ad_parent);
        rewardButton = rootView.findViewById(R.id.btn_reward);
        // Records the press and release points that the `AdData` click report needs.
        adParentLayout.setOnTouchListener(touchListener);


        threeAdLayout = rootView.findViewById(R.id.ll_three_ad_parent);

        actionButton.setOnClickListener(this);
        videoParent = rootView.findViewById(R.id.rl_video_parent);
        videoParent.setOnClickListener(this);
        riseNumberView = rootView.findViewById(R.id.tv_rise_number);
        adSourceImage = rootView.findViewById(R.id.img_ad_source);
        statusImage = rootView.findViewById(R.id.img_status);
        loadingBar = rootView.findViewById(R.id.loading);
        photoButton = rootView.findViewById(R.id.tv_wx_btn_photo);

        // Outside taps do not close the dialog; the dialog is its own dismiss listener, so
        // `onDismiss` below runs on every close.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        setContentView(rootView);
    }

    /**
     * Last press and release coordinates inside `adParentLayout`; they are never reset, so a tap
     * without a recorded touch reuses older values.
     */
    float downX, downY, upX, upY;

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    break;
            }
            // Returning false leaves the gesture unconsumed, so the click listener set in
            // `showLiyueAd` still fires.
            return false;
        }
    };

    /**
     * Runs on the main thread. State 0 swaps the status icon for the spinner. State 1 restores the
     * icon and closes the dialog. State 2 restores the icon and keeps the dialog open. Any other
     * state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(AdLoadEvent event) {
        if (actionButton == null) {
            return;
        }
        switch (event.state) {
            case 0:
                statusImage.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                statusImage.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                dismiss();
                break;
            case 2:
                statusImage.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Stretches the window to the full display width and centres it; this is done once the window
     * exists, because `getWindow` attributes apply only then.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * `ll_exit` notifies `onExit` then dismisses, and `tv_btn_word` only dismisses.
     * `rl_video_parent` reports -102 with `exitStats`, then plays `rewardAd` if one is stored;
     * otherwise it plays with a null ad for a master item. Without a listener the method returns
     * early and `super.onClick` is skipped.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_exit) {
            if (adListener != null) {
                adListener.onExit();
            }
            ExitGameDialog.this.dismiss();

        } else if (id == R.id.rl_video_parent) {
            if (adListener == null) {
                return;
            }

            StatisticsReporter.reportClick(getContext(), -102, 4, "", exitStats.toString(), "");

            // Reward path: play, count an ad click, and close straight away.
            if (rewardAd != null && adItem != null) {
                adListener.onPlayVideo(rewardAd, adItem);
                adListener.onAdClick(adItem);
                dismiss();
            } else if (adItem != null) {
                // A master item whose enum contains "TOUTIAO" keeps the dialog open while its
                // video loads, where an `AdLoadEvent` with state 1 can close it. Other sources
                // close first. `getMaster_enum()` must not return null here.
                if (!adItem.getMaster_enum().contains("TOUTIAO")) {
                    dismiss();
                }
                adListener.onPlayVideo(null, adItem);
            }
        } else if (id == R.id.tv_btn_word) {
            ExitGameDialog.this.dismiss();
        }

        super.onClick(view);
    }

    /**
     * Pairs with the `register` in `show()`.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Clears all ad references and hides the ad containers, so a reused dialog starts empty. The
     * two JSON payloads, `photoButton` and the rise-number view are left as they are.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        rewardAd = null;
        adItem = null;

        toutiaoAd = null;
        toutiaoAdItem = null;
        liyueAd = null;

        if (adParentLayout != null) {
            threeAdLayout.setVisibility(View.GONE);
            adParentLayout.setVisibility(View.GONE);
            bigImage.setVisibility(View.GONE);
            videoParent.setVisibility(View.GONE);
            videoTipsText.setVisibility(View.GONE);
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * Registers after `super.show()`. EventBus throws if the same object is registered twice, so
     * `show()` must not run again before the dialog has detached. Then reports -101 with `type`
     * "2".
     */
    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "2");
            StatisticsReporter.reportShow(getContext(), -101, 4, "", jsonObject.toString());
        } catch (Exception e) {

        }
    }

    public void setRewardText(String text) {
        rewardButton.setText(text);
    }

    public void setAdListener(AdCallback callback) {
        adListener = callback;
    }

    /**
     * Animates the counter from 0 up to `count` over 2000 ms; a negative `count` gives a downward
     * range.
     */
    public void showRiseNumber(int count) {
        if (riseNumberView == null) {
            return;
        }
        riseNumberView.setRange(0, count);
        riseNumberView.setDuration(2000);
        riseNumberView.start();
    }

    /**
     * 显示头条广告
     */
    public void showToutiaoAd(TTAdBean mTTAd, AdItemBean adItem) {
        // A null ad returns without touching the fields, so an earlier native ad stays stored.
        if (mTTAd != null) {
            toutiaoAd = mTTAd;
            this.toutiaoAdItem = adItem;
        } else {
            return;
        }

        // With no image list the ad is stored but nothing is shown or registered.
        if (toutiaoAd.getImageList() == null) {
            return;
        }

        adSourceImage.setImageResource(R.drawable.icon_toutiao);


        adParentLayout.setVisibility(View.VISIBLE);


        adTextView.setText(mTTAd.getTitle() + "");

        // Both lists hold only `adParentLayout`, so the whole container counts as the click area
        // and the creative-click area.
        List<View> list = new ArrayList<>();
        List<View> toutiaoList = new ArrayList<>();
        list.add(adParentLayout);
        toutiaoList.add(adParentLayout);

        try {

            adShowStats.put("ad_source", "1");
            adShowStats.put("dialog_type", "2");

            // Image count picks the layout. For example, 2 images use the big image with the first
            // URL and `type` "3"; 3 images use the thumbnails with `type` "1". With 0 or more than
            // 3 images neither branch runs, so visibility and `type` keep their earlier values.
            if (mTTAd.getImageList().size() >= 1 && mTTAd.getImageList().size() < 3) {
                threeAdLayout.setVisibility(View.GONE);
                bigImage.setVisibility(View.VISIBLE);
                adShowStats.put("type", "3");
                mTTAd.bindView(bigImage);
                ImageLoader.display(mTTAd.getImageList().get(0), bigImage);
            }

            if (mTTAd.getImageList().size() == 3) {
                threeAdLayout.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
                mTTAd.bindView(threeAdLayout);
                adShowStats.put("type", "1");


                // Each thumbnail is centre-cropped as a bitmap, with the same drawable used while
                // loading and on failure.
                ImageLoader
                        .with(getContext())
                        .asBitmap()
                        .load(mTTAd.getImageList().get(0))
                        .centerCrop()
                        .placeholder(R.drawable.home_img_queshun)
                        .error(R.drawable.home_img_queshun)
                        .into(image1);

                ImageLoader
                        .with(getContext())
                        .asBitmap()
                        .load(mTTAd.getImageList().get(1))
                        .centerCrop()
                        .placeholder(R.drawable.home_img_queshun)
                        .error(R.drawable.home_img_queshun)
                        .into(image2);

                ImageLoader
                        .with(getContext())
                        .asBitmap()
                        .load(mTTAd.getImageList().get(2))
                        .centerCrop()
                        .placeholder(R.drawable.home_img_queshun)
                        .error(R.drawable.home_img_queshun)
                        .into(image3);


            }
            // appear上报
            StatisticsReporter.reportShow(getContext(), -107, 4, "", adShowStats.toString());
        } catch (Exception e) {

        }


        // Only creative clicks act. Inside the listener `adItem` is this method's parameter, not
        // the field, so the item given here is reported even after dismiss clears the field.
        toutiaoAd.getNativeAd().registerViewForInteraction(adParentLayout, list, toutiaoList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (adListener != null && adItem != null) {
                    StatisticsReporter.reportClick(getContext(), -107, 4, "", adShowStats.toString(), "");
                    adListener.onAdClick(adItem);
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });

    }

    /**
     * 显示激励视频广告
     */
    public void showRewardAd(AdData adData, AdItemBean adItem) {

        // Assigned before the null check, so a null `adData` wipes an earlier reward ad. The video
        // click then falls back to `onPlayVideo(null, adItem)` if `adItem` is still set.
        rewardAd = adData;

        if (rewardAd == null || adItem == null) {
            return;
        }
        this.adItem = adItem;

        try {
            // Reward-video entries report `ad_source` "4" with code -102.
            exitStats.put("ad_source", "4");
            exitStats.put("dialog_type", "2");
            StatisticsReporter.reportShow(getContext(), -102, 4, "", exitStats.toString());
        } catch (Exception e) {

        }


        videoParent.setVisibility(View.VISIBLE);
        videoTipsText.setVisibility(View.VISIBLE);

    }

    /**
     * 显示三方广告
     */
    public void showMasterAd(AdItemBean adItem) {

        // `adItem` must be non-null: `getMaster_enum()` is called on it before the later check,
        // and switching on a null String throws. Sources other than TOUTIAO and DKE leave
        // `ad_source` as it was.
        switch (adItem.getMaster_enum()) {
            case "TOUTIAO":
                try {
                    exitStats.put("ad_source", "1");
                    exitStats.put("dialog_type", "2");
                } catch (Exception e) {

                }
                break;
            case "DKE":
                try {
                    exitStats.put("ad_source", "3");
                    exitStats.put("dialog_type", "2");
                } catch (Exception e) {

                }
                break;
        }
        // The show report is sent for every source, including unrecognised ones.
        StatisticsReporter.reportShow(getContext(), -102, 4, "", exitStats.toString());

        if (adItem != null) {
            this.adItem = adItem;
        } else {
            return;
        }

        videoParent.setVisibility(View.VISIBLE);
        videoTipsText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示立悦广告
     */
    public void showLiyueAd(AdData adData, AdItemBean toutiaoAdItem) {
        if (null == adData) {
            return;
        }
        adSourceImage.setImageResource(R.drawable.icon_ad_liyue);
        this.liyueAd = adData;
        this.toutiaoAdItem = toutiaoAdItem;
        // The show is reported to the ad before the image check, so it counts even for an ad
        // without images.
        adData.reportShow();


        adParentLayout.setVisibility(View.VISIBLE);
        adTextView.setText(adData.title + "");

        // With a null image list only the title is shown: no stats report and no click listener is
        // installed.
        if (adData.imageList == null) {
            return;
        }

        try {
            // The stats `type` depends only on whether there is exactly one image: 1 image gives
            // "3" and any other count gives "1". For 2 images, `type` is "1" while the big-image
            // layout below is used.
            if (adData.imageList.size() == 1) {
                adShowStats.put("type", "3");
            } else {
                adShowStats.put("type", "1");
            }
            adShowStats.put("ad_source", "2");
            adShowStats.put("dialog_type", "2");
            StatisticsReporter.reportShow(getContext(), -107, 4, "", adShowStats.toString());
        } catch (Exception e) {

        }

        // Layout choice matches `showToutiaoAd`: 1–2 images use the big image, and exactly 3 use
        // the thumbnails.
        if (adData.imageList.size() >= 1 && adData.imageList.size() < 3) {
            threeAdLayout.setVisibility(View.GONE);
            bigImage.setVisibility(View.VISIBLE);
            ImageLoader.display(adData.imageList.get(0), bigImage);
        }
        if (adData.imageList.size() == 3) {
            threeAdLayout.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.GONE);

            ImageLoader
                    .with(getContext())
                    .asBitmap()
                    .load(adData.imageList.get(0))
                    .centerCrop()
                    .placeholder(R.drawable.home_img_queshun)
                    .error(R.drawable.home_img_queshun)
                    .into(image1);

            ImageLoader
                    .with(getContext())
                    .asBitmap()
                    .load(adData.imageList.get(1))
                    .centerCrop()
                    .placeholder(R.drawable.home_img_queshun)
                    .error(R.drawable.home_img_queshun)
                    .into(image2);

            ImageLoader
                    .with(getContext())
                    .asBitmap()
                    .load(adData.imageList.get(2))
                    .centerCrop()
                    .placeholder(R.drawable.home_img_queshun)
                    .error(R.drawable.home_img_queshun)
                    .into(image3);
        }

        // The click reports -107, then passes the recorded press/release points to the ad and lets
        // it handle the click. It then forwards `toutiaoAdItem`, read at tap time. After dismiss
        // both fields are null, so a tap does nothing.
        adParentLayout.setOnClickListener(v -> {
            if (liyueAd != null) {
                StatisticsReporter.reportClick(getContext(), -107, 4, "", adShowStats.toString(), "");
                liyueAd.reportClick(System.currentTimeMillis(), downX, downY, upX, upY);
                liyueAd.handleClick(false);
            }

            if (adListener != null && toutiaoAdItem != null) {
                adListener.onAdClick(toutiaoAdItem);
            }
        });

        // The photo button appears only when the ad carries a non-empty `wxPhoto` value; otherwise
        // it is hidden so a previous ad's button does not linger.
        if (!StringUtils.isEmpty(adData.wxPhoto)) {
            photoButton.setVisibility(View.VISIBLE);
            photoButton.setOnClickListener(view -> {
                adData.openWxPhoto();

            });

        } else {
            photoButton.setVisibility(View.GONE);
        }

    }


}
