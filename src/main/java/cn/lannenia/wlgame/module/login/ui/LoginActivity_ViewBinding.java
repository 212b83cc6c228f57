/*
 * Connects LoginActivity to its layout. The constructor looks up five views into the activity's
 * fields and wires six views to onViewClicked through debounced listeners, keeping those six so
 * unbind can detach them. unbind clears the fields and the listeners, and it can run only once
 * because a second call throws. ButterKnife's required lookups throw at bind time when an id is
 * missing from the layout, and the message names the field or method.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

/**
 * Binds the fields and click handlers of LoginActivity, as ButterKnife's processor would.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * The views that were given click listeners, held so unbind can remove them; null after
     * unbind.
     */
    private View[] clickViews;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The one-argument form binds against the window's decor view, so the lookups search the
        // whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.tv_not_login = Utils.findRequiredViewAsType(source, R.id.tv_not_login, "field 'tv_not_login'", TextView.class);
        target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        target.tv_yingsi = Utils.findRequiredViewAsType(source, R.id.tv_yingsi, "field 'tv_yingsi'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // tv_not_login, tv_xieyi and tv_yingsi are both fields above and click targets here.
        int[] ids = {R.id.tv_wx_login, R.id.tv_not_login, R.id.tv_phone_login, R.id.tv_xieyi, R.id.tv_yingsi, R.id.ll_status};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is
            // still being handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All six views share one handler, which has to tell them apart by the view it
                    // is given.
                    target.onViewClicked(v);
                }
            });
            clickViews[i] = view;
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind fails the check above.
        this.target = null;
        target.tv_not_login = null;
        target.tv_xieyi = null;
        target.tv_yingsi = null;
        target.checkbox = null;
        target.tv_hint = null;
        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding on to it.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
