/*
 * Loads three feed slots through AdLoader into a listener that records each answer as text. Slot
 * km-3 with DKE arrives as the app's own ad, tt-3 with TOUTIAO as a TouTiao ad, and the slot
 * "gone" as a failure. The own ad then reports a show, which the test waits to find in
 * AdRoutes.REPORTS. It then records and handles a click, which must start a landing-page activity
 * with the ad's URL.
 */
package cn.lannenia.wlgame.common.ad;

import android.support.v4.app.FragmentActivity;

import apiserver.AdRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdLoaderTest extends AppTestBase {
    /**
     * Answers are kept in arrival order, but the test checks them with containsAll and so assumes
     * no order between slots.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * The own ad is kept here so the test can drive its show and click reports afterwards.
     */
    private AdData ownAd;

    private final AdListener listener = new AdListener() {
        @Override public void showGdtAd(AdData ad, AdItemBean item) { ownAd = ad; heard.add("own:" + ad.title); }
        @Override public void showTouTiaoAd(TTAdBean ad, AdItemBean item) { heard.add("tt:" + ad.getTitle()); }
        @Override public void onAdFailed(AdItemBean item) { heard.add("failed:" + item.getAd_id()); }
    };

    private static NewAdInfo slot(String id, String master, String form) {
        // Gson reads this text with single quotes and unquoted keys. An id containing a quote
        // would break the text.
        return new Gson().fromJson("{ad_id:'" + id + "',master_enum:'" + master + "',form:'" + form + "'}", NewAdInfo.class);
    }

    private boolean reported(String kind, String key, String value) {
        // Reads of the shared report list are synchronised on the list itself, and only entries
        // for km-3 match.
        synchronized (AdRoutes.REPORTS) {
            for (Map<String, String> r : AdRoutes.REPORTS) {
                if (kind.equals(r.get("kind")) && "km-3".equals(r.get("ad_id")) && value.equals(r.get(key))) return true;
            }
        }
        return false;
    }

    @Test
    public void feedAdsReachTheListenerAndReportShowAndClick() {
        login();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdLoader loader = new AdLoader(activity);
        loader.setAdListener(listener);
        loader.loadAds(Arrays.asList(slot("km-3", "DKE", "FEED"), slot("tt-3", "TOUTIAO", "FEED"), slot("gone", "DKE", "FEED")));
        // Waiting for exactly three answers means one answer per slot, including the failed one.
        waitFor("three answers", () -> heard.size() == 3);
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("own:广告km-3", "tt:广告tt-3", "failed:gone")));

        ownAd.reportShow();
        waitFor("the exposure report", () -> reported("event", "event", "show"));
        ownAd.recordClick(1L, 1, 2, 3, 4);
        ownAd.handleClick(false);
        // the click is posted to api/ad/click (kept by GameRoutes, whose route of that path wins), then opens the landing page
        assertEquals("http://127.0.0.1/ad/km-3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
