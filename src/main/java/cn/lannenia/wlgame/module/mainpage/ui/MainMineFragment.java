/*
 * Shows the signed-in user's profile page, with nickname, avatar, invite code, gold balance and
 * friend figures, each filled by its own presenter callback. After ButterKnife binds the fields in
 * onCreateView, initView starts the loading view and calls refresh. Pull-to-refresh reaches the
 * same loadUserData, which reads the stored uid and sends three presenter requests, or finishes
 * the activity and opens login when there is no uid. The presenter answers through the
 * MainMineView callbacks, which stop the progress indicators and write into the bound views.
 * onViewClicked routes taps to other screens, web pages, a bind-phone dialog or the clipboard.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.statistics.StatisticsAgent;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.accountmanage.ui.AccountManageActivity;
import cn.lannenia.wlgame.module.accountmanage.ui.MessageActivity;
import cn.lannenia.wlgame.module.accountmanage.ui.SettingActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.main.view.MainMineView;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.mainpage.present.MainMinePresent;
import cn.lannenia.wlgame.module.userinfo.ui.EditUserInfoActivity;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.utils.StringUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class MainMineFragment extends BaseMvpFragment<MainMinePresent, MainMineView> implements MainMineView, OnRefreshListener {

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_coin_number)
    TextView tvCoinNumber;
    @BindView(R.id.tv_friend_number)
    TextView tvFriendNumber;
    @BindView(R.id.tv_invent_code)
    TextView tvInventCode;
    @BindView(R.id.tv_total_gold)
    TextView tvTotalGold;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.loading_view)
    LoadingView loading_view;

    /**
     * Set from the last user info and passed as an extra when account management opens; it stays 0
     * until onUserInfoLoaded has run.
     */
    private long phoneNo = 0;       //手机号码
    private long wxBindTime = 0;        //微信绑定时间
    /**
     * Created in onCreateView and released in onDestroyView, so the bound view fields live only as
     * long as the view.
     */
    Unbinder unbinder;

    /**
     * Request codes for startActivityForResult; onActivityResult reloads all user data when either
     * screen returns RESULT_OK.
     */
    private final int requestEditUserInfo = 1;
    private final int requestWithDraw = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_main_mine, container, false);
        // Binding must come before initView, which uses smart_refresh and loading_view straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and click listeners so the fragment holds no views
        // after the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Builds the gold-balance request for the uid, with simplify set to the string "false", adds
     * the shared common parameters and hands it to the presenter; the answer comes back in
     * onGoldNumberLoaded.
     */
    private void loadGoldNumber(String uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("simplify", "false");
        CommonParamsHelper.addCommonParams(getActivity(), params);
        presenter.getGoldNumber(params);
    }

    /**
     * Same pattern without extra keys; the answer comes back in onUserInfoLoaded.
     */
    private void loadUserInfo(String uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), params);
        presenter.getUserInfo(params);
    }

    /**
     * Same pattern; the answer comes back in onFriendCountLoaded.
     */
    private void loadFriendCount(String uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), params);
        presenter.getFriendCount(params);
    }

    private void loadUserData() {
        // The account lookup and the parameter helper both need an activity, so nothing is
        // requested while the fragment is detached.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String uid = AccountManager.getInstance(getActivity()).getUid();
        if (!StringUtils.isEmpty(uid)) {
            loadUserInfo(uid);
            loadGoldNumber(uid);
            loadFriendCount(uid);
        } else {
            // An empty uid means no account is signed in, so the host activity is closed and the
            // login screen is opened from it.
            getActivity().finish();
            toLogin(getActivity());
        }
    }

    private void initView() {
        // Reports the page view each time the view is created, not on each refresh.
        StatisticsAgent.reportPageView(getActivity(), -1, 3);
        smart_refresh.setRefreshHeader(new GameRefreshHead(getActivity()));
        // Registers this fragment so a pull-down gesture calls onRefresh.
        smart_refresh.setOnRefreshListener(this);
        // The loading view stays up until the first user-info or request-finished callback hides
        // it.
        loading_view.showLoading();
        refresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadUserData();
    }

    @Override
    protected Class<MainMinePresent> getPresenterClass() {
        return MainMinePresent.class;
    }

    @Override
    protected Class<MainMineView> getViewClass() {
        return MainMineView.class;
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        loadUserData();
    }

    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onRequestFinished() {
        smart_refresh.finishRefresh(true);
        loading_view.hideLoading();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean.UserInfo info) {
        loading_view.hideLoading();
        smart_refresh.finishRefresh(true);
        if (info == null) {
            return;
        }
        // Stored app-wide; the withdraw click reads the phone number from this stored copy rather
        // than from phoneNo.
        WLGameApp.setUserInfo(info);
        if (info != null) {
            phoneNo = info.getPhone_no();
            wxBindTime = info.getWx_bind_time();
            // Concatenating with "" turns the value into a String for setText.
            tvNickName.setText("" + info.getNick_name());
            // The avatar is loaded only when a URL is present, otherwise the current image stays;
            // the default head image shows while loading and on error.
            if (!StringUtils.isEmpty(info.getAvatar())) {
                ImageLoader.with(this)
                        .asBitmap()
                        .load(info.getAvatar())
                        .placeholder(R.drawable.img_touxiang_def)
                        .error(R.drawable.img_touxiang_def)
                        .into(imgHead);
            }
            // The copy-code click reads the invite code back from this TextView.
            tvInventCode.setText("" + info.getInvite_code());
        }
    }

    @Override
    public void onGoldNumberLoaded(GoldNumberBean.GoldNumber number) {
        if (number != null) {
            tvCoinNumber.setText(number.getBalance_gold());
        }
    }

    @Override
    public void onFriendCountLoaded(FriendBean.Friend friend) {
        tv_friend.setText("" + friend.getFan_num());
        tvTotalGold.setText("" + friend.getTotal_fans_income());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestEditUserInfo && resultCode == Activity.RESULT_OK) {
            loadUserData();
        }
        if (requestCode == requestWithDraw && resultCode == Activity.RESULT_OK) {
            loadUserData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all thirteen ids and switches on the clicked view's id; most cases first
     * check that the fragment is still attached.
     */
    @OnClick({
                    R.id.ll_user_info, R.id.img_head, R.id.tv_invite_friend, R.id.ll_parent_friend, R.id.ll_parent, R.id.rl_message, R.id.rl_account, R.id.rl_question, R.id.rl_setting
                    , R.id.tv_with_draw, R.id.tv_gold_detail, R.id.ll_copy_code, R.id.ll_gold_count
            }
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the user-info row or the avatar opens the editor for a result, so saved
            // changes trigger a reload.
            case R.id.ll_user_info:
            case R.id.img_head://编辑个人信息
                if (isAdded() && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
                    startActivityForResult(intent, requestEditUserInfo);
                }
                break;
            case R.id.rl_message://消息
                if (isAdded() && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_account://账户信息
                if (isAdded() && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), AccountManageActivity.class);
                    // Passed as long extras; both are 0 if user info has not loaded yet.
                    intent.putExtra("phone", phoneNo);
                    intent.putExtra("wxBindTime", wxBindTime);
                    startActivity(intent);
                }
                break;
            case R.id.rl_question://常见问题
                if (isAdded() && getActivity() != null) {
                    // Opens the common-questions web page titled with a string resource.
                    CommWebViewActivity.open(getActivity(), "https://h5.sample-portal.example/pages/QA.html", getActivity().getResources().getString(R.string.txt_common_question));
                }
                break;
            case R.id.rl_setting://设置
                if (isAdded() && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
            // The invite button and the ll_parent row open the same invite page.
            case R.id.tv_invite_friend:
            case R.id.ll_parent:
                //邀请好友
                if (isAdded() && getActivity() != null) {
                    CommWebViewActivity.open(getActivity(), "https://h5.sample-portal.example/pages/invite.html", getResources().getString(R.string.txt_invite_friend));
                }
                break;
            // These two rows open the invite page with a tab query parameter, under the same
            // invite title.
            case R.id.ll_gold_count:
            case R.id.ll_parent_friend:
                //金币余额
                if (isAdded() && getActivity() != null) {
                    CommWebViewActivity.open(getActivity(), "https://h5.sample-portal.example/pages/invite.html?tab=2", getResources().getString(R.string.txt_invite_friend));
                }
                break;
            case R.id.ll_copy_code:
                //复制邀请码
                String inventCode = tvInventCode.getText().toString().trim();
                // Returns instead of breaking, so an empty code or a detached fragment copies
                // nothing and shows no toast.
                if (TextUtils.isEmpty(inventCode) || !isAdded()) {
                    return;
                }
                // Above HONEYCOMB the content ClipboardManager takes a plain-text clip with an
                // empty label; older systems use the text ClipboardManager.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("", inventCode));
                } else {
                    android.text.ClipboardManager textClipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    textClipboard.setText(inventCode);
                }
                DensityUtils.showToast(R.string.copy_succuss);
                break;
            case R.id.tv_with_draw://提现
                if (isAdded() && getActivity() != null) {
                    // A phone_no of 0 counts as no bound phone: the bind-phone dialog is shown
                    // with a listener and withdrawal does not open.
                    if (WLGameApp.getUserInfo().getPhone_no() == 0) {
                        BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                        bindPhoneDialog.show();
                        bindPhoneDialog.setBindPhoneListener(new MineBindPhoneListener(this));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), WithDrawActivity.class);
                    // Started for a result so that a completed withdrawal triggers a reload of
                    // balance and profile.
                    startActivityForResult(intent, requestWithDraw);
                }
                break;
            case R.id.tv_gold_detail://金币明细
                if (isAdded() && getActivity() != null) {
                    // The click is reported before the gold-detail screen opens.
                    StatisticsAgent.reportClick(getContext(), -102, 3);
                    Intent intent = new Intent(getActivity(), GoldDetailActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
