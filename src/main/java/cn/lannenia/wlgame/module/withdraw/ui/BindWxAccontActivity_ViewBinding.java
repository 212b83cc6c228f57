/*
 * Wires BindWxAccontActivity's views. The constructor assigns each annotated field from the layout
 * and routes clicks on submit, the settings row, back and join-us to onViewClicked. The submit
 * button and settings row are both fields and click targets, so one lookup serves both and the
 * result is cast to the field's type. Views with listeners are held here for unbind, which may be
 * called once and clears every field and listener.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class BindWxAccontActivity_ViewBinding implements Unbinder {
    private BindWxAccontActivity target;

    private View viewSetting;
    private View viewBack;
    private View viewTixianNow;
    private View viewJoinUs;

    @UiThread
    public BindWxAccontActivity_ViewBinding(BindWxAccontActivity target) {
        // Searching from the decor view lets the ids resolve anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWxAccontActivity_ViewBinding(final BindWxAccontActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        // findRequiredView is followed by castView, so the same view gets a listener and is also
        // typed as TextView. A missing id or a wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_tixian_now, "field 'tvTixianNow' and method 'onViewClicked'");
        target.tvTixianNow = Utils.castView(view, R.id.tv_tixian_now, "field 'tvTixianNow'", TextView.class);

        viewTixianNow = view;
        // The debouncing listener ignores repeat taps until the main thread has handled the
        // current one, so submit fires once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_auth_name = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tv_auth_name'", TextView.class);
        target.icon_jixu = Utils.findRequiredViewAsType(source, R.id.icon_jixu, "field 'icon_jixu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting' and method 'onViewClicked'");
        // layout_setting must be a ConstraintLayout in the layout, or castView throws.
        target.layout_setting = Utils.castView(view, R.id.layout_setting, "field 'layout_setting'", ConstraintLayout.class);

        viewSetting = view;
        // This listener makes layout_setting react to taps. onEvent's setClickable(false) and
        // setEnabled(false) then stop it from firing after a successful authorization.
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
        // A null target marks an already-unbound object, so a second unbind throws instead of
        // clearing again.
        BindWxAccontActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etRealName = null;
        target.etIdNumber = null;
        target.tvTixianNow = null;
        target.tv_auth_name = null;
        target.icon_jixu = null;
        target.layout_setting = null;

        // Each listener is cleared before its reference is dropped, so no view keeps reaching the
        // activity through it.
        viewTixianNow.setOnClickListener(null);
        viewTixianNow = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewJoinUs.setOnClickListener(null);
        viewJoinUs = null;
    }
}
