/*
 * Connects the BindAliPayAccontActivity layout to the activity. The constructor looks up each view
 * by id, stores it in the matching activity field, and sends clicks on submit, back and join-us to
 * onViewClicked. Views that carry listeners are also kept in this object, so unbind can detach
 * them later. unbind may run once; it clears both the activity's fields and this object's
 * references.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class BindAliPayAccontActivity_ViewBinding implements Unbinder {
    private BindAliPayAccontActivity target;

    private View viewBack;
    private View viewTixianNow;
    private View viewJoinUs;

    @UiThread
    public BindAliPayAccontActivity_ViewBinding(BindAliPayAccontActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAliPayAccontActivity_ViewBinding(final BindAliPayAccontActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tixian_now, "field 'tvTixianNow' and method 'onViewClicked'");
        target.tvTixianNow = Utils.castView(view, R.id.tv_tixian_now, "field 'tvTixianNow'", TextView.class);
        viewTixianNow = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join_us, "method 'onViewClicked'");
        viewJoinUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. It is null after the first unbind, so a second call
        // throws IllegalStateException instead of touching cleared views.
        BindAliPayAccontActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etAccount = null;
        target.etRealName = null;
        target.etIdNumber = null;
        target.tvTixianNow = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity through the anonymous listeners.
        viewTixianNow.setOnClickListener(null);
        viewTixianNow = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewJoinUs.setOnClickListener(null);
        viewJoinUs = null;
    }
}
