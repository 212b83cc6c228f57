/*
 * Shows a reward popup with a coin count that rises from zero, a spinning light image, and an
 * optional ad panel. The panel is filled from either a Toutiao feed ad via bindTtAd or a Liyue ad
 * via bindLiyueAd. The constructor wires the views and takes the count's upper bound from the
 * RewardBean. show() starts the count and the rotation and reports a statistics event tagged with
 * the dialog type. Ad clicks reach the shared AdCallback listener. Touch points recorded by
 * RewardTouchListener go into Liyue click reports. Dismissal clears the bound ad and hides the
 * panel, so a later bind starts from hidden views.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.RiseNumberTextView;
import cn.lannenia.wlgame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardNormalDialog extends BaseDialog {
    private Context context;
    private View contentView;
    private TextView btnWord;
    private TextView adTextView;

    /**
     * 显示广告的容器
     */
    private LinearLayout adParent;
    /**
     * 显示作为广告容器的容器
     */
    private LinearLayout threeAdParent;
    /**
     * 大的广告显示为图片的容器
     */
    private ImageView bigImage;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView statusImage;
    private ImageView adSourceImage;
    private TextView wxBtnPhoto;
    RiseNumberTextView riseNumberView;
    /**
     * Receives close and ad-click notifications. It is package-visible because
     * RewardAdClickListener reads it directly. When null, closes and clicks are not reported.
     */
    AdCallback listener;
    /**
     * The currently bound ad. The matching bind method sets tTAd or liyueAd together with adItem,
     * and onDismiss nulls all of them.
     */
    AdItemBean adItem;
    TTAdBean tTAd;
    AdData liyueAd;
    /**
     * Rotated by show() and stopped in onDismiss.
     */
    ImageView rotaImage;
    /**
     * Receives the imageUrl picture when a bind method runs with a non-empty URL.
     */
    ImageView animationView;

    /**
     * setImageUrl turns null into an empty string. It must be called before a bind method for the
     * picture to load, because only the bind methods read it.
     */
    private String imageUrl;

    /**
     * Sent with the show statistics event as the string value of dialog_type.
     */
    private int dialogType = 0;
    /**
     * 按下的时候的X坐标
     */
    float downX;
    /**
     * 按下时候的Y坐标
     */
    float downY;
    /**
     * 放开的时候的X坐标
     */
    float upX;
    /**
     * 放开时候的Y坐标
     */
    float upY;

    private AdItemBean pendingAdItem;

    /**
     * Writes press and release positions on adParent into downX/downY/upX/upY without consuming
     * events. This lets the Liyue click handler still fire and send those positions.
     */
    private View.OnTouchListener touchListener =new RewardTouchListener(this);
    /**
     * rewardBean and its data must be non-null, because the reward sets the top of the rising
     * count.
     */
    public RewardNormalDialog(@NonNull Context context, RewardBean rewardBean, int dialogType) {
        super(context);
        this.context = context;
        this.dialogType = dialogType;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_normal,null);
        btnWord = contentView.findViewById(R.id.tv_btn_word);
        adTextView = contentView.findViewById(R.id.tv_ad_txt);
        adParent = contentView.findViewById(R.id.ll_ad_parent);
        threeAdParent = contentView.findViewById(R.id.ll_three_ad_parent);
        bigImage =  contentView.findViewById(R.id.img_big);
        image1 = contentView.findViewById(R.id.img_1);
        image2 = contentView.findViewById(R.id.img_2);
        image3 = contentView.findViewById(R.id.img_3);
        statusImage = contentView.findViewById(R.id.img_status);
        adSourceImage = contentView.findViewById(R.id.img_ad_source);
        wxBtnPhoto = contentView.findViewById(R.id.tv_wx_btn_photo);
        adParent.setOnTouchListener(touchListener);
        riseNumberView = contentView.findViewById(R.id.tv_rise_number);
        //设置金币数量
        riseNumberView.setDuration(2000);
        // The count runs from 0 up to the reward amount but only starts moving when show() calls
        // start().
        riseNumberView.setNumberRange(0, rewardBean.data.getReward());
        btnWord.setOnClickListener(this);
        // The dialog is its own dismiss listener, so onDismiss below resets the ad state after
        // every close, whether by the button or otherwise.
        setOnDismissListener(this);
        setCanceledOnTouchOutside(false);
        rotaImage = contentView.findViewById(R.id.img_rota);
        animationView = contentView.findViewById(R.id.animation_view);

        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_btn_word:
                // The listener is notified before dismiss(), so it runs while the ad fields are
                // still bound. onDismiss clears them afterwards.
                if(listener != null){
                    listener.onClose(false);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Nulling liyueAd makes the adParent click handler set in bindLiyueAd skip its report
        // after a close. tTAd and adItem are released for the next bind.
        pendingAdItem = null;
        tTAd = null;
        adItem =null;
        liyueAd =null;
        if (adParent != null) {
            threeAdParent.setVisibility(View.GONE);
            adParent.setVisibility(View.GONE);
            bigImage.setVisibility(View.GONE);
            wxBtnPhoto.setVisibility(View.GONE);
            wxBtnPhoto.setOnClickListener(null);
        }
        // Stops the rotation that show() started.
        rotaImage.clearAnimation();
    }



    @Override
    public void show() {
        super.show();
        // The count is started only after super.show(), so the rise is visible from its start
        // value.
        if (riseNumberView != null) {
            riseNumberView.start();
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lighting);
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out each cycle.
        animation.setInterpolator(new LinearInterpolator());
        rotaImage.startAnimation(animation);
        JSONObject publicJson = new JSONObject();
        try {
            // The type is stored as a string. For example, dialogType 3 yields {"dialog_type":"3"}
            // as the report payload.
            publicJson.put("dialog_type", "" + dialogType);
            StatisticsReporter.reportEvent(getContext(), -4040, 4, "", publicJson.toString());
        }catch (JSONException e){
            // JSONException can only come from put, in which case the event is not reported.
            e.printStackTrace();
        }
    }

    public void setImageUrl(String imageUrl) {
        // Null becomes an empty string, so the isEmpty checks in the bind methods skip loading.
        if(imageUrl == null){
            imageUrl = "";
        }
        this.imageUrl = imageUrl;
    }

    /**
     * 设置监听
     * @param listener
     */
    /** A screen's names for the dialog's callbacks: the gold claim and the close. */
    public interface RewardDialogListener extends AdCallback {
        default void onClose() { }
        default void onGoldCallBack(AdItemBean item, boolean isCloseOuter) { }
        /**
         * Ad callbacks are routed to onGoldCallBack with isCloseOuter false, so an implementer
         * only needs to override onGoldCallBack.
         */
        @Override default void onAdCallback(AdItemBean item) { onGoldCallBack(item, false); }
        /**
         * The autoClose flag is dropped, and every dismiss maps to the no-argument onClose.
         */
        @Override default void onDismiss(boolean autoClose) { onClose(); }
    }

    public void setBorderUrl(String imageUrl) {
        // Identical to setImageUrl; the picture appears in animationView at the next bind.
        setImageUrl(imageUrl);
    }

    public void setListener(AdCallback listener){
        this.listener =listener;
    }

    /**
     * 绑定头条广告
     */
    public void bindTtAd(TTAdBean ttAdBean, AdItemBean adItemBean){
        // A null ad leaves the dialog unchanged, including adItem and the hidden panel.
        if(ttAdBean == null){
            return;
        }
        if (!StringUtils.isEmpty(imageUrl)) {
            ImageLoader.with(getContext()).load(imageUrl).into(animationView);
        }
        this.tTAd =ttAdBean;
        this.adItem =adItemBean;
        // With no image list the ad is stored but the panel stays hidden and no click handling is
        // registered.
        if(tTAd.getImageUrls() == null){
            return;
        }
        adSourceImage.setImageResource(R.drawable.icon_toutiao);
        adParent.setVisibility(View.VISIBLE);
        adTextView.setText(""+tTAd.getTitle());
        List<View> clickViews=new ArrayList<>();
        List<View> creativeViews =new ArrayList<>();
        clickViews.add(adParent);
        creativeViews.add(adParent);
        try {
            // One or two images show the first in bigImage, and exactly three fill the three-image
            // row. For example, a size of 2 loads only index 0 into bigImage. Four or more images
            // leave both containers as they were.
            if(tTAd.getImageUrls().size() >= 1 && tTAd.getImageUrls().size() < 3 ){
                threeAdParent.setVisibility(View.GONE);
                bigImage.setVisibility(View.VISIBLE);
                tTAd.bindInteraction(bigImage);
                ImageLoader.load(tTAd.getImageUrls().get(0), bigImage);
            }
            if(tTAd.getImageUrls().size() == 3){
                threeAdParent.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
                tTAd.bindInteraction(threeAdParent);
                ImageLoader.load(tTAd.getImageUrls().get(0)+"", image1);
                ImageLoader.load(tTAd.getImageUrls().get(1)+"", image2);
                ImageLoader.load(tTAd.getImageUrls().get(2)+"", image3);
            }
        }catch (Exception e){

        }
        // adParent is registered as both click and creative view, and creative clicks reach
        // RewardAdClickListener carrying the adItem bound just above.
        tTAd.getFeedAd().registerViewForInteraction(adParent, clickViews, creativeViews, new RewardAdClickListener(this,adItem));
    }

    /**
     * 绑定利阅广告
     */
    public void bindLiyueAd(AdData adDataBean, AdItemBean adItemBean){
        if(adDataBean == null){
            return;
        }
        if (!StringUtils.isEmpty(imageUrl)) {
            ImageLoader.with(getContext()).load(imageUrl).into(animationView);
        }
        adSourceImage.setImageResource(R.drawable.icon_ad_liyue);
        this.liyueAd =adDataBean;
        this.adItem =adItemBean;
        // The show is reported when the ad is bound, not when the dialog becomes visible.
        liyueAd.reportShow();
        adParent.setVisibility(View.VISIBLE);
        adTextView.setText(""+liyueAd.title);
        // Without images, the title and panel remain visible but no click or wx handler is set.
        if(liyueAd.imageUrls == null){
            return;
        }
        if(liyueAd.imageUrls.size() >= 1 && liyueAd.imageUrls.size() < 3 ){
            threeAdParent.setVisibility(View.GONE);
            bigImage.setVisibility(View.VISIBLE);
            ImageLoader.load(liyueAd.imageUrls.get(0), bigImage);
        }
        if(liyueAd.imageUrls.size() == 3){
            threeAdParent.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.GONE);
            ImageLoader.load(liyueAd.imageUrls.get(0) + "", image1);
            ImageLoader.load(liyueAd.imageUrls.get(1) + "", image2);
            ImageLoader.load(liyueAd.imageUrls.get(2) + "", image3);
        }
        // The handler reads the field liyueAd rather than the parameter, so after onDismiss only
        // the listener call remains. Touch events arrive before the click, so the coordinates
        // belong to this same tap.
        adParent.setOnClickListener(v -> {
            if(liyueAd != null){
                liyueAd.reportClick(System.currentTimeMillis(), downX, downY, upX, upY);
                liyueAd.performClick(false);
            }
            if(listener != null && adItemBean != null){
                listener.onAdClick(adItemBean);
            }
        });
        // The wx button appears only when the ad has a wxLink. Its handler uses the captured
        // adDataBean and stays attached until onDismiss removes it.
        if(!StringUtils.isEmpty(liyueAd.wxLink)){
            wxBtnPhoto.setVisibility(View.VISIBLE);
            wxBtnPhoto.setOnClickListener(v -> {
                adDataBean.openWx();
            });
        }else {
            wxBtnPhoto.setVisibility(View.GONE);
        }
    }
}
