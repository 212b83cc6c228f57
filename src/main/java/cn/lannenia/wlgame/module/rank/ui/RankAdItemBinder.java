/*
 * Fills an ad row in the main rank list from one of two item kinds. An AdData item is drawn from
 * its own fields, reports its impression on every bind and handles clicks itself, using touch
 * coordinates stored on the activity. Any other item is cast to TTAdBean and registered with the
 * feed ad SDK, which reports clicks through RankAdInteractionListener. Because holders are
 * recycled, the TTAdBean branch clears the wx button that an earlier AdData bind may have set up.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.image.ImageLoader;

import java.util.ArrayList;

class RankAdItemBinder implements BaseViewHolder.ViewHolderBinder {
    final RankAdapter adapter;

    RankAdItemBinder(RankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBind(BaseViewHolder holder, Object item, int index) {
        TextView tv_ad_txt = holder.getView(R.id.tv_ad_txt);
        final LinearLayout ll_ad_parent = holder.getView(R.id.ll_ad_parent);
        TextView tv_wx_btn_photo = holder.getView(R.id.tv_wx_btn_photo);
        ImageView img_ad_source = holder.getView(R.id.img_ad_source);
        final ImageView img_big = holder.getView(R.id.img_big);
        if (item instanceof AdData) {
            final AdData adData = (AdData) item;
            // Runs on each bind, so scrolling a recycled ad back into view reports it again.
            adData.reportShow();
            // When there is no image, the row's picture, source icon and text are cleared, so a
            // recycled holder does not keep the previous ad's content.
            if (adData.imageUrls.size() >= 1) {
                ImageLoader.load(adData.imageUrls.get(0), img_big);
                img_ad_source.setImageResource(R.drawable.icon_ad_liyue);
                tv_ad_txt.setText(adData.title + "");
            } else {
                img_big.setImageDrawable(null);
                img_ad_source.setImageDrawable(null);
                tv_ad_txt.setText("");
            }
            // The activity's touch listener records the gesture coordinates that the click handler
            // below passes to reportClick.
            ll_ad_parent.setOnTouchListener(adapter.activity.touchListener);
            ll_ad_parent.setOnClickListener((View v) -> {
                if (adData != null) {
                    // Each click does three things in order: the statistics event, the click
                    // report with timestamp and coordinates, then openAd.
                    StatisticsReporter.onEventWithExtra(this.adapter.activity, -3036, 15, "", this.adapter.activity.extraJson.toString(), "");
                    adData.reportClick(System.currentTimeMillis(), this.adapter.activity.downX, this.adapter.activity.downY, this.adapter.activity.lastX, this.adapter.activity.lastY);
                    adData.openAd(false);
                }
            });
            // The wx button is visible only when wxLink is non-empty. Its click listener is set
            // either way.
            if (!StringUtils.isEmpty(adData.wxLink)) {
                tv_wx_btn_photo.setVisibility(View.VISIBLE);
            } else {
                tv_wx_btn_photo.setVisibility(View.GONE);
            }
            tv_wx_btn_photo.setOnClickListener((View v) -> {
                adData.openWx();
            });
            return;
        }
        TTAdBean bean = (TTAdBean) item;
        img_ad_source.setImageResource(R.drawable.icon_toutiao);
        // Hides the wx button and removes its listener, so a holder last bound to an AdData cannot
        // open that ad's link.
        tv_wx_btn_photo.setVisibility(View.GONE);
        tv_wx_btn_photo.setOnClickListener(null);
        ll_ad_parent.setVisibility(View.VISIBLE);
        tv_ad_txt.setText(bean.getTitle() + "");
        ArrayList<View> casualViewList = new ArrayList<>();
        ArrayList<View> clickViewList = new ArrayList<>();
        casualViewList.add(ll_ad_parent);
        clickViewList.add(ll_ad_parent);
        // Any exception while reading or loading the image is swallowed. The row is left without a
        // picture but is still registered below.
        try {
            if (bean.getImageUrls().size() >= 1) {
                img_big.setVisibility(View.VISIBLE);
                bean.bindInteraction(img_big);
                ImageLoader.load((String) bean.getImageUrls().get(0), img_big);
            }
        } catch (Exception e) {
        }
        // The row container is passed in both the casual and the click view lists, so the whole
        // row is registered for both kinds of interaction.
        bean.getFeedAd().registerViewForInteraction(ll_ad_parent, casualViewList, clickViewList, new RankAdInteractionListener(this));
    }

    @Override
    public void onItemClick(View holder, int itemViewType) {
    }
}
