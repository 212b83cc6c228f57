/*
 * Opens the mine tab of the main activity for a fresh user and waits for the nickname, zero gold
 * and zero friends to load. It then taps each entry and checks which activity it starts. The
 * invite code is read straight after, and copying it is checked through its toast.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.accountmanage.ui.AccountManageActivity;
import cn.lannenia.wlgame.module.accountmanage.ui.MessageActivity;
import cn.lannenia.wlgame.module.accountmanage.ui.SettingActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.userinfo.ui.EditUserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mine: the user's data, and the screen each entry opens. */
public class MainMineFragmentTest extends AppTestBase {

    /**
     * Clicks the view with the given id and returns the class name of the activity it started.
     * getNextStartedActivity removes the intent it returns, so each call sees only the start from
     * its own click. The looper is idled first so the previous click's debounce has passed.
     */
    private static String opens(MainMineFragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        f.getView().findViewById(id).performClick();
        Activity a = f.getActivity();
        Intent started = shadowOf(a).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() {
        Store.User user = login();
        // Tab index 2 selects the mine fragment in MainActivity.
        MainMineFragment f = MainPageFragmentTest.open(MainMineFragment.class, 2);
        waitFor("the user", () -> user.nickName.equals(f.tvNickName.getText().toString())
                && "0".equals(f.tvCoinNumber.getText().toString()) && "0".equals(f.tv_friend.getText().toString()));
        assertEquals(user.inviteCode, f.tvInventCode.getText().toString());

        assertEquals(GoldDetailActivity.class.getName(), opens(f, R.id.tv_gold_detail));
        assertEquals(SettingActivity.class.getName(), opens(f, R.id.rl_setting));
        assertEquals(MessageActivity.class.getName(), opens(f, R.id.rl_message));
        assertEquals(AccountManageActivity.class.getName(), opens(f, R.id.rl_account));
        assertEquals(EditUserInfoActivity.class.getName(), opens(f, R.id.ll_user_info));
        assertEquals(CommWebViewActivity.class.getName(), opens(f, R.id.rl_question));

        shadowOf(Looper.getMainLooper()).idle();
        f.getView().findViewById(R.id.ll_copy_code).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's click debounce
    }
}
