package cn.lannenia.wlgame.module.main;

import android.support.v7.app.AppCompatActivity;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.common.ad.kuaima.KuaiMaAdLoader;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.sdk.ad.base.AdLoadCallback;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.ArrayList;
import java.util.List;

public class ScratchArea9Test extends AppTestBase {
    @Test
    public void t() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> out = new ArrayList<>();
        new KuaiMaAdLoader(a, new AdLoadCallback() {
            public void onADLoaded(List<AdData> list) {
                try { out.add(new cn.lannenia.wlgame.module.main.bean.HomepageMultiBean(5, new cn.lannenia.wlgame.module.main.bean.HomeVideoAdData(new AdDataWrapper(list.get(0)), null))); } catch (Throwable e) { e.printStackTrace(); out.add(e); }
            }
            public void onAdLoadFailed() { out.add("failed"); }
        }).loadAd("km-home");
        waitFor("x", () -> !out.isEmpty());
        throw new AssertionError(out.toString());
    }
}
