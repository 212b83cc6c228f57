/*
 * Connects a MainMineFragment to its inflated layout. The constructor looks up each bound id,
 * casts the view to the field's type and stores it on the fragment, then attaches a separate click
 * listener object to each of the thirteen clickable views. It keeps its own reference to every
 * clickable view, so unbind can clear the fragment's fields and then detach each listener. The
 * constructor must run first, and unbind works once: it nulls target, and a second call throws.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding from instances of {@linkplain MainMineFragment}
 */
public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value also marks that the bindings are already cleared.
     */
    private MainMineFragment target;

    /**
     * The clickable views are held only so unbind can remove their listeners; img_head is the only
     * one that is also a fragment field.
     */
    private View viewImgHead;

    private View viewRlMessage;

    private View viewRlAccount;

    private View viewRlQuestion;

    private View viewRlSetting;

    private View viewTvWithDraw;

    private View viewTvGoldDetail;

    private View viewLlUserInfo;

    private View viewTvInviteFriend;

    private View viewLlGoldCount;

    private View viewLlParentFriend;

    private View viewLlParent;

    private View viewLlCopyCode;

    @UiThread
    public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
        target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
        target.tvInventCode = Utils.findRequiredViewAsType(source, R.id.tv_invent_code, "field 'tvInventCode'", TextView.class);
        target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", TextView.class);
        target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
        // img_head is found once and then used twice, cast into the imgHead field and also given a
        // click listener, so its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        viewImgHead = view;
        // Each listener object gets both this binding and the fragment.
        view.setOnClickListener(new MineImgHeadClickListener(this, target));
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
        // These clickable views have no fragment fields; the binding keeps them only for unbind.
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        viewRlMessage = view;
        view.setOnClickListener(new MineMessageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
        viewRlAccount = view;
        view.setOnClickListener(new MineAccountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_question, "method 'onViewClicked'");
        viewRlQuestion = view;
        view.setOnClickListener(new MineQuestionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
        viewRlSetting = view;
        view.setOnClickListener(new MineSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_with_draw, "method 'onViewClicked'");
        viewTvWithDraw = view;
        view.setOnClickListener(new MineWithDrawClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_gold_detail, "method 'onViewClicked'");
        viewTvGoldDetail = view;
        view.setOnClickListener(new MineGoldDetailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        viewLlUserInfo = view;
        view.setOnClickListener(new MineUserInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onViewClicked'");
        viewTvInviteFriend = view;
        view.setOnClickListener(new MineInviteFriendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_gold_count, "method 'onViewClicked'");
        viewLlGoldCount = view;
        view.setOnClickListener(new MineGoldCountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_parent_friend, "method 'onViewClicked'");
        viewLlParentFriend = view;
        view.setOnClickListener(new MineParentFriendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onViewClicked'");
        viewLlParent = view;
        view.setOnClickListener(new MineParentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_copy_code, "method 'onViewClicked'");
        viewLlCopyCode = view;
        view.setOnClickListener(new MineCopyCodeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before any other clearing, so a
        // repeated call always reaches the exception.
        MainMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view fields so it keeps no views once its view is destroyed.
        target.tvNickName = null;
        target.tvCoinNumber = null;
        target.tvFriendNumber = null;
        target.tvInventCode = null;
        target.tvTotalGold = null;
        target.tv_friend = null;
        target.imgHead = null;
        target.smart_refresh = null;
        target.loading_view = null;

        // Each clickable view loses its listener and then its reference, in the same order they
        // were bound.
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;
        viewRlMessage.setOnClickListener(null);
        viewRlMessage = null;
        viewRlAccount.setOnClickListener(null);
        viewRlAccount = null;
        viewRlQuestion.setOnClickListener(null);
        viewRlQuestion = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewTvWithDraw.setOnClickListener(null);
        viewTvWithDraw = null;
        viewTvGoldDetail.setOnClickListener(null);
        viewTvGoldDetail = null;
        viewLlUserInfo.setOnClickListener(null);
        viewLlUserInfo = null;
        viewTvInviteFriend.setOnClickListener(null);
        viewTvInviteFriend = null;
        viewLlGoldCount.setOnClickListener(null);
        viewLlGoldCount = null;
        viewLlParentFriend.setOnClickListener(null);
        viewLlParentFriend = null;
        viewLlParent.setOnClickListener(null);
        viewLlParent = null;
        viewLlCopyCode.setOnClickListener(null);
        viewLlCopyCode = null;
    }
}
