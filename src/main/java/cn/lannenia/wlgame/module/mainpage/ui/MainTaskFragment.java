/*
 * Drives the task tab: on view creation and on every pull-to-refresh, retry, sign event,
 * successful withdraw return or reward, refreshData sends requests through the presenter for the
 * task list, the scrolling banner texts and, when a uid is stored, the user info, gold balance and
 * sign-in state. The results arrive in the show* callbacks, which fill the bound views. Task rows
 * are inflated one per item, each with a progress bar and a button styled by status. Withdraw,
 * gold detail and the sign page start from clicks. Sharing requests a game list, shows a dialog,
 * sends through ShareAction and reports back to the server when a ShareSuccessEvent arrives.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.component.dialog.GameShareDialog;
import cn.lannenia.wlgame.common.event.RefreshSignEvent;
import cn.lannenia.wlgame.app.event.ShareSuccessEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.main.view.MainTaskView;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.mainpage.present.MainTaskPresent;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;
import cn.lannenia.wlgame.other.widget.AutoChangeTextView;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the MVP view given to MainTaskPresent and the refresh listener of smart_refresh.
 * The view fields below are filled by ButterKnife in onCreateView and cleared through unbinder in
 * onDestroyView, so they hold views only between those two calls.
 */
public class MainTaskFragment extends BaseMvpFragment<MainTaskPresent, MainTaskView> implements
        MainTaskView, com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    @BindView(R.id.ll_new_man)
    LinearLayout llNewMan;
    @BindView(R.id.ll_daily)
    LinearLayout llDaily;
    @BindView(R.id.ll_daily_task)
    LinearLayout llDailyTask;
    @BindView(R.id.ll_new_task)
    LinearLayout llNewTask;
    @BindView(R.id.img_head)
    RoundImageView imgHead;          //头像
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;             //昵称
    @BindView(R.id.tv_gold_number)
    TextView tvGoldNumber;           //金币数量
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.tv_toast)
    AutoChangeTextView tvToast;
    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_tomorrow_gold)
    TextView tv_tomorrow_gold;

    /**
     * Taken from the activity in initView; addDailyTasks and addNoviceTasks inflate no rows while
     * it is null.
     */
    LayoutInflater mLayoutInflater;

    Unbinder unbinder;
    private final int taskType = 2;

    /**
     * Kept so showRecommendGame can hand a game list to the dialog that showShareDialog opened;
     * each call to showShareDialog replaces it.
     */
    private GameShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses smart_refresh and loading_view.
        // Registering here pairs with the unregister in onDestroyView, so each created view
        // registers once.
        View view = inflater.inflate(R.layout.fragment_main_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    protected Class<MainTaskPresent> getPresenterClass() {
        return MainTaskPresent.class;
    }

    @Override
    protected Class<MainTaskView> getViewClass() {
        return MainTaskView.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. The unbind that follows nulls every bound
        // field, so EventBus-driven refreshes are stopped first.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sign, R.id.ll_new_task, R.id.ll_gold, R.id.img_with_draw})
    public void onViewClicked(View view) {
        // Dispatches clicks on the bound ids. The navigation cases check isAdded and getActivity
        // because starting an activity needs an attached fragment.
        switch (view.getId()) {
            case R.id.img_with_draw:
                onWithDrawClicked();
                break;
            case R.id.ll_gold:
                if (isAdded() && getActivity() != null) {
                    startActivity(new Intent(getActivity(), GoldDetailActivity.class));
                }
                break;
            case R.id.tv_sign:
                if (isAdded() && getActivity() != null) {
                    // Opens the sign-in page in the shared web view activity, with the sign string
                    // resource as its title.
                    CommWebViewActivity.start(getActivity(), "https://h5.game.example/h5/sign.html", getActivity().getResources().getString(R.string.main_page_txt_sign));
                }
                break;
        }
    }

    private void initView() {
        // The listener and header are set before the first refreshData so that pull-to-refresh
        // works. The loading view stays up until showTaskList or onLoadFinished hides it.
        mLayoutInflater = LayoutInflater.from(getActivity());
        //刷新事件监听
        smart_refresh.setOnRefreshListener(this);
        smart_refresh.setRefreshHeader(new GameRefreshHead(getActivity()));
        loading_view.showLoading();
        refreshData();
    }

    /**
     * 加载用户头部信息
     */
    private void loadUserInfo(String uid) {
        //请求接口
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
        presenter.getUserInfo(mHashMap);
    }

    @Override
    public void showUserInfo(UserInfoBean.UserInfo userInfo) {
        // Renders from the cached WLGameApp user, not from the argument, and returns early when
        // that user is null. An empty avatar leaves imgHead as it is. Concatenating with "" makes
        // a null nickname print as "null".
        UserInfoBean.UserInfo user = WLGameApp.getUserInfo();
        if (user == null) return;
        tvNickName.setText(user.getNick_name() + "");
        if (!StringUtils.isEmpty(user.getAvatar())) {
            ImageLoader.with(this).asBitmap().load(user.getAvatar()).placeholder(R.drawable.img_touxiang_def).error(R.drawable.img_touxiang_def).into(imgHead);
        }
    }

    /**
     * 进入提现页面，未绑定手机号时先弹出绑定弹窗
     */
    final void onWithDrawClicked() {
        // A phone number of 0 counts as not bound: a BindPhoneDialog is shown with a
        // BindPhoneListener on this fragment. Otherwise WithDrawActivity starts with request code
        // 2, and onActivityResult reloads the data when that activity returns RESULT_OK.
        if (!isAdded() || getActivity() == null) return;
        if (WLGameApp.getUserInfo().getPhone_no() == 0) {
            //未绑定手机号，手机绑定弹窗
            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
            bindPhoneDialog.show();
            bindPhoneDialog.setListener(new BindPhoneListener(this));
        } else {
            //跳转到提现界面
            startActivityForResult(new Intent(getActivity(), WithDrawActivity.class), 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK triggers a reload; every result still reaches super.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                refreshData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EventBus delivers this on the main thread, so refreshData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSignEvent(RefreshSignEvent event) {
        refreshData();
    }

    /**
     * 获取当前用户的金币数量
     */
    private void loadGoldNumber(String uid) {
        //请求接口
        HashMap<String, Object> mHashMap = new HashMap<>();
        // The uid and the simplify flag go in first, then CommonParamsHelper adds the shared
        // request fields to the same map.
        mHashMap.put("uid", uid);
        mHashMap.put("simplify", "true");
        CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
        presenter.getGoldNumber(mHashMap);
    }

    @Override
    public void showGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        // A null result leaves the previous balance on screen.
        if (goldNumber != null) {
            tvGoldNumber.setText(goldNumber.getBalance_gold() + "");
        }
    }

    /**
     * 获取任务列表，未登录时跳转登录
     */
    private void loadTaskList() {
        // The guard keeps getActivity() non-null below. Without a stored uid, the hosting activity
        // is finished and goToLogin is called instead of requesting tasks.
        if (!isAdded() || getActivity() == null) return;
        //请求接口
        HashMap<String, Object> mHashMap = new HashMap<>();
        String uid = AccountManager.getInstance(getActivity()).getUid();
        if (!StringUtils.isEmpty(uid)) {
            mHashMap.put("uid", uid);
            CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
            presenter.getTaskList(mHashMap);

        } else {
            getActivity().finish();
            goToLogin(getActivity());
        }
    }

    @Override
    public void showTaskList(TaskBean taskBean) {
        // The loading view is hidden for any result and the refresh spinner is stopped at the end,
        // so both indicators close even when the data is null.
        loading_view.hideLoading();
        if (taskBean != null && taskBean.data != null) {
            // A null list hides its section. A non-null but empty list is hidden again inside
            // addNoviceTasks or addDailyTasks.
            if (taskBean.data.getNovice_task_list() != null) {
                llNewTask.setVisibility(View.VISIBLE);
                addNoviceTasks(taskBean.data.getNovice_task_list());
            } else {
                llNewTask.setVisibility(View.GONE);
            }
            if (taskBean.data.getDaily_task_list() != null) {
                llDailyTask.setVisibility(View.VISIBLE);
                addDailyTasks(taskBean.data.getDaily_task_list());
            } else {
                llDailyTask.setVisibility(View.GONE);
            }

        } else {
            llDailyTask.setVisibility(View.GONE);
            llNewTask.setVisibility(View.GONE);
        }
        smart_refresh.finishRefresh(true);
    }

    /**
     * 加载自动轮播数据
     */
    private void loadBarrage() {
        //请求接口
        HashMap<String, Object> mHashMap = new HashMap<>();
        // Asks for 100 banner texts; the presenter returns them through showToasts.
        mHashMap.put("count", "100");
        CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
        presenter.barrageIndex(mHashMap);
    }

    @Override
    public void showToasts(ArrayList<String> barrageTexts) {
        if (barrageTexts.size() >= 0) {
            tvToast.setDatas(barrageTexts);
        }
    }

    /**
     * Returns the hosting activity, which is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Stops both the pull-to-refresh spinner and the full-screen loading view. finishRefresh(true)
     * marks the refresh as successful.
     */
    @Override
    public void onLoadFinished() {
        smart_refresh.finishRefresh(true);
        loading_view.hideLoading();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onTaskRewarded(ReciveTaskRewardBean bean) {
        // Both reward callbacks show the same RewardDialog with the reward and the success text,
        // then reload every section so that task status and balance update. The isAdded check
        // avoids building a dialog with a detached fragment's null activity.
        if (!isAdded()) return;
        new RewardDialog(getActivity(), bean.data.getReward(), bean.data.getSuccess_toast()).show();
        refreshData();
    }

    @Override
    public void onRewardReceived(ReciveTaskRewardBean bean) {
        if (!isAdded()) return;
        new RewardDialog(getActivity(), bean.data.getReward(), bean.data.getSuccess_toast()).show();
        refreshData();
    }

    private void addDailyTasks(List<TaskBean.TaskItem.DailyTaskListBean> dailyTask) {
        // Rebuilds the daily section from scratch. Old rows are removed first so repeated
        // refreshes do not stack duplicates, then one item_task_list row per entry is inflated
        // without a parent and appended to llDaily.
        llDaily.removeAllViews();
        if (dailyTask != null && dailyTask.size() > 0) {
            llDailyTask.setVisibility(View.VISIBLE);
        } else {
            llDailyTask.setVisibility(View.GONE);
        }
        if (mLayoutInflater != null) {
            for (int i = 0; i < dailyTask.size(); i++) {
                View view = mLayoutInflater.inflate(R.layout.item_task_list, null);
                final TaskBean.TaskItem.DailyTaskListBean dailyTaskListBean = dailyTask.get(i);
                TextView tv_task_name = view.findViewById(R.id.tv_task_name);
                TextView tv_reward = view.findViewById(R.id.tv_reward);
                TextView tv_dec = view.findViewById(R.id.tv_dec);
                TextView tv_button = view.findViewById(R.id.tv_button);
                // The click listener is attached whatever the status is, so every row's button
                // passes its own bean to DailyTaskClickListener.
                tv_button.setOnClickListener(new DailyTaskClickListener(this, dailyTaskListBean));
                // Status picks the button style: 0 and 1 share one background with dark text, 2
                // uses another with white text, and 3 a third with dark text. Any other value
                // keeps the look from the layout.
                switch (dailyTaskListBean.getStatus()) {
                    case 0:
                    case 1:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_ffda20);
                        tv_button.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case 2:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_f62d86);
                        tv_button.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_f6f6f6);
                        tv_button.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                }

                ImageView progress_def = view.findViewById(R.id.progress_def);
                // Bar width is 67dp in pixels times progressing, divided by total_progress. The
                // multiplication comes before the integer division so fractions are not lost: if
                // 67dp is 201px and 2 of 3 steps are done, 402 / 3 gives 134px. A total of 0 skips
                // the resize, which avoids dividing by zero.
                if (dailyTaskListBean.getTotal_progress() != 0) {
                    ImageView progress_count_down = view.findViewById(R.id.progress_count_down);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progress_count_down.getLayoutParams();
                    layoutParams.width = (DensityUtils.dp2px(getActivity(), 67) * dailyTaskListBean.getProgressing()) / dailyTaskListBean.getTotal_progress();
                    progress_count_down.setLayoutParams(layoutParams);
                }
                // The bar background shows only for tasks with more than one step; single-step
                // tasks hide it.
                if (dailyTaskListBean.getTotal_progress() > 1) {
                    progress_def.setVisibility(View.VISIBLE);
                } else {
                    progress_def.setVisibility(View.GONE);
                }

                tv_task_name.setText(dailyTaskListBean.getName() + "");
                tv_reward.setText("+" + dailyTaskListBean.getReward());
                tv_dec.setText(dailyTaskListBean.getDesc() + "");
                tv_button.setText(dailyTaskListBean.getBtn_title() + "");
                llDaily.addView(view);
            }
        }
    }

    private void addNoviceTasks(List<TaskBean.TaskItem.NoviceTaskListBean> noviceTask) {
        // Builds rows the same way as addDailyTasks, but into llNewMan with a
        // NoviceTaskClickListener. Here the bar is sized before the status styling, which gives
        // the same rows.
        llNewMan.removeAllViews();
        if (noviceTask != null && noviceTask.size() > 0) {
            llNewTask.setVisibility(View.VISIBLE);
        } else {
            llNewTask.setVisibility(View.GONE);
        }

        if (mLayoutInflater != null) {
            for (int i = 0; i < noviceTask.size(); i++) {
                View view = mLayoutInflater.inflate(R.layout.item_task_list, null);
                final TaskBean.TaskItem.NoviceTaskListBean noviceTaskListBean = noviceTask.get(i);
                TextView tv_task_name = view.findViewById(R.id.tv_task_name);
                TextView tv_reward = view.findViewById(R.id.tv_reward);
                TextView tv_dec = view.findViewById(R.id.tv_dec);
                TextView tv_button = view.findViewById(R.id.tv_button);
                tv_button.setOnClickListener(new NoviceTaskClickListener(this, noviceTaskListBean));

                if (noviceTaskListBean.getTotal_progress() != 0) {
                    ImageView progress_count_down = view.findViewById(R.id.progress_count_down);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progress_count_down.getLayoutParams();
                    layoutParams.width = (DensityUtils.dp2px(getActivity(), 67) * noviceTaskListBean.getProgressing()) / noviceTaskListBean.getTotal_progress();
                    progress_count_down.setLayoutParams(layoutParams);
                }
                ImageView progress_def = view.findViewById(R.id.progress_def);
                if (noviceTaskListBean.getTotal_progress() > 1) {
                    progress_def.setVisibility(View.VISIBLE);
                } else {
                    progress_def.setVisibility(View.GONE);
                }

                switch (noviceTaskListBean.getStatus()) {
                    case 0:
                    case 1:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_ffda20);
                        tv_button.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case 2:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_f62d86);
                        tv_button.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        tv_button.setBackgroundResource(R.drawable.bg_rec_rd_10_f6f6f6);
                        tv_button.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                }
                tv_task_name.setText(noviceTaskListBean.getName() + "");
                tv_reward.setText("+" + noviceTaskListBean.getReward());
                tv_dec.setText(noviceTaskListBean.getDesc() + "");
                tv_button.setText(noviceTaskListBean.getBtn_title() + "");
                llNewMan.addView(view);
            }

        }
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    public void refreshData() {
        // The task list and banner requests always go out; user info, gold balance and sign-in
        // state are requested only with a non-empty uid. Without a uid, loadTaskList has already
        // finished the activity and started login, and loadBarrage still sends its request.
        loadTaskList();
        loadBarrage();
        //已登录时加载用户相关数据
        String uid = AccountManager.getInstance(getActivity()).getUid();
        if (!TextUtils.isEmpty(uid)) {
            loadUserInfo(uid);
            loadGoldNumber(uid);
            loadAuthSign(uid);
        }
    }

    private void loadAuthSign(String uid) {
        //请求接口
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
        presenter.authSign(mHashMap);
    }

    @Override
    public void showAuthSign(AuthSignBean.AuthSign sign) {
        // Three states. Signed in with the ad reward claimed: the red dot is hidden and tomorrow's
        // reward shows in flParent. Signed in without the ad reward: the dot and the extra-gold
        // label show. Not signed in: the dot and the plain sign label show. In the first state
        // tvSign keeps its previous text.
        if (sign.isHas_signin()) {
            //签到了
            if (sign.isHas_signin_ad()) {
                //签到奖励获取，红点消失
                imgRedPoint.setVisibility(View.GONE);
                flParent.setVisibility(View.VISIBLE);
                tv_tomorrow_gold.setText("金币+" + sign.getTomorrow_reward());
            } else {
                //签到，但是签到未领取，红点显示
                imgRedPoint.setVisibility(View.VISIBLE);
                tvSign.setText(R.string.txt_extra_gold);
                flParent.setVisibility(View.GONE);
            }
        } else {
            //没有签到，红点显示
            imgRedPoint.setVisibility(View.VISIBLE);
            flParent.setVisibility(View.GONE);
            tvSign.setText(R.string.main_page_txt_sign);
        }
    }


    /**
     * 请求分享游戏列表并弹出分享弹窗
     */
    final void showShareDialog() {
        // The game list request is sent before the dialog is built and shown. showRecommendGame
        // fills the dialog only while it is showing, so a list that arrives after the dialog is
        // dismissed is dropped.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("uid", AccountManager.getInstance(getActivity()).getUid());
        CommonParamsHelper.addCommonParams(getActivity(), mHashMap);
        presenter.gameShareList(mHashMap);
        shareDialog = new GameShareDialog(getActivity());
        shareDialog.setOnShareListener(new ShareDialogListener(this));
        shareDialog.show();
    }

    @Override
    public void showRecommendGame(RecommendGameListBean gameBean) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.setGameList(gameBean);
        }
    }

    final void shareGame(RecommendGameListBean bean, int type, RecommendGameListBean.RecommendGameList.RecommendGameListItemBean itemBean) {
        if (!isAdded()) return;
        // Builds a web share from the list's share URL and titles plus the chosen game's cover
        // image. String concatenation turns null fields into text instead of failing.
        UMWeb web = new UMWeb(bean.data.getShare_url() + "");
        web.setTitle(bean.data.getMain_title() + "");

        ShareResultListener listener = new ShareResultListener(this);
        web.setDescription(bean.data.getSub_title() + "");
        web.setThumb(new UMImage(getActivity(), itemBean.getGame().getCover_img()));
        // Type 0 to 3 selects WEIXIN, WEIXIN_CIRCLE, QQ or QZONE; any other value keeps the WEIXIN
        // default set here.
        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
        switch (type) {
            case 0:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                media = SHARE_MEDIA.QQ;
                break;
            case 3:
                media = SHARE_MEDIA.QZONE;
                break;
        }
        // The ShareResultListener on this fragment receives the platform's result.
        new ShareAction(getActivity()).setPlatform(media).withMedia(web).setCallback(listener).share();
    }

    /**
     * 游戏邀请分享后上报数据
     */
    final void reportShareCallback() {
        // Sends the uid with the common params to the presenter's shareCallBack. The isAdded guard
        // keeps getActivity() non-null. It runs once for each ShareSuccessEvent delivered below.
        if (!isAdded()) return;
        HashMap map = new HashMap();
        //用户id
        map.put("uid", "" + AccountManager.getInstance(getActivity()).getUid());
        CommonParamsHelper.addCommonParams(getActivity(), map);
        presenter.shareCallBack(map);
    }

    /**
     * 监听分享成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ShareSuccessEvent event) {
        reportShareCallback();
    }
}
