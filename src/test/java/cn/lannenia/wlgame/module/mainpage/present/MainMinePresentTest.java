/*
 * Drives the mine presenter against the test server through a recording view. The server's fan set
 * and fan income are seeded for the logged-in user, both requests are sent, and the test waits
 * until each result reaches the view. A refused access token is then swapped in to check the error
 * path on the same presenter.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import apiserver.MainRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.main.view.MainMineView;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static cn.lannenia.wlgame.module.mainpage.present.Recorder.params;
import static org.junit.Assert.assertEquals;

/** Mine: the user's data and friends; a refused user-info request reports the error. */
public class MainMinePresentTest extends AppTestBase {
    private final Recorder r = new Recorder();

    @Test
    public void showsTheUserAndTheFriends() {
        Store.User user = login();
        // Two fan uids make fan_num 2, and the income of 40 comes back as total_fans_income 40.
        MainRoutes.instance.fans.put(user.uid, new HashSet<>(Arrays.asList(1L, 2L)));
        MainRoutes.instance.fansIncome.put(user.uid, 40L);
        MainMinePresent present = new MainMinePresent(r.view(MainMineView.class));
        present.getUserInfo(params());
        present.getFriendCount(params());
        waitFor("the data", () -> r.calls.containsKey("showUserInfo") && r.calls.containsKey("showFriendCount"));
        assertEquals(user.nickName, ((UserInfoBean.UserInfo) r.arg("showUserInfo")).getNick_name());
        FriendBean.Friend friend = r.arg("showFriendCount");
        assertEquals(2, friend.getFan_num());
        assertEquals(40, friend.getTotal_fans_income());

        UserInfoHelper.getInstance(RuntimeEnvironment.getApplication()).setAcctk("expired");
        // showUserInfo is still in the map from the first call, so the wait below keys on the
        // error method instead.
        present.getUserInfo(params());
        waitFor("the error", () -> r.calls.containsKey("showUserInfoError"));
    }
}
