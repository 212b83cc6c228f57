/*
 * Binds the edit screen's view fields and click targets, and undoes those bindings. The
 * constructor finds each required view by id in the source view and assigns it straight into the
 * activity's fields. The five click targets also get their own listener objects and are kept in
 * fields so unbind can clear them later. unbind nulls every field it set and throws if called a
 * second time, so it must run exactly once after construction.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.RoundImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private EditUserInfoActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View viewRlBack;
    private View viewTvSave;
    private View viewImgBg;
    private View viewImgBg2;
    private View viewImgBg3;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Defaults the search root to the window's decor view, so ids are looked up across the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method for Utils' error when a required view
        // is missing.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        target.ll_ad_parent = Utils.findRequiredViewAsType(source, R.id.cl_ad_parent, "field 'll_ad_parent'", ConstraintLayout.class);
        target.tv_ad_txt = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_txt'", TextView.class);
        target.img_ad_source = Utils.findRequiredViewAsType(source, R.id.img_ad_type, "field 'img_ad_source'", ImageView.class);
        target.img_big = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'img_big'", ImageView.class);
        target.tv_wx_btn_photo = Utils.findRequiredViewAsType(source, R.id.tv_wx_btn_photo, "field 'tv_wx_btn_photo'", TextView.class);
        target.tv_watch_detail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tv_watch_detail'", TextView.class);
        // The temporary view lets each lookup both be stored in its field and receive a listener
        // in one step.
        viewRlBack = view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // Each click target gets its own listener object, built with this binding and the
        // activity.
        view.setOnClickListener(new BackClickListener(this, target));
        viewTvSave = view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new SaveClickListener(this, target));
        viewImgBg = view = Utils.findRequiredView(source, R.id.img_bg, "method 'onViewClicked'");
        view.setOnClickListener(new AvatarClickListener(this, target));
        viewImgBg2 = view = Utils.findRequiredView(source, R.id.img_bg_2, "method 'onViewClicked'");
        view.setOnClickListener(new NickNameClickListener(this, target));
        viewImgBg3 = view = Utils.findRequiredView(source, R.id.img_bg_3, "method 'onViewClicked'");
        view.setOnClickListener(new SexClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before any field is touched, so a second call fails fast with
        // "Bindings already cleared."
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the activity's fields from pointing at views after
        // unbinding.
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.imgHead = null;
        target.ll_ad_parent = null;
        target.tv_ad_txt = null;
        target.img_ad_source = null;
        target.img_big = null;
        target.tv_wx_btn_photo = null;
        target.tv_watch_detail = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewImgBg.setOnClickListener(null);
        viewImgBg = null;
        viewImgBg2.setOnClickListener(null);
        viewImgBg2 = null;
        viewImgBg3.setOnClickListener(null);
        viewImgBg3 = null;
    }
}
