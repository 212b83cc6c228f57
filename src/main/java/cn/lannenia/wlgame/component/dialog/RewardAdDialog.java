/*
 * Fills a dialog with one native ad. showToutiaoAd writes the ad's title and first image into the
 * ad area, makes it visible and registers it with the ad SDK, so clicks go through
 * AdClickListener2 together with the item. The word button only closes the dialog. The listener
 * field is package-visible, so helpers handed this dialog can reach it.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward dialog with one toutiao native ad: creative clicks go to the AdCallback
 * (AdClickListener2), touches on the ad area are recorded (TouchPositionListener).
 */
public class RewardAdDialog extends BaseDialog {

    AdCallback listener;
    float downX, downY, upX, upY;
    private final LinearLayout llAdParent;
    private final ImageView imgBig;
    private final TextView tvAdText;

    public RewardAdDialog(@NonNull Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_ad, null);
        contentView.findViewById(R.id.tv_btn_word).setOnClickListener(this);
        llAdParent = contentView.findViewById(R.id.ll_ad_parent);
        llAdParent.setOnTouchListener(new TouchPositionListener(this));
        imgBig = contentView.findViewById(R.id.img_big);
        tvAdText = contentView.findViewById(R.id.tv_ad_txt);
        setContentView(contentView);
    }

    public void setListener(AdCallback callback) {
        listener = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_word) {
            dismiss();
        }
    }

    public void showToutiaoAd(TTAdBean ad, AdItemBean item) {
        // A null ad leaves the ad area as the layout defines it and registers nothing.
        if (ad == null) {
            return;
        }
        // Concatenating with "" gives a String even for a null title, which then shows as "null".
        tvAdText.setText(ad.getTitle() + "");
        // Only the first image URL is used; with an empty list the image view keeps whatever it
        // already showed.
        if (!ad.getImageUrls().isEmpty()) {
            ImageLoader.display(ad.getImageUrls().get(0), imgBig);
        }
        llAdParent.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        // The same one-element list is passed as both the click views and the creative views, so a
        // tap on the ad area reaches AdClickListener2.
        views.add(llAdParent);
        ad.getNativeAd().registerViewForInteraction(llAdParent, views, views, new AdClickListener2(this, item));
    }
}
