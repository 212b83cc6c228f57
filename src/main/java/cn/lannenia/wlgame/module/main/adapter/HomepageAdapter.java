/*
 * Renders the recommend page as a sectioned multi-type list. Header rows are bound by convertHead,
 * and every other row is bound by convert according to its item type, with the payload from
 * item.getObject() cast to that type's bean. Activity cards open their target through Dispatcher
 * when tapped. Game rows show a name and a cover, and the four-per-row covers are sized from the
 * screen width. Video ad rows either play a kuaiMa ad in the player or register the row with a
 * Toutiao feed ad. The type constants registered in the constructor must match the casts in
 * convert.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.main.bean.HomeActivityData;
import cn.lannenia.wlgame.module.main.bean.HomeQuarteringGameData;
import cn.lannenia.wlgame.module.main.bean.HomeTrisectorGameData;
import cn.lannenia.wlgame.module.main.bean.HomeVideoAdData;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.module.main.bean.WlboxVideoBean;
import cn.lannenia.wlgame.other.widget.MyJzvdStd;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.utils.Dispatcher;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The recommend page's sections in one grid: a section header (title and "more"), activity cards,
 * game rows of three and four, the app's video cards and the video ad card (kuaima video played
 * in the jiaozi player, or a toutiao feed ad).
 */
public class HomepageAdapter extends BaseSectionMultiItemQuickAdapter<HomepageMultiBean, BaseViewHolder> {
    final RequestOptions coverOptions = new RequestOptions().placeholder(R.drawable.img_homepage_placeholder);

    /**
     * The section header layout comes from the caller, and the list starts empty.
     */
    public HomepageAdapter(int sectionHeadResId) {
        super(sectionHeadResId, new ArrayList<>());
        addItemType(HomepageMultiBean.ACTIVITY, R.layout.item_homepage_activity);
        addItemType(HomepageMultiBean.GAME_TRISECTOR, R.layout.item_homepage_game);
        // Three- and four-per-row games share one layout; only their binding differs.
        addItemType(HomepageMultiBean.GAME_QUARTERING, R.layout.item_homepage_game);
        addItemType(HomepageMultiBean.AD_VIDEO, R.layout.item_homepage_ad_video);
        addItemType(HomepageMultiBean.WLBOX_VIDEO, R.layout.item_homepage_wlbox_video);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomepageMultiBean item) {
        helper.setText(R.id.headerTitle, item.header);
        // The "more" button is registered as a child click, so taps reach the adapter's item child
        // click listener rather than the row's.
        helper.addOnClickListener(R.id.moreBtn);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageMultiBean item) {
        // Each case casts this to its own bean, so an object that does not match its type throws
        // ClassCastException.
        Object object = item.getObject();
        switch (item.getItemType()) {
            case HomepageMultiBean.ACTIVITY:
                HomeActivityData activity = (HomeActivityData) object;
                ImageLoader.load(activity.getCover_img_url(), helper.getView(R.id.cover));
                // The target is resolved at tap time from the card's schema url and redirect type.
                helper.itemView.setOnClickListener(v -> Dispatcher.getInstance().dispatchByType(mContext,
                        activity.getSchema_url(), activity.getRedirect_type()));
                break;
            case HomepageMultiBean.GAME_TRISECTOR:
                HomeTrisectorGameData.TrisectorGame game = (HomeTrisectorGameData.TrisectorGame) object;
                helper.setText(R.id.name, game.getName());
                ImageLoader.load(game.getCover_img(), helper.getView(R.id.cover));
                break;
            case HomepageMultiBean.GAME_QUARTERING:
                HomeQuarteringGameData.QuarteringGame quartering = (HomeQuarteringGameData.QuarteringGame) object;
                helper.setText(R.id.name, quartering.getName());
                // A quarter of the width left after 50dp. For example, a 1080 px screen at density
                // 3 gives (1080 - 150) / 4 = 232 px; integer division drops any remainder.
                int itemSize = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(mContext, 50F)) / 4;
                // The cover is loaded as a bitmap into CoverImageTarget, which gets the adapter,
                // the holder, the computed size, the cover view and the game.
                ImageLoader.with(mContext).asBitmap().load(quartering.getCover_img())
                        .into(new CoverImageTarget(this, helper, itemSize, helper.getView(R.id.cover), quartering));
                break;
            case HomepageMultiBean.AD_VIDEO:
                HomeVideoAdData adData = (HomeVideoAdData) object;
                MyJzvdStd player = helper.getView(R.id.videoView);
                AdDataWrapper kuaiMa = adData.getKuaiMaAdData();
                // The kuaiMa ad wins when both are present; with neither, this row's views are
                // left as they were last bound.
                if (kuaiMa != null) {
                    player.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, kuaiMa.getTitle());
                    player.setUp(kuaiMa.getVideoUrl(), kuaiMa.getTitle());
                    player.setVideoStateCallback(new VideoPlaybackListener(this, player, kuaiMa, helper));
                    // Exposure is reported each time convert binds this row, including rebinding
                    // after scrolling.
                    kuaiMa.onExposure(helper.itemView);
                } else if (adData.getTtAdBean() != null) {
                    // A feed ad shows no video, so the player is hidden; a recycled row relies on
                    // this to hide a player left visible by a kuaiMa binding.
                    player.setVisibility(View.GONE);
                    helper.setText(R.id.title, adData.getTtAdBean().getDescription());
                    JsonObject extra = new JsonObject();
                    extra.addProperty("ad_source", "2");
                    // The whole row is both the container and the clickable view, so a tap
                    // anywhere on it goes to AdCreativeClickListener with the ad_source extra.
                    adData.getTtAdBean().getFeedAd().registerViewForInteraction((ViewGroup) helper.itemView,
                            helper.itemView, new AdCreativeClickListener(this, extra));
                }
                break;
            case HomepageMultiBean.WLBOX_VIDEO:
                WlboxVideoBean video = (WlboxVideoBean) object;
                helper.setText(R.id.title, video.getTitle());
                // Video cards get only a title and a cover here; no click is set in this adapter.
                ImageLoader.load(video.getCover_url(), helper.getView(R.id.cover));
                break;
            default:
                // Unknown types bind nothing.
                break;
        }
    }
}
