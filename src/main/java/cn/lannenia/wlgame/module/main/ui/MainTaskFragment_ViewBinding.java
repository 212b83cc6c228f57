/*
 * Wires the MainTaskFragment layout to the fragment. The constructor looks up each view by id,
 * stores 32 of them in the fragment's fields and gives 17 views their own click listener, each
 * listener built from this binding and the fragment. unbind undoes both halves: it nulls the
 * fragment fields, then detaches and drops the 17 clickable views. The binding must be built on
 * the UI thread once the layout is inflated, and unbind may run only once per binding.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainTaskFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MainTaskFragment target;

    /**
     * Each of these 17 fields holds a clickable view only so unbind can remove its listener; the
     * five that are also fragment fields still need their own reference here, because unbind nulls
     * the fragment side first.
     */
    private View imgHeadView;

    private View bindPhoneView;

    private View signAgainView;

    private View signTomorrowView;

    private View inviteFriendView;

    private View normalTaskView;

    private View settingView;

    private View gameView;

    private View userInfoView;

    private View parentGoldView;

    private View goldLeftView;

    private View withdrawView;

    private View watchAllView;

    private View parentView;

    private View copyCodeView;

    private View parentFriendView;

    private View goldCountView;

    /**
     * source is the root searched by id. Every lookup below is required, so a layout missing any
     * of these ids, or holding a different view type under one, throws IllegalStateException and
     * leaves the fragment partly bound.
     */
    @UiThread
    public MainTaskFragment_ViewBinding(final MainTaskFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so its value must be stored in the matching field before
        // the next lookup overwrites it.
        View view;
        // Splitting the lookup from castView keeps the untyped View, which is needed both for the
        // typed fragment field and for listener removal; the description string only feeds the
        // exception message.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        imgHeadView = view;
        // Each listener gets both the binding and the fragment; what a click does is decided
        // inside that listener class.
        view.setOnClickListener(new ImgHeadClickListener(this,target));
        // Display-only views are fetched typed in one call and get no listener, so unbind only has
        // to null them.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
        target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        bindPhoneView = view;
        view.setOnClickListener(new BindPhoneClickListener(this,target));
        target.tvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'tvGoldNumber'", TextView.class);
        target.tvGoldLeft = Utils.findRequiredViewAsType(source, R.id.tv_gold_left, "field 'tvGoldLeft'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_again, "field 'tvSignAgain' and method 'onViewClicked'");
        target.tvSignAgain = Utils.castView(view, R.id.tv_sign_again, "field 'tvSignAgain'", TextView.class);
        signAgainView = view;
        view.setOnClickListener(new SignAgainClickListener(this,target));
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvSignTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_sign_tomorrow, "field 'tvSignTomorrow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sign_tomorrow, "field 'rl_sign_tomorrow' and method 'onViewClicked'");
        // For this row the RelativeLayout container is the clickable view, not the tvSignTomorrow
        // text.
        target.rl_sign_tomorrow = Utils.castView(view, R.id.rl_sign_tomorrow, "field 'rl_sign_tomorrow'", RelativeLayout.class);
        signTomorrowView = view;
        view.setOnClickListener(new SignTomorrowClickListener(this,target));
        target.llNewMan = Utils.findRequiredViewAsType(source, R.id.ll_new_man, "field 'llNewMan'", LinearLayout.class);
        // Field and id names differ in places (cl_new_man into llNewTask, cl_daily_task into
        // llDailyTask, tv_friend into tvFriendNumber), so trace layout changes by id.
        target.llNewTask = Utils.findRequiredViewAsType(source, R.id.cl_new_man, "field 'llNewTask'", ConstraintLayout.class);
        target.llDaily = Utils.findRequiredViewAsType(source, R.id.ll_daily, "field 'llDaily'", LinearLayout.class);
        target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.cl_daily_task, "field 'llDailyTask'", ConstraintLayout.class);
        target.tvInviteHint = Utils.findRequiredViewAsType(source, R.id.tv_invite_hint, "field 'tvInviteHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
        target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
        inviteFriendView = view;
        view.setOnClickListener(new InviteFriendClickListener(this,target));
        target.tvInventCode = Utils.findRequiredViewAsType(source, R.id.tv_invent_code, "field 'tvInventCode'", TextView.class);
        target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriendNumber'", TextView.class);
        target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
        target.cl_parent_recommend = Utils.findRequiredViewAsType(source, R.id.cl_parent_recommend, "field 'cl_parent_recommend'", ConstraintLayout.class);
        target.recycle_view_recommend = Utils.findRequiredViewAsType(source, R.id.recycle_view_recommend, "field 'recycle_view_recommend'", RecyclerView.class);
        // Despite its prefix, ll_ad_parent is cast to RelativeLayout, so the layout must declare a
        // RelativeLayout or a subclass under that id.
        target.ll_ad_parent = Utils.findRequiredViewAsType(source, R.id.ll_ad_parent, "field 'll_ad_parent'", RelativeLayout.class);
        target.tv_ad_txt = Utils.findRequiredViewAsType(source, R.id.tv_ad_txt, "field 'tv_ad_txt'", TextView.class);
        target.img_ad_source = Utils.findRequiredViewAsType(source, R.id.img_ad_source, "field 'img_ad_source'", ImageView.class);
        target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", ImageView.class);
        target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
        target.tv_wx_btn_photo = Utils.findRequiredViewAsType(source, R.id.tv_wx_btn_photo, "field 'tv_wx_btn_photo'", TextView.class);
        // From here on no view has a fragment field: the description names only the method, and
        // the View is kept solely in this binding for unbind.
        view = Utils.findRequiredView(source, R.id.img_normal_task, "method 'onViewClicked'");
        normalTaskView = view;
        view.setOnClickListener(new NormalTaskClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new SettingClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.img_game, "method 'onViewClicked'");
        gameView = view;
        view.setOnClickListener(new GameClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        userInfoView = view;
        view.setOnClickListener(new UserInfoClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_parent_gold, "method 'onViewClicked'");
        parentGoldView = view;
        view.setOnClickListener(new ParentGoldClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_gold_left, "method 'onViewClicked'");
        goldLeftView = view;
        view.setOnClickListener(new GoldLeftClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new WithdrawClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_watch_all, "method 'onViewClicked'");
        watchAllView = view;
        view.setOnClickListener(new WatchAllClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onViewClicked'");
        parentView = view;
        view.setOnClickListener(new ParentClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_copy_code, "method 'onViewClicked'");
        copyCodeView = view;
        view.setOnClickListener(new CopyCodeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_parent_friend, "method 'onViewClicked'");
        parentFriendView = view;
        view.setOnClickListener(new ParentFriendClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_gold_count, "method 'onViewClicked'");
        goldCountView = view;
        // Adding a clickable view takes three matching edits: a field, a lookup with its listener
        // here, and a detach plus null in unbind; otherwise that view's listener would still hold
        // the fragment after unbind.
        view.setOnClickListener(new GoldCountClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops referencing the fragment; the local copy serves the
        // rest of the method.
        this.target = null;

        // All 32 view fields are nulled, so the fragment must not use them after unbind until a
        // new binding sets them again.
        target.imgHead = null;
        target.tvNickName = null;
        target.tvBindPhone = null;
        target.tvGoldNumber = null;
        target.tvGoldLeft = null;
        target.tvHint = null;
        target.tvSignAgain = null;
        target.recycleView = null;
        target.tvSignTomorrow = null;
        target.rl_sign_tomorrow = null;
        target.llNewMan = null;
        target.llNewTask = null;
        target.llDaily = null;
        target.llDailyTask = null;
        target.tvInviteHint = null;
        target.tvInviteFriend = null;
        target.tvInventCode = null;
        target.tvFriendNumber = null;
        target.tvTotalGold = null;
        target.smartRefresh = null;
        target.mScrollView = null;
        target.loading_view = null;
        target.loading = null;
        target.img_status = null;
        target.cl_parent_recommend = null;
        target.recycle_view_recommend = null;
        target.ll_ad_parent = null;
        target.tv_ad_txt = null;
        target.img_ad_source = null;
        target.img_big = null;
        target.rl_no_net = null;
        target.tv_wx_btn_photo = null;

        // Detaching each listener removes, from the view, the listener's hold on the fragment and
        // on this binding; nulling the field then releases the view.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        bindPhoneView.setOnClickListener(null);
        bindPhoneView = null;
        signAgainView.setOnClickListener(null);
        signAgainView = null;
        signTomorrowView.setOnClickListener(null);
        signTomorrowView = null;
        inviteFriendView.setOnClickListener(null);
        inviteFriendView = null;
        normalTaskView.setOnClickListener(null);
        normalTaskView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        gameView.setOnClickListener(null);
        gameView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        parentGoldView.setOnClickListener(null);
        parentGoldView = null;
        goldLeftView.setOnClickListener(null);
        goldLeftView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        watchAllView.setOnClickListener(null);
        watchAllView = null;
        parentView.setOnClickListener(null);
        parentView = null;
        copyCodeView.setOnClickListener(null);
        copyCodeView = null;
        parentFriendView.setOnClickListener(null);
        parentFriendView = null;
        goldCountView.setOnClickListener(null);
        goldCountView = null;
    }
}
