/*
 * Builds the resume-game dialog. Like the exit dialog, it can show a video entry, a `TTNativeAd`
 * feed ad or an `AdData` feed ad. Clicks and shows are reported with `exitStats` (codes -104) or
 * `adShowStats` (-105), and a position show (-106) is sent at construction. It registers with
 * EventBus in the constructor and unregisters in `onDismiss`, so `AdLoadEvent` updates arrive only
 * until the first dismissal. Touch tracking and SDK ad clicks are handled by the helper classes
 * `ResumeTouchListener` and `ResumeAdInteractionListener`, which read and write this dialog's
 * package-visible fields.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 继续游戏对话框
 * <p>
 */

public class GameResumeDialog extends BaseDialog {

    private View rootView;
    private RelativeLayout videoParent;
    private TextView videoTipsText;
    private TextView actionButton;
    private LinearLayout adParentLayout;
    private LinearLayout threeAdLayout;
    private TextView adTextView;
    private ImageView bigImage, image1, image2, image3, adSourceImage, statusImage;
    private Context context;
    /**
     * Writes `downX`/`downY`/`upX`/`upY` below, which the `AdData` click report reads.
     */
    private View.OnTouchListener touchListener = new ResumeTouchListener(this);
    ProgressBar loadingBar;
    /**
     * Video-entry payload. Unlike the exit dialog it gets no `game_id` or `dialog_type`, only
     * `ad_source`.
     */
    JSONObject exitStats;
    AdItemBean adItem;
    TTAdBean toutiaoAd;
    AdItemBean toutiaoAdItem;
    AdData liyueAd;

    AdData rewardAd; // 激励视频

    /**
     * Package-visible because `ResumeAdInteractionListener` reads it when a native ad is clicked.
     */
    AdCallback adListener;

    /**
     * Feed-ad payload, also read by `ResumeAdInteractionListener` for its click report.
     */
    JSONObject adShowStats;

    public GameResumeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Paired with the `unregister` in `onDismiss`; a dialog shown again after dismissal no
        // longer receives `AdLoadEvent`.
        EventBus.getDefault().register(this);

        exitStats = new JSONObject();
        adShowStats = new JSONObject();
        rootView = inflater.inflate(R.layout.dialog_game_resume, null);
        videoParent = rootView.findViewById(R.id.rl_video_parent);
        videoTipsText = rootView.findViewById(R.id.tv_video_tips);
        actionButton = rootView.findViewById(R.id.tv_btn_word);
        adParentLayout = rootView.findViewById(R.id.ll_ad_parent);
        threeAdLayout = rootView.findViewById(R.id.ll_three_ad_parent);
        adTextView = rootView.findViewById(R.id.tv_ad_txt);
        bigImage = rootView.findViewById(R.id.img_big);
        image1 = rootView.findViewById(R.id.img_1);
        image2 = rootView.findViewById(R.id.img_2);
        image3 = rootView.findViewById(R.id.img_3);
        statusImage = rootView.findViewById(R.id.img_status);
        loadingBar = rootView.findViewById(R.id.loading);
        adSourceImage = rootView.findViewById(R.id.img_ad_source);
        adParentLayout.setOnTouchListener(touchListener);

        videoParent.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        actionButton.setOnClickListener(this);

        /*位置展示统计*/
        StatisticsReporter.reportShow(getContext(), -106, 4, "", "");
        setOnDismissListener(this);
        setContentView(rootView);
    }

    /**
     * Same state handling as the exit dialog: 0 shows the spinner, 1 restores the icon and
     * dismisses, 2 restores the icon only.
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
     * `rl_video_parent` reports -104 and plays the stored video. `tv_btn_word` calls
     * `onContinue(false)` without a null check, so `setAdListener` must have been called before
     * that button can be tapped.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.rl_video_parent) {
            if (adListener == null) {
                return;
            }

            StatisticsReporter.reportClick(getContext(), -104, 4, "", exitStats.toString(), "");

            if (rewardAd != null && adItem != null) {
                adListener.onPlayVideo(rewardAd, adItem);
                adListener.onAdClick(adItem);
                dismiss();
            } else if (adItem != null) {
                // A TOUTIAO master item keeps the dialog open while its video loads; other sources
                // close first.
                if (!adItem.getMaster_enum().contains("TOUTIAO")) {
                    dismiss();
                }
                adListener.onPlayVideo(null, adItem);

            }
        } else if (id == R.id.tv_btn_word) {
            adListener.onContinue(false);
            dismiss();
        }
        super.onClick(view);

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base handling runs before the unsubscribe and the reset of ad fields and views.
        super.onDismiss(dialogInterface);
        EventBus.getDefault().unregister(this);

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

    }

    public void setAdListener(AdCallback callback) {
        adListener = callback;
    }

    /**
     * 显示激励视频广告
     */
    public void showRewardAd(AdData rewardAd, AdItemBean adItem) {

        // Assigned before the null check, so a null `rewardAd` clears an earlier one.
        this.rewardAd = rewardAd;

        if (this.rewardAd == null || adItem == null) {
            return;
        }
        this.adItem = adItem;

        try {
            // Reward entries report `ad_source` "2" here, whereas the exit dialog uses "4".
            exitStats.put("ad_source", "2");
            StatisticsReporter.reportShow(getContext(), -104, 4, "", exitStats.toString());
        } catch (Exception e) {

        }

        videoParent.setVisibility(View.VISIBLE);
        videoTipsText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示头条广告
     */
    public void showToutiaoAd(TTAdBean mTTAd, AdItemBean adItem) {
        // A null ad leaves the previously stored native ad untouched.
        if (mTTAd == null) {
            return;
        }

        toutiaoAd = mTTAd;
        toutiaoAdItem = adItem;

        // No image list: the ad is stored but nothing is displayed or registered.
        if (toutiaoAd.getImageList() == null) {
            return;
        }

        adSourceImage.setImageResource(R.drawable.icon_toutiao);

        adParentLayout.setVisibility(View.VISIBLE);

        adTextView.setText(mTTAd.getTitle() + "");

        // Both lists contain only the container, making it the whole click and creative-click
        // area.
        List<View> list = new ArrayList<>();
        List<View> toutiaoList = new ArrayList<>();
        list.add(adParentLayout);
        toutiaoList.add(adParentLayout);


        try {
            adShowStats.put("ad_source", "1");
            // The one/two-image layout reports type 3 and the three-image layout reports type 1 here.
            if (mTTAd.getImageList().size() >= 1 && mTTAd.getImageList().size() < 3) {
                threeAdLayout.setVisibility(View.GONE);
                bigImage.setVisibility(View.VISIBLE);
                mTTAd.bindView(bigImage);
                ImageLoader.display(mTTAd.getImageList().get(0), bigImage);
                adShowStats.put("type", "3");
            }

            if (mTTAd.getImageList().size() == 3) {
                threeAdLayout.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
                mTTAd.bindView(threeAdLayout);
                adShowStats.put("type", "1");
                // Concatenating with "" turns each list element into a String, so a null element
                // becomes "null".
                ImageLoader.display(mTTAd.getImageList().get(0) + "", image1);
                ImageLoader.display(mTTAd.getImageList().get(1) + "", image2);
                ImageLoader.display(mTTAd.getImageList().get(2) + "", image3);
            }
            // Sent even when the image count matched neither layout, with whatever `type` was
            // stored before.
            StatisticsReporter.reportShow(getContext(), -105, 4, "", adShowStats.toString());
        } catch (Exception e) {

        }

        // The helper receives this call's `adItem`, so creative clicks report that item regardless
        // of later changes to the fields.
        toutiaoAd.getNativeAd().registerViewForInteraction(adParentLayout, list, toutiaoList, new ResumeAdInteractionListener(this, adItem));

    }

    /**
     * 显示三方广告
     */
    public void showMasterAd(AdItemBean adItem) {
        // Checked before the switch, because `getMaster_enum()` is dereferenced there.
        if (adItem == null) {
            return;
        }

        switch (adItem.getMaster_enum()) {
            case "TOUTIAO":
                try {
                    exitStats.put("ad_source", "1");
                } catch (Exception e) {

                }
                break;
            case "DKE":
                try {
                    exitStats.put("ad_source", "3");
                } catch (Exception e) {

                }
                break;
        }
        StatisticsReporter.reportShow(getContext(), -104, 4, "", exitStats.toString());

        this.adItem = adItem;

        videoParent.setVisibility(View.VISIBLE);
        videoTipsText.setVisibility(View.VISIBLE);
    }

    /**
     * Press and release coordinates written by `ResumeTouchListener`; they are never reset.
     */
    float downX, downY, upX, upY;

    /**
     * 显示立悦广告
     */
    public void showLiyueAd(AdData adData, AdItemBean adItem) {
        if (null == adData) {
            return;
        }
        adSourceImage.setImageResource(R.drawable.icon_ad_liyue);
        liyueAd = adData;
        toutiaoAdItem = adItem;
        // Exposure is reported to the ad before the image check, so it counts for text-only ads
        // too.
        adData.reportShow();

        adParentLayout.setVisibility(View.VISIBLE);
        adTextView.setText(adData.title + "");
        // A null image list shows only the title, with no stats and no click listener.
        if (adData.imageList == null) {
            return;
        }

        try {
            // Exactly one image reports `type` "3"; any other count reports "1", even 2 images,
            // which use the big-image layout.
            if (adData.imageList.size() == 1) {
                adShowStats.put("type", "3");
            } else {
                adShowStats.put("type", "1");
            }
            adShowStats.put("ad_source", "2");
            StatisticsReporter.reportShow(getContext(), -105, 4, "", adShowStats.toString());
        } catch (Exception e) {

        }

        if (adData.imageList.size() >= 1 && adData.imageList.size() < 3) {
            threeAdLayout.setVisibility(View.GONE);
            bigImage.setVisibility(View.VISIBLE);
            ImageLoader.display(adData.imageList.get(0), bigImage);
        }

        if (adData.imageList.size() == 3) {
            threeAdLayout.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.GONE);
            ImageLoader.display(adData.imageList.get(0) + "", image1);
            ImageLoader.display(adData.imageList.get(1) + "", image2);
            ImageLoader.display(adData.imageList.get(2) + "", image3);
        }

        // Reports -105, passes the recorded coordinates to the ad and lets it handle the click,
        // then notifies the listener.
        adParentLayout.setOnClickListener(v -> {
            if (liyueAd != null) {

                StatisticsReporter.reportClick(getContext(), -105, 4, "", adShowStats.toString(), "");
                liyueAd.reportClick(System.currentTimeMillis(), downX, downY, upX, upY);
                liyueAd.handleClick(false);

            }

            if (adListener != null && adItem != null) {
                adListener.onAdClick(adItem);
            }
        });

    }

}
