/*
 * Connects MainRecommendPresenter straight to a HomepageAdapter in a twelve-span grid, through a
 * view that hands page data to replaceData and inserted items to addData at the given position.
 * Once the page and the ad row have arrived, it finds the first AD_VIDEO item, scrolls it into
 * view and checks that the bound player holds the ad's video URL on the local server.
 */
package cn.lannenia.wlgame.module.main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.home.view.GameRecommendContract;
import cn.lannenia.wlgame.module.main.adapter.HomepageAdapter;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.HomeDrinkData;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.module.main.present.MainRecommendPresenter;
import cn.lannenia.wlgame.other.widget.MyJzvdStd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The recommend page's sections in its grid adapter, with the kuaima video ad row the ad layer adds. */
public class RecommendPageTest extends AppTestBase {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    final HomepageAdapter adapter = new HomepageAdapter(R.layout.include_layout_header);

    @Test
    public void sectionsAndTheVideoAdRowAreShown() {
        login();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 12));
        list.setAdapter(adapter);
        // The list must be attached to the activity so a layout pass creates view holders.
        activity.setContentView(list);
        new MainRecommendPresenter(new GameRecommendContract() {
            public Context getContext() { return activity; }
            public void finishRefresh() { }
            // Page data replaces the adapter's contents; the ad row arrives later through
            // addHomepageItem, inserted at the index passed as type.
            public void showHomepageData(List<HomepageMultiBean> beans, HomeDrinkData drink) { adapter.replaceData(beans); }
            public void addHomepageItem(HomepageMultiBean bean, int type) { adapter.addData(type, bean); }
            public void showActivityAds(ActivityAdInfoBean bean) { }
            public void showRewardDialog(RewardBean data, AdItemBean item) { }
            public void showDrinkWater(DrinkWaterBean.DrinkWater drinkWater) { }
        }).getHomepageData();
        // Fourteen items: the page's sections plus the inserted ad row.
        waitFor("sections and the ad row", () -> adapter.getItemCount() == 14);
        int ad = 0;
        while (adapter.getItem(ad).getItemType() != HomepageMultiBean.AD_VIDEO) ad++;
        // Scrolling lays out the ad row so its holder is bound.
        list.scrollToPosition(ad);
        // Copied into an effectively final local so the lambda below can use it.
        int row = ad;
        waitFor("ad row", () -> list.findViewHolderForAdapterPosition(row) != null);
        MyJzvdStd player = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.videoView);
        // The bound player must have a data source, pointing at the first ad's video.
        assertNotNull(player.jzDataSource);
        assertEquals("http://127.0.0.1/ad/km-0.mp4", player.jzDataSource.getCurrentUrl().toString());
    }
}
