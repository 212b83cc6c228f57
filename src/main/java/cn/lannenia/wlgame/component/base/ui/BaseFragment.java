package cn.lannenia.wlgame.component.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.lannenia.wlgame.utils.ToastUtil2;

/**
 * The app's fragments' base (support library), with the toast and sign-in helpers they call.
 */
public class BaseFragment extends Fragment {
    /** The sign-in screen, named so this base does not depend on the login module's classes. */
    private static final String LOGIN_ACTIVITY = "cn.lannenia.wlgame.module.login.ui.LoginActivity";

    public void showToast(String text) {
        ToastUtil2.show(text);
    }

    public void showToast(int resId) {
        ToastUtil2.show(resId);
    }

    /** Opens the sign-in screen from activity. */
    public void toLogin(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent().setClassName(activity, LOGIN_ACTIVITY));
        }
    }

    public void goToLogin(Activity activity) {
        toLogin(activity);
    }
}
