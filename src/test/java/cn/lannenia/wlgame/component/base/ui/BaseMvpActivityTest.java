/*
 * PhoneScreen is a real activity on BaseMvpActivity that names the presenter and view classes the
 * base needs and records each phone check the presenter reports. Its other view callbacks do
 * nothing. The test builds the screen, checks that the presenter is the same object under both
 * fields, and checks seven inputs.
 */
package cn.lannenia.wlgame.component.base.ui;

import android.content.Context;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.account.view.InputPhoneView;
import cn.lannenia.wlgame.module.login.bean.WlkkPacket;
import cn.lannenia.wlgame.module.login.present.InputPhonePresent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A screen on BaseMvpActivity gets its presenter built with itself as the view, and the phone
 * check the login screen runs through that presenter accepts mainland mobile numbers only.
 */
public class BaseMvpActivityTest extends AppTestBase {

    public static class PhoneScreen extends BaseMvpActivity<InputPhonePresent, InputPhoneView> implements InputPhoneView {
        /**
         * Each call to onPhoneValidated appends here, in call order.
         */
        final List<Boolean> validated = new ArrayList<>();

        @Override
        protected Class<InputPhonePresent> getPresenterClass() {
            return InputPhonePresent.class;
        }

        @Override
        protected Class<InputPhoneView> getViewClass() {
            return InputPhoneView.class;
        }

        @Override
        public Context getContext() {
            return this;
        }

        @Override
        public void onPhoneValidated(boolean ok) {
            validated.add(ok);
        }

        @Override
        public void finishWithPacket(WlkkPacket packet) {
        }

        @Override
        public void resetGetCodeButton() {
        }

        @Override
        public void startCodeCountdown() {
        }
    }

    @Test
    public void presenterIsBuiltWithTheScreenAsViewAndChecksPhoneNumbers() {
        PhoneScreen screen = Robolectric.buildActivity(PhoneScreen.class).setup().get();
        // Both fields must hold the same presenter instance.
        assertSame(screen.presenter, screen.mPresent);

        // Only 11-digit numbers starting with 13 or 19 pass here. 128…, a 10-digit number, a
        // 12-digit number, "" and null all yield false, and null is reported rather than thrown.
        for (String phone : new String[]{"13812345678", "19912345678", "12812345678", "1381234567", "138123456789", "", null}) {
            screen.presenter.isPhoneNumber(phone);
        }
        assertEquals(List.of(true, true, false, false, false, false, false), screen.validated);
    }
}
