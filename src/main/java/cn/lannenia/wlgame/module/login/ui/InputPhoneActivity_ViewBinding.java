/*
 * Binds InputPhoneActivity's views and click handlers, in the binder form that ButterKnife.bind
 * looks up for that activity. The constructor finds each id in the source view tree, fills the
 * activity's fields, and routes clicks on seven views to onViewClicked. unbind reverses all of it.
 * The private View fields exist so that unbind can detach those listeners later.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here is what marks the bindings as already cleared.
     */
    private InputPhoneActivity target;
    private View               getCodeView;
    private View               loginView;
    private View               xieyiView;
    private View               yingsiView;
    private View               backView;
    private View               wxLoginView;
    private View               statusView;

    /**
     * Uses the window's decor view as the search root, so it has to run after setContentView or
     * the required lookups fail.
     */
    @UiThread
    public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
        this.target = target;

        // The required lookups throw an IllegalStateException, carrying the quoted description,
        // when the id is missing or the view has the wrong type.
        target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInputPhone'", EditText.class);
        target.edInputCode = Utils.findRequiredViewAsType(source, R.id.ed_input_code, "field 'edInputCode'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.getCodeView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // re-enable post runs on the main thread. A quick double tap therefore calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        this.xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yingsi, "field 'tv_yingsi' and method 'onViewClicked'");
        target.tv_yingsi = Utils.castView(view, R.id.tv_yingsi, "field 'tv_yingsi'", TextView.class);
        this.yingsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);

        // rl_back, wx_login and ll_status only get click handlers; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
        this.wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
        this.statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws. target is cleared first, so the failure check is reached before any
     * field is touched again.
     */
    @Override
    @CallSuper
    public void unbind() {
        InputPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edInputPhone = null;
        target.edInputCode = null;
        target.tvGetCode = null;
        target.tvLogin = null;
        target.tv_xieyi = null;
        target.tv_yingsi = null;
        target.checkbox = null;
        target.tv_hint = null;

        // Detaching listeners drops the anonymous handlers that capture the activity, so the views
        // no longer hold it.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.xieyiView.setOnClickListener(null);
        this.xieyiView = null;
        this.yingsiView.setOnClickListener(null);
        this.yingsiView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.wxLoginView.setOnClickListener(null);
        this.wxLoginView = null;
        this.statusView.setOnClickListener(null);
        this.statusView = null;
    }
}
