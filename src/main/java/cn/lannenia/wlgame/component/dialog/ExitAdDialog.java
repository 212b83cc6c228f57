/*
 * Exit confirmation dialog that shows a number and offers continue or exit, and can also carry one
 * native ad in a banner panel. The caller creates it, optionally calls setImageUrl and
 * setListener, then calls bindTTAd or bindAd and shows it. Either bind method picks a one-image or
 * three-image layout from the size of the URL list and reports an ad show with source and type in
 * a JSON extra. It then wires clicks so they report the click and forward the ad item to the
 * callback. The touch listener on the ad panel fills the down/up coordinate fields that bindAd's
 * click handler passes to the ad data.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.Log;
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
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExitAdDialog extends BaseDialog {

    /**
     * Package-visible so ExitAdInteractionListener can reach it; when null, the continue and exit
     * buttons only dismiss.
     */
    AdCallback listener;
    /**
     * Written by ExitDialogTouchListener on the ad panel and read when a bindAd click is handled;
     * they stay 0 until a touch arrives.
     */
    float downX, downY, upX, upY;
    private View.OnTouchListener touchListener = new ExitDialogTouchListener(this);
    /**
     * Read by both bind methods, so setImageUrl must be called before binding for animationView to
     * get an image.
     */
    private String imageUrl;
    TTAdBean ttAdBean;
    private Context context;
    private View contentView;
    TextView tvRiseNumber;
    TextView tvAdText;
    private LinearLayout llAdParent;
    private LinearLayout llThreeAdParent;
    private ImageView imgBig;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView imgAdSource;
    ImageView imgRota;
    ImageView animationView;

    AdItemBean adItem;

    AdData adData;
    //微信
    TextView tvWxBtn;


    /**
     * riseNumber is only displayed as text; for example, 12 becomes "12". The continue and exit
     * views route to onClick below.
     */
    public ExitAdDialog(@NonNull Context context, int riseNumber) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exit_or_contuine, null);
        tvRiseNumber = contentView.findViewById(R.id.tv_rise_number);
        contentView.findViewById(R.id.tv_btn_word).setOnClickListener(this);
        contentView.findViewById(R.id.ll_exit).setOnClickListener(this);
        // Outside taps are ignored, so the dialog closes only through continue, exit or a dismiss
        // call from code.
        setCanceledOnTouchOutside(false);
        tvRiseNumber.setText(riseNumber + "");
        tvAdText = contentView.findViewById(R.id.tv_ad_txt);
        llAdParent = contentView.findViewById(R.id.ll_ad_parent);
        llThreeAdParent = contentView.findViewById(R.id.ll_three_ad_parent);
        imgBig = contentView.findViewById(R.id.img_big);
        img1 = contentView.findViewById(R.id.img_1);
        img2 = contentView.findViewById(R.id.img_2);
        img3 = contentView.findViewById(R.id.img_3);
        imgAdSource = contentView.findViewById(R.id.img_ad_source);
        llAdParent.setOnTouchListener(touchListener);
        imgRota = contentView.findViewById(R.id.img_rota);
        animationView = contentView.findViewById(R.id.animation_view);
        tvWxBtn = contentView.findViewById(R.id.tv_wx_btn_photo);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_word:
                if (listener != null) {
                    // The callback is notified before dismiss, so it runs while the dialog is
                    // still showing.
                    listener.onContinue(true);
                }
                dismiss();
                break;
            case R.id.ll_exit:
                if (listener != null) {
                    listener.onExit();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the endless rotation that show starts, so the animation does not keep running
        // after the dialog closes.
        imgRota.clearAnimation();
    }

    @Override
    public void show() {
        super.show();
        // Each call to show reports the page and restarts the rotation, and onDismiss clears it
        // again.
        StatisticsReporter.reportPageShow(getContext(), -5001, 4);
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lighting);
        rotateAnim.setInterpolator(new LinearInterpolator());//设置动画匀速运动
        imgRota.startAnimation(rotateAnim);
    }

    /**
     * Binds an ad through its feed ad. The ad and item are stored first, and the item is also
     * captured by the interaction listener created at the end.
     */
    public void bindTTAd(TTAdBean ad, AdItemBean item) {
        JSONObject extraJson = new JSONObject();
        if (ad != null) {
            ttAdBean = ad;
            adItem = item;
            // If the URL list is null, the method returns before the panel is made visible and
            // before any click registration, so the ad stays hidden.
            if (ad.getImageUrls() == null) {
                return;
            }
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageLoader.with(getContext()).load(imageUrl).into(animationView);
            }
            imgAdSource.setImageResource(R.drawable.icon_toutiao);
            llAdParent.setVisibility(View.VISIBLE);
            tvAdText.setText(ad.getTitle() + "");

            List<View> clickViewLst = new ArrayList<>();
            List<View> creativeViewLst = new ArrayList<>();
            clickViewLst.add(llAdParent);
            creativeViewLst.add(llAdParent);
            try {
                extraJson.put("ad_source", "1");
                // With 1 or 2 URLs, only the first one is shown large; for example, size 2 gives
                // ad_type "2" and imgBig loads URL 0. With 0 or more than 3 URLs, neither branch
                // runs, so no ad_type is set and layout visibility is left unchanged.
                if (ad.getImageUrls().size() >= 1 && ad.getImageUrls().size() < 3) {
                    extraJson.put("ad_type", "2");
                    llThreeAdParent.setVisibility(View.GONE);
                    imgBig.setVisibility(View.VISIBLE);
                    ad.bindInteraction(imgBig);
                    ImageLoader.loadImage(ad.getImageUrls().get(0), imgBig);
                }
                // Exactly three URLs fill img1 to img3 in order, and ad_type is "1".
                if (ad.getImageUrls().size() == 3) {
                    extraJson.put("ad_type", "1");
                    llThreeAdParent.setVisibility(View.VISIBLE);
                    imgBig.setVisibility(View.GONE);
                    ad.bindInteraction(llThreeAdParent);
                    ImageLoader.with(getContext()).asBitmap().load(ad.getImageUrls().get(0)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img1);
                    ImageLoader.with(getContext()).asBitmap().load(ad.getImageUrls().get(1)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img2);
                    ImageLoader.with(getContext()).asBitmap().load(ad.getImageUrls().get(2)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img3);
                }
                // Reported even when neither layout branch matched; in that case the extra holds
                // only ad_source.
                StatisticsReporter.reportAdShow(getContext(), -5002, 4, "",
                        extraJson.toString());
            } catch (Exception e) {
                Log.e("ExitAdDialog", "bindTTAd failed", e);
            }
            // Kept outside the try, so clicks are still registered if a put or image load threw.
            // The listener holds this same extraJson object, so clicks report the values set
            // above.
            ad.getFeedAd().registerViewForInteraction(llAdParent, clickViewLst, creativeViewLst, new ExitAdInteractionListener(this, extraJson, item));
        }
    }

    public void setImageUrl(String imgUrl) {
        // Null is normalised to an empty string, so the bind methods' isEmpty check skips the
        // load.
        this.imageUrl = imgUrl == null ? "" : imgUrl;
    }

    /**
     * Same layout rules as bindTTAd, but clicks are handled locally, and a WeChat button is shown
     * or hidden.
     */
    public void bindAd(AdData data, AdItemBean item) {
        JSONObject extraJson = new JSONObject();
        if (data != null) {
            adData = data;
            adItem = item;
            // The exposure is signalled as soon as the data is non-null, before the image list is
            // checked.
            adData.onExposed();
            llAdParent.setVisibility(View.VISIBLE);
            tvAdText.setText(data.title + "");
            // When the list is null, the title is already shown, but no click handler or WeChat
            // button state is set up.
            if (data.imageUrls == null) {
                return;
            }
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageLoader.with(getContext()).load(imageUrl).into(animationView);
            }
            imgAdSource.setImageResource(R.drawable.icon_ad_liyue);
            try {
                extraJson.put("ad_source", "2");
                if (data.imageUrls.size() >= 1 && data.imageUrls.size() < 3) {
                    extraJson.put("ad_type", "2");
                    llThreeAdParent.setVisibility(View.GONE);
                    imgBig.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(data.imageUrls.get(0), imgBig);
                }
                if (data.imageUrls.size() == 3) {
                    extraJson.put("ad_type", "1");
                    llThreeAdParent.setVisibility(View.VISIBLE);
                    imgBig.setVisibility(View.GONE);
                    ImageLoader.with(getContext()).asBitmap().load(data.imageUrls.get(0)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img1);
                    ImageLoader.with(getContext()).asBitmap().load(data.imageUrls.get(1)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img2);
                    ImageLoader.with(getContext()).asBitmap().load(data.imageUrls.get(2)).centerCrop().placeholder(R.drawable.home_img_queshun).error(R.drawable.home_img_queshun).into(img3);
                }
                StatisticsReporter.reportAdShow(getContext(), -5002, 4, "",
                        extraJson.toString());
            } catch (Exception e) {
                Log.e("ExitAdDialog", "bindAd failed", e);
            }

            // Reports the click, passes the touch coordinates recorded on this panel with the
            // current time, asks the ad data to handle the click, and then notifies the callback.
            llAdParent.setOnClickListener(v -> {
                StatisticsReporter.reportAdClick(getContext(), -5002, 4, "",
                        extraJson.toString(), "");
                if (adData != null) {
                    adData.setClickPosition(System.currentTimeMillis(), downX, downY, upX, upY);
                    adData.handleClick(false);
                }
                if (listener != null && item != null) {
                    listener.onAdClick(item);
                }

            });
            // Visibility is set on every bind, so rebinding data without wxInfo hides a button
            // that an earlier bind had shown.
            if (!StringUtils.isEmpty(data.wxInfo)) {
                tvWxBtn.setVisibility(View.VISIBLE);
                tvWxBtn.setOnClickListener(v -> data.openWx());
            } else {
                tvWxBtn.setVisibility(View.GONE);
            }
        }
    }


    public void setListener(AdCallback callback) {
        this.listener = callback;
    }
}
