/*
 * Builds one view from dialog_exit_reward and routes its two buttons to the AdCallback, each
 * closing the dialog after the callback runs. The ad area stays hidden until showToutiaoAd or
 * showLiyueAd fills it through showAdArea. A toutiao ad's clicks go through the SDK's registered
 * views, while a liyue ad's click is reported here with the touch positions kept in downX to upY.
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
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Exit dialog of the landscape game page: tells how many seconds of play the reward still needs,
 * hands back continue or exit, and shows one native ad (toutiao or liyue) that arrives while open.
 */
public class ExitRewardDialog extends BaseDialog {

    AdCallback listener;
    /**
     * Read when a liyue ad is clicked and sent with its click report; llAdParent's touch listener
     * is given this dialog.
     */
    float downX, downY, upX, upY;
    private final LinearLayout llAdParent;
    private final ImageView imgAdSource;
    private final ImageView imgBig;
    private final TextView tvAdText;

    public ExitRewardDialog(@NonNull Context context, int timeSmall) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exit_reward, null);
        TextView tvTime = contentView.findViewById(R.id.tv_time_small);
        // A positive count shows the seconds still needed, e.g. 30 fills the left text with 30;
        // zero or less shows the done text.
        tvTime.setText(timeSmall > 0 ? context.getString(R.string.dialog_txt_exit_reward_left, timeSmall)
                : context.getString(R.string.dialog_txt_exit_reward_done));
        contentView.findViewById(R.id.tv_btn_word).setOnClickListener(this);
        contentView.findViewById(R.id.ll_exit).setOnClickListener(this);
        llAdParent = contentView.findViewById(R.id.ll_ad_parent);
        llAdParent.setOnTouchListener(new AdBannerTouchListener(this));
        imgAdSource = contentView.findViewById(R.id.img_ad_source);
        imgBig = contentView.findViewById(R.id.img_big);
        tvAdText = contentView.findViewById(R.id.tv_ad_txt);
        // A stray tap outside can't close it without either callback running.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    public void setAdListener(AdCallback callback) {
        listener = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_word) {
            if (listener != null) {
                listener.onContinue(true);
            }
            // In both branches the callback runs before dismiss.
            dismiss();
        } else if (v.getId() == R.id.ll_exit) {
            if (listener != null) {
                listener.onExit();
            }
            dismiss();
        }
    }

    public void showToutiaoAd(TTAdBean ad, AdItemBean item) {
        if (ad == null) {
            return;
        }
        showAdArea(ad.getTitle(), ad.getImageUrls(), R.drawable.icon_toutiao);
        List<View> views = new ArrayList<>();
        views.add(llAdParent);
        // The ad area is passed as both the clicked and the creative views, so the SDK reports a
        // tap anywhere in it to the interaction listener.
        ad.getNativeAd().registerViewForInteraction(llAdParent, views, views, new AdBannerInteractionListener(this, item));
    }

    public void showLiyueAd(AdData ad, AdItemBean item) {
        if (ad == null) {
            return;
        }
        // The show is reported as soon as the ad is bound, before the area becomes visible.
        ad.reportShow();
        showAdArea(ad.title, ad.imageList, R.drawable.icon_ad_liyue);
        llAdParent.setOnClickListener(v -> {
            // The click is reported with the current time and the last stored touch positions,
            // then the ad handles the click itself; onAdClick follows only when an item was given.
            ad.reportClick(System.currentTimeMillis(), downX, downY, upX, upY);
            ad.handleClick(false);
            if (listener != null && item != null) {
                listener.onAdClick(item);
            }
        });
    }

    private void showAdArea(String title, List<String> images, int sourceIcon) {
        imgAdSource.setImageResource(sourceIcon);
        tvAdText.setText(title + "");
        // Only the first image is shown; with no images the big image keeps whatever it had.
        if (images != null && !images.isEmpty()) {
            ImageLoader.display(images.get(0), imgBig);
        }
        // The area is made visible only after the icon, text and image are set.
        llAdParent.setVisibility(View.VISIBLE);
    }
}
