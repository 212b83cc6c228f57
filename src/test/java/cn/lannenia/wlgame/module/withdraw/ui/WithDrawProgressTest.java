/*
 * Opens the withdraw records screen for a logged-in user and waits until its no-record fragment is
 * attached, tagged with that fragment class's simple name. One test reads that fragment's view as
 * a TextView, checks the no-record text and opens the help dialog through the menu. The other
 * checks that a single back press finishes the screen. click comes from BindAccountTest and idles
 * the main looper after clicking.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.widget.TextView;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.dialog.WithdrawHelpDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.lannenia.wlgame.module.withdraw.ui.BindAccountTest.click;

/** The withdraw records screen: its no-record content and the help dialog. */
public class WithDrawProgressTest extends AppTestBase {

    @Test
    public void showsNoRecordAndTheHelp() {
        login();
        WithDrawProgressActivity a = Robolectric.buildActivity(WithDrawProgressActivity.class).setup().get();
        waitFor("the no-record page", () -> a.getSupportFragmentManager()
                .findFragmentByTag(WithDrawProgressNoDataFragment.class.getSimpleName()) != null);
        TextView page = (TextView) a.getSupportFragmentManager()
                .findFragmentByTag(WithDrawProgressNoDataFragment.class.getSimpleName()).getView();
        // The fragment's whole view is a TextView holding the no-record text.
        assertEquals(a.getString(R.string.withdraw_txt_no_record), page.getText().toString());
        click(a, R.id.rl_menu);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawHelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oneBackPressLeavesTheScreen() {
        login();
        WithDrawProgressActivity a = Robolectric.buildActivity(WithDrawProgressActivity.class).setup().get();
        waitFor("the no-record page", () -> a.getSupportFragmentManager()
                .findFragmentByTag(WithDrawProgressNoDataFragment.class.getSimpleName()) != null);
        // With the no-record fragment shown, a single back press finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
