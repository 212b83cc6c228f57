/*
 * Runs the task page of the main screen. Once a uid is known it sends parallel presenter requests
 * for the profile, gold, invitees, tasks, sign-in state, recommended games and ads, and draws each
 * reply as its IMainTaskView callback arrives. Fields carry state between callbacks. signBean
 * decides what the sign button does. adManager loads ads from the task or sign lists.
 * isInspireTask and taskKey decide where a loaded ad goes and what is reported when it pays out. A
 * loaded ad goes to whichever reward dialog is open, checked in a fixed order, or else to the
 * inline ad slot.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.component.dialog.GameShareDialog;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.LoadingDialog;
import cn.lannenia.wlgame.component.dialog.RewardNormalDialog;
import cn.lannenia.wlgame.component.dialog.SignSuccessDialog;
import cn.lannenia.wlgame.component.dialog.TaskRewardDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.module.accountmanage.ui.BindPhoneActivity;
import cn.lannenia.wlgame.module.accountmanage.ui.SettingActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.game.ui.GameCenterActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.main.present.MainTaskPresent;
import cn.lannenia.wlgame.module.home.view.IMainTaskView;
import cn.lannenia.wlgame.module.userinfo.ui.EditUserInfoActivity;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTaskFragment extends BaseMvpFragment<MainTaskPresent, IMainTaskView> implements IMainTaskView, OnRefreshListener, AdListener {
    /**
     * Set by the ButterKnife.bind call in onCreateView and released in onDestroyView; these must
     * stay paired, because unbind clears the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.cl_parent_recommend)
    ConstraintLayout cl_parent_recommend;
    /**
     * Inflated once and kept for the fragment's lifetime, so a recreated view hierarchy reuses the
     * same tree and the same bound views instead of inflating again.
     */
    private View rootView;
    private GameShareDialog shareDialog;
    private RewardNormalDialog rewardDialog;
    private SignSuccessDialog signSuccessDialog;
    /**
     * Latest sign-in reply, stored only by showSignInfo. The sign button handler, the ad routing
     * in onTouTiaoAdLoaded, showSignSuccess and showInspireTaskRewardDialog all read it, so it
     * stays null until the first sign list reply arrives.
     */
    SingBean signBean;
    @BindView(R.id.img_head)
    RoundImageView imgHead;

    @BindView(R.id.img_ad_source)
    ImageView img_ad_source;
    @BindView(R.id.img_big)
    ImageView img_big;
    @BindView(R.id.img_status)
    ImageView img_status;


    /**
     * Created in initViews with this fragment as its listener; ads passed to loadAds come back
     * through the AdListener callbacks further down, such as onTouTiaoAdLoaded, showKuaiMaAd and
     * onTtNativeAdLoaded.
     */
    AdLoader adManager;
    ArrayList<NewAdInfo> newAdInfos;
    /**
     * Ad list taken from the latest task list reply in showTaskList and loaded again after a task
     * reward dialog opens, so that dialog can show one of these ads.
     */
    private ArrayList<NewAdInfo> multiAdList;
    @BindView(R.id.ll_daily)
    LinearLayout llDaily;
    @BindView(R.id.cl_daily_task)
    ConstraintLayout llDailyTask;
    @BindView(R.id.ll_new_man)
    LinearLayout llNewMan;
    @BindView(R.id.cl_new_man)
    ConstraintLayout llNewTask;

    @BindView(R.id.ll_ad_parent)
    RelativeLayout ll_ad_parent;

    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    /**
     * Created and shown only in the inspire branch of onTouTiaoAdLoaded, for the first ad source
     * checked there; an AdLoadEvent of type 1 or 2 dismisses it.
     */
    private LoadingDialog adLoadingDialog;

    LayoutInflater mLayoutInflater;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    private TaskRewardDialog taskRewardDialog;

    /**
     * Coordinates of the last press and release on ll_ad_parent, written by touchListener and
     * passed to the inline ad's onClicked together with the click time.
     */
    float downX, downY;
    float upX, upY;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    //gridView
    @BindView(R.id.recycle_view_recommend)
    RecyclerView recycle_view_recommend;
    private BaseAdapter recommendAdapter;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tv_sign_tomorrow)
    TextView tvSignTomorrow;
    /**
     * Receives the sign-in day list in showSignInfo and is laid out as a horizontal strip in
     * initViews.
     */
    BaseAdapter taskAdapter;
    @BindView(R.id.rl_sign_tomorrow)
    RelativeLayout rl_sign_tomorrow;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    @BindView(R.id.tv_gold_number)
    TextView tvGoldNumber;            //今日金币


    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_gold_left)
    TextView tvGoldLeft;        //金币余额

    @BindView(R.id.tv_friend)
    TextView tvFriendNumber;            //徒弟数量

    @BindView(R.id.tv_total_gold)
    TextView tvTotalGold;               //累计徒弟金币

    @BindView(R.id.tv_invite_hint)
    TextView tvInviteHint;

    @BindView(R.id.tv_ad_txt)
    TextView tv_ad_txt;

    @BindView(R.id.tv_invent_code)
    TextView tvInventCode;

    @BindView(R.id.tv_wx_btn_photo)
    TextView tv_wx_btn_photo;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;

    @BindView(R.id.tv_sign_again)
    TextView tvSignAgain;
    /**
     * When true, a loaded ad plays at once as a rewarded video and its payout is reported with
     * task_key inspire_task. When false, ads go to whichever dialog is open or to the sign-in
     * bonus flow. The sign button and showSignSuccess set it false before loading ads.
     */
    boolean isInspireTask = false;
    /**
     * Extra task key sent with reward callbacks and used to choose the RewardNormalDialog type. It
     * starts as an empty string, and while it stays empty both uses skip it.
     */
    String taskKey = "";

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    protected Class<MainTaskPresent> getPresenterClass() {
        return MainTaskPresent.class;
    }

    @Override
    protected Class<IMainTaskView> getViewClass() {
        return IMainTaskView.class;
    }

    /**
     * Without a uid only the refresh spinner stops. All requests go out in parallel and in no set order. Also used
     * for pull-to-refresh, the no-network retry and result code 2.
     */
    public void loadData() {
        // Presenter callbacks and refresh events can arrive after the fragment has left its
        // activity, when getActivity() returns null; returning here avoids building requests
        // without a context.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String uid = UserInfoHelper.getInstance(getActivity()).getUid();
        if (!StringUtils.isEmpty(uid)) {
            loadUserInfo(uid);
            refreshGoldNumber();
            loadFriendCount(uid);
            refreshTaskList();
            refreshSignList();
            // getAdInfo is called with 1 here and with 2 after a reward dialog opens in
            // showRewardDialog.
            mPresenter.getGameRecommends(getActivity());
            mPresenter.getAdInfo(getActivity(), 1);
        } else {
            // No request is sent without a uid, so the pull-to-refresh header has to be closed
            // here, marked as failed; otherwise it would keep spinning.
            smartRefresh.finishRefresh(false);
        }
    }

    private void refreshSignList() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Only the common parameters are sent; unlike the other requests, no uid is added here.
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.getSigninList(params);
    }

    private void refreshTaskList() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        String uid = UserInfoHelper.getInstance(getActivity()).getUid();
        // Notification permission is read on every refresh, so a change made in system settings
        // reaches the server with the next onResume.
        boolean enabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        // Without a uid no task request is sent, and the task sections keep whatever rows they
        // already show.
        if (!StringUtils.isEmpty(uid)) {
            params.put("uid", uid);
            params.put("push_switch", enabled);
            CommonParamsHelper.addCommonParams(getActivity(), params);
            mPresenter.getTaskList(params);
        }
    }

    final void showShareDialog() {
        if (!isAdded()) {
            return;
        }
        // The share list is requested before the dialog is built. showShareGameList applies the
        // reply only if the dialog is showing at that moment; a reply that arrives after the
        // dialog closes is dropped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.gameShareList(params);
        shareDialog = new GameShareDialog(getActivity());
        // The dialog reports the chosen share target index and game item; shareGame turns the
        // index into a share platform.
        shareDialog.setListener(new GameShareDialog.GameShareResultListener() {
            @Override
            public void onShare(int location, RecommendGameListBean.RecommendGameList.RecommendGameListItemBean bean, RecommendGameListBean gameListBean) {
                shareGame(gameListBean, location, bean);
            }

            @Override
            public void onClose() {

            }
        });
        shareDialog.show();

    }

    final void reportShareCallback() {
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Concatenating with an empty string turns a null uid into the text "null" rather than a
        // null map value.
        params.put("uid", "" + UserInfoHelper.getInstance(getActivity()).getUid());
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.shareCallBack(params);
    }

    private void refreshGoldNumber() {
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
        params.put("simplify", "false");
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.getGoldNumber(params);
    }

    //提现前检查是否已绑定手机
    final void checkPhoneAndWithdraw() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // A phone_no of 0 means no phone is bound, so withdrawal goes through the bind-phone
        // screen first. This needs a profile already cached by showUserInfo. Both paths use
        // request code 2, so a successful return reloads the whole page in onActivityResult.
        if (UserManager.getInstance().getUserInfo().getPhone_no() == 0) {
            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
            bindPhoneDialog.show();
            bindPhoneDialog.setListener(new BindPhoneDialog.BindPhoneListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onBind() {
                    Intent i = new Intent(getActivity(), BindPhoneActivity.class);
                    i.putExtra("purpose", 2);
                    startActivityForResult(i, 2);
                }
            });
            return;
        }
        startActivityForResult(new Intent(getActivity(), WithDrawActivity.class), 2);
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the host activity, so it is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showNetError() {
        if (!isAdded()) {
            return;
        }
        // Marks the refresh as failed and shows the no-network overlay. Tapping the overlay reruns
        // loadData, and the next successful showTaskList hides it again.
        smartRefresh.finishRefresh(false);
        rl_no_net.setVisibility(View.VISIBLE);
        rl_no_net.setOnClickListener(v -> {
            loadData();
        });
    }

    @Override
    public void hideLoading() {
        // Besides stopping the loading view, this ends any running pull-to-refresh as failed.
        loading_view.stopLoading();
        smartRefresh.finishRefresh(false);
    }

    private void initViews() {
        StatisticsReporter.reportPageView(getActivity(), -4000, 12);
        // Cached inflater for the task rows; addDailyTasks and addNoviceTasks build no rows while
        // it is null.
        mLayoutInflater = LayoutInflater.from(getActivity());

        // The ad loader must exist before loadData runs below, because replies such as
        // showActivityAds and showSignSuccess call adManager.loadAds.
        adManager = new AdLoader(getActivity());
        adManager.setAdListener(this);

        // Records touch points for the inline ad. The listener returns false, so the same gesture
        // still reaches the click listener set on ll_ad_parent.
        ll_ad_parent.setOnTouchListener(touchListener);


        smartRefresh.setRefreshHeader(new GameRefreshHead(getActivity()));
        smartRefresh.setOnRefreshListener(this);

        loading_view.startLoading();

        //推荐游戏:grid
        recommendAdapter = new RecommendGameHolder(this, getActivity());
        recycle_view_recommend.setAdapter(recommendAdapter);
        // Recommended games are shown in a four-column grid.
        recycle_view_recommend.setLayoutManager(new RecommendGridLayoutManager(this, getActivity(), 4));

        taskAdapter = new TaskListAdapter(this, getActivity());
        recycleView.setAdapter(taskAdapter);
        // The sign-in days are shown as a horizontal strip fed by taskAdapter.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // initViews runs on every view creation, so each time this fragment's view is recreated
        // all data is reloaded and the loading view restarts.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns before super, so no result is processed once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is acted on. Request 3 reloads just the profile. Request 2, used by the
        // withdraw and bind-phone screens, reloads everything. Request 4 hands the rewarded
        // AdItemBean back to the ad loader.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            loadUserInfo(UserInfoHelper.getInstance(getActivity()).getUid());
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            loadData();
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // The extra is looked up under the key AdItemBean and cast; a missing extra gives
                // null, which the check below skips.
                AdItemBean itemBean = (AdItemBean) data.getExtras().get("AdItemBean");
                if (itemBean != null && adManager != null) {
                    adManager.onRewardResult(itemBean);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(AdLoadEvent event) {

        // Types 1 and 2 are handled the same way: close the ad loading dialog if it is showing,
        // hide the spinner and bring back the status icon. Any other type is ignored.
        switch (event.type) {
            case 1:
                if (adLoadingDialog != null && adLoadingDialog.isShowing() && isAdded()) {
                    adLoadingDialog.dismiss();
                }
                loading.setVisibility(View.GONE);
                img_status.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (adLoadingDialog != null && adLoadingDialog.isShowing() && isAdded()) {
                    adLoadingDialog.dismiss();
                }
                loading.setVisibility(View.GONE);
                img_status.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * rootView is kept across view recreation. Only the first inflation binds the views, and
     * every view creation registers with EventBus. On reuse the old parent must let go of the view first, because a
     * view with a parent cannot be added again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_mainpage_task, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The ad listener is cleared so that late ad callbacks no longer reach a fragment whose
        // bound views are gone. EventBus is unregistered to match the register call in
        // onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (adManager != null) {
            adManager.setAdListener(null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        // Gold and tasks are refreshed only once a profile has been cached by showUserInfo; before
        // that, loadData's own requests are still the ones in flight.
        if (UserManager.getInstance().getUserInfo() != null) {
            refreshGoldNumber();
            refreshTaskList();
        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获得按下时的坐标
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 获得松开时的坐标
                    upX = motionEvent.getX();
                    upY = motionEvent.getY();
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener on the same view
            // still fires with these coordinates stored.
            return false;
        }
    };

    private void addDailyTasks(List<TaskBean.TaskItem.DailyTaskListBean> dailyTaskList) {
        //每日任务
        llDaily.removeAllViews();
        // An empty list hides the whole daily section, and the loop below then adds no rows.
        if (dailyTaskList != null && dailyTaskList.size() > 0) {
            llDailyTask.setVisibility(View.VISIBLE);
        } else {
            llDailyTask.setVisibility(View.GONE);
        }
        if (mLayoutInflater != null) {
            for (int i = 0; i < dailyTaskList.size(); i++) {
                // Inflated with a null parent, so the root layout params written in the row's XML
                // are not applied when it is added to llDaily.
                View inflate = mLayoutInflater.inflate(R.layout.item_task_list, null);
                TaskBean.TaskItem.DailyTaskListBean listBean = dailyTaskList.get(i);
                TextView tvTaskName = inflate.findViewById(R.id.tv_task_name);
                TextView tvReward = inflate.findViewById(R.id.tv_reward);
                ImageView imgGold = inflate.findViewById(R.id.img_gold);
                TextView tvDec = inflate.findViewById(R.id.tv_dec);
                TextView btnTask = inflate.findViewById(R.id.tv_button);


                // Each row's button gets its own listener, bound to this task item.
                btnTask.setOnClickListener(new DailyTaskClickListener(this, listBean));
                int status = listBean.getStatus();
                // Statuses 0 and 1 share one button style, while 2 and 3 each get their own. Any
                // other value keeps the default look from the row layout.
                switch (status) {
                    case 0:
                    case 1:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_ffda20);
                        btnTask.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case 2:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_f62d86);
                        btnTask.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_f6f6f6);
                        btnTask.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                }

                ImageView imgDefault = inflate.findViewById(R.id.progress_def);
                // The bar width scales a 67dp track by progressing over total. The multiplication
                // happens before the integer division, so with 67dp equal to 201px, progressing 2
                // and total 5, the width is 201 * 2 / 5 = 80px. A total of 0 skips the resize and
                // so avoids dividing by zero.
                if (listBean.getTotal_progress() != 0) {
                    ImageView progress = inflate.findViewById(R.id.progress_count_down);
                    FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) progress.getLayoutParams();
                    lps.width = ToastUtil2.dip2px(getActivity(), 67f) * listBean.getProgressing() / listBean.getTotal_progress();
                    progress.setLayoutParams(lps);
                }

                // The default track image shows only for tasks with more than one step.
                if (listBean.getTotal_progress() > 1) {
                    imgDefault.setVisibility(View.VISIBLE);
                } else {
                    imgDefault.setVisibility(View.GONE);
                }
                tvTaskName.setText("" + listBean.getName());
                // A zero reward hides the amount and the coin icon, although the text "+0" is
                // still set below.
                if (listBean.getReward() == 0) {
                    tvReward.setVisibility(View.GONE);
                    imgGold.setVisibility(View.GONE);
                } else {
                    tvReward.setVisibility(View.VISIBLE);
                    imgGold.setVisibility(View.VISIBLE);
                }
                tvReward.setText("+" + listBean.getReward());
                tvDec.setText("" + listBean.getDesc());
                btnTask.setText("" + listBean.getBtn_title());


                llDaily.addView(inflate);
            }
        }

    }

    /**
     * Builds rows the same way as addDailyTasks, but this method also returns when detached and
     * always shows the reward amount, even when it is zero.
     */
    private void addNoviceTasks(List<TaskBean.TaskItem.NoviceTaskListBean> noviceTaskList) {
        if (!isAdded()) {
            return;
        }
        //新手任务
        llNewMan.removeAllViews();
        if (noviceTaskList != null && noviceTaskList.size() > 0) {
            llNewTask.setVisibility(View.VISIBLE);
        } else {
            llNewTask.setVisibility(View.GONE);
        }
        if (mLayoutInflater != null) {
            for (int i = 0; i < noviceTaskList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_task_list, null);
                TaskBean.TaskItem.NoviceTaskListBean listBean = noviceTaskList.get(i);
                TextView tvTaskName = inflate.findViewById(R.id.tv_task_name);
                TextView tvReward = inflate.findViewById(R.id.tv_reward);
                TextView tvDec = inflate.findViewById(R.id.tv_dec);
                TextView btnTask = inflate.findViewById(R.id.tv_button);
                btnTask.setOnClickListener(new NoviceTaskClickListener(this, listBean));

                if (listBean.getTotal_progress() != 0) {
                    ImageView progress = inflate.findViewById(R.id.progress_count_down);
                    FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) progress.getLayoutParams();
                    lps.width = ToastUtil2.dip2px(getActivity(), 67f) * listBean.getProgressing() / listBean.getTotal_progress();
                    progress.setLayoutParams(lps);
                }
                ImageView imgDefault = inflate.findViewById(R.id.progress_def);
                if (listBean.getTotal_progress() > 1) {
                    imgDefault.setVisibility(View.VISIBLE);
                } else {
                    imgDefault.setVisibility(View.GONE);
                }

                int status = listBean.getStatus();
                switch (status) {
                    case 0:
                    case 1:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_ffda20);
                        btnTask.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case 2:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_f62d86);
                        btnTask.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        btnTask.setBackgroundResource(R.drawable.bg_rec_rd_10_f6f6f6);
                        btnTask.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                }
                tvTaskName.setText("" + listBean.getName());
                tvReward.setText("+" + listBean.getReward());
                tvDec.setText("" + listBean.getDesc());
                btnTask.setText("" + listBean.getBtn_title());

                llNewMan.addView(inflate);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //refresh data:
        loadData();
    }

    @OnClick({R.id.ll_gold_left, R.id.ll_gold_count, R.id.rl_sign_tomorrow, R.id.tv_invite_friend,
            R.id.img_head, R.id.ll_withdraw, R.id.img_setting, R.id.ll_parent,
            R.id.img_normal_task, R.id.ll_parent_gold, R.id.ll_parent_friend,
            R.id.tv_bind_phone, R.id.ll_copy_code, R.id.tv_invite_hint, R.id.tv_watch_all,
            R.id.img_game, R.id.ll_user_info})
    public void onViewClicked(View view) {
        // A single handler for all the bound views, dispatched by view id; nothing happens once
        // the fragment is detached.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_game:
                //进入游戏赚钱
                StatisticsReporter.reportClick(getActivity(), -4002, 20);
                // The two game center entries differ only in the from extra: 2 here and 4 for the
                // watch-all link.
                Intent i = new Intent(getActivity(), GameCenterActivity.class);
                i.putExtra("from", 2);
                startActivity(i);
                break;
            case R.id.tv_watch_all:
                //全部游戏
                StatisticsReporter.reportClick(getActivity(), -4061, 20);
                Intent iWatchAll = new Intent(getActivity(), GameCenterActivity.class);
                iWatchAll.putExtra("from", 4);
                startActivity(iWatchAll);
                break;
            case R.id.img_head:
            case R.id.ll_user_info:
                //edit user info:
                StatisticsReporter.reportClick(getActivity(), -4006, 20);
                // Started with request code 1, while onActivityResult acts only on codes 2, 3 and
                // 4.
                startActivityForResult(new Intent(getActivity(), EditUserInfoActivity.class), 1);
                break;
            case R.id.img_normal_task:
                //任务说明
                StatisticsReporter.reportClick(getActivity(), -4001, 20);
                CommWebViewActivity.start(getActivity(), UrlConstants.URL_COMMON_QUESTION, getActivity().getResources().getString(R.string.txt_common_question));
                break;
            case R.id.ll_withdraw:
                //立即提现
                //check phone
                StatisticsReporter.reportClick(getActivity(), -4013, 20);
                // The same phone check as checkPhoneAndWithdraw, written inline. Both routes use
                // request code 2, so a successful return triggers loadData.
                if (UserManager.getInstance().getUserInfo().getPhone_no() == 0) {
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                    bindPhoneDialog.show();
                    bindPhoneDialog.setListener(new BindPhoneDialog.BindPhoneListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onBind() {
                            Intent i = new Intent(getActivity(), BindPhoneActivity.class);
                            i.putExtra("purpose", 2);
                            startActivityForResult(i, 2);
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getActivity(), WithDrawActivity.class), 2);
                }
                break;
            case R.id.img_setting:
                //设置
                StatisticsReporter.reportClick(getActivity(), -4003, 20);
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_parent:
            case R.id.tv_invite_friend:
                //分享有奖
                StatisticsReporter.reportClick(getActivity(), -4038, 20);
                CommWebViewActivity.start(getActivity(), UrlConstants.URL_INVITE_FRIEND, getResources().getString(R.string.txt_invite_friend));
                break;
            case R.id.ll_gold_count:
            case R.id.ll_parent_friend:
                // invite_mine
                CommWebViewActivity.start(getActivity(), UrlConstants.URL_MY_INVITES, getResources().getString(R.string.txt_invite_friend));
                break;
            case R.id.ll_gold_left:
                // GoldDetailActivity gets type 2 from this entry and type 1 from ll_parent_gold.
                Intent in = new Intent(getActivity(), GoldDetailActivity.class);
                in.putExtra("type", 2);
                startActivity(in);
                break;
            case R.id.ll_parent_gold:
                Intent inParentGold = new Intent(getActivity(), GoldDetailActivity.class);
                inParentGold.putExtra("type", 1);
                startActivity(inParentGold);
                break;
            case R.id.rl_sign_tomorrow:
                //立即签到//领取金币
                if (!isAdded()) {
                    return;
                }
                // The sign button has three states, read from signBean. Not signed: send doSign
                // and report button_type 1. Signed but the bonus ad not yet watched: load the sign
                // ad list, replace the status icon with a spinner and report button_type 2. With
                // no ads, it shows a toast and returns without reporting. Signed and watched: only
                // the click is reported, with an empty JSON object.
                JSONObject jo = new JSONObject();
                if (signBean != null && signBean.data != null) {
                    if (!signBean.data.isHas_signin()) {
                        HashMap<String, Object> params = new HashMap<>();
                        CommonParamsHelper.addCommonParams(getActivity(), params);
                        mPresenter.doSign(params);
                        try {
                            jo.put("button_type", "1");
                            jo.put("sign_day", "" + signBean.data.getDuration_days());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // This reads the same signBean as the check above, and doSign does not change
                    // it, so a single tap never both signs and loads ads.
                    if (signBean.data.isHas_signin() && !signBean.data.isHas_signin_ad()) {   //判断是否已经签到过了
                        // Cleared so that the loaded ad takes the sign-in branch of
                        // onTouTiaoAdLoaded instead of the inspire branch.
                        isInspireTask = false;
                        if (signBean.data.getMulti_ad_info_list() != null && signBean.data.getMulti_ad_info_list().size() > 0) {
                            try {
                                jo.put("button_type", "2");
                                jo.put("sign_day", "" + signBean.data.getDuration_days());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            adManager.loadAds(signBean.data.getMulti_ad_info_list());
                            loading.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                        } else {
                            showToast("暂无广告");
                            return;
                        }
                    }
                }
                StatisticsReporter.reportClickWithArgs(getActivity(), -4017, 20, "", jo.toString(), "");

                break;
            case R.id.tv_bind_phone:
                //绑定手机
                StatisticsReporter.reportClick(getActivity(), -4010, 20);
                Intent i_phone = new Intent(getActivity(), BindPhoneActivity.class);
                i_phone.putExtra("purpose", 2);
                startActivityForResult(i_phone, 2);
                break;
            case R.id.ll_copy_code:
                //复制邀请码
                String inventCode = tvInventCode.getText().toString().trim();
                // An empty invite code returns without showing a toast.
                if (TextUtils.isEmpty(inventCode) || !isAdded()) {
                    return;
                }
                // Platforms newer than HONEYCOMB use the content ClipboardManager with a
                // plain-text clip; older ones fall back to the text ClipboardManager.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("", inventCode));

                } else {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(inventCode);
                }
                ToastUtil2.showToast(R.string.copy_succuss);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTab(ActivityTypeEvent event) {
        // Any ActivityTypeEvent scrolls the page back to the top, whatever the event contains.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showTaskList(TaskBean taskListBean) {
        if (!isAdded()) {
            return;
        }
        // A task list reply counts as a success, so the no-network overlay from showNetError is
        // hidden.
        rl_no_net.setVisibility(View.GONE);
        if (taskListBean != null && taskListBean.data != null) {
            // Kept for the ad load that follows the opening of a task reward dialog.
            multiAdList = taskListBean.data.getMulti_ad_info_list();
            // A null list hides its section here; an empty list is hidden inside addNoviceTasks or
            // addDailyTasks.
            if (taskListBean.data.getNovice_task_list() != null) {
                llNewTask.setVisibility(View.VISIBLE);
                addNoviceTasks(taskListBean.data.getNovice_task_list());
            } else {
                llNewTask.setVisibility(View.GONE);
            }
            if (taskListBean.data.getDaily_task_list() != null) {
                llDailyTask.setVisibility(View.VISIBLE);
                addDailyTasks(taskListBean.data.getDaily_task_list());
            } else {
                llDailyTask.setVisibility(View.GONE);
            }
        } else {
            llDailyTask.setVisibility(View.GONE);
            llNewTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void showTaskRewardDialog(ReciveTaskRewardBean bean) {
        if (!isAdded()) {
            return;
        }
        // Tasks and gold are reloaded, since claiming a reward changes both.
        refreshTaskList();
        refreshGoldNumber();
        int dialogType = 0;
        // Maps the task key to a dialog type, and an unknown key leaves 0. These numbers differ
        // from the ones in showRewardDialog: withdraw is 2 here but 8 there.
        switch (bean.data.getTask_key()) {
            case "play_game_5m"://玩游戏5分钟
                dialogType = 1;
                break;
            case "withdraw":    //完成提现
                dialogType = 2;
                break;
            case "finish_question"://完成答题
                dialogType = 3;
                break;
            case "bind_invite_code"://绑定邀请码
                dialogType = 4;
                break;
            case "play_game_extra_10M"://玩游戏10分钟
                dialogType = 5;
                break;
            case "play_game_extra_30M"://玩游戏30分钟
                dialogType = 6;
                break;
            case "play_game_extra_60M"://玩游戏60分钟
                dialogType = 7;
                break;
            case "play_game_extra_120M"://玩游戏120分钟
                dialogType = 8;
                break;

        }

        taskRewardDialog = new TaskRewardDialog(getActivity(), bean, dialogType);
        taskRewardDialog.setListener(new TaskRewardDialog.TaskRewardListener() {
            @Override
            public void onTaskComplete(View v) {
                // Only page 1 acts, opening the gold detail screen; page 0 and any other value do
                // nothing.
                if (bean != null) {
                    if (bean.data.getTnotify() != null) {
                        switch (bean.data.getTnotify().getPage()) {
                            case 1://金币明细
                                startActivity(new Intent(getActivity(), GoldDetailActivity.class));
                                break;
                            case 0://广告

                                break;
                        }
                    }
                }

            }

            @Override
            public void onClose(View v) {

            }
        });
        taskRewardDialog.setBorderUrl(bean.data.getDialog_border_url());
        taskRewardDialog.show();

        // Ads are loaded after the dialog is showing, so the ad callbacks find taskRewardDialog
        // open and hand the ad to it.
        adManager.loadAds(multiAdList);

    }

    @Override
    public void showUserInfo(UserInfoBean.UserInfo userInfo) {
        // Loading stops and the refresh is marked successful even when userInfo is null.
        loading_view.stopLoading();
        smartRefresh.finishRefresh(true);
        if (userInfo == null) {
            return;
        }
        // Cached globally; the withdraw checks read phone_no from it, and onResume checks that a
        // profile is present.
        UserManager.getInstance().setUserInfo(userInfo);
        if (!StringUtils.isEmpty(userInfo.getAvatar())) {
            ImageLoader.loadImage(userInfo.getAvatar(), imgHead);
        }
        tvInventCode.setText("" + userInfo.getInvite_code());
        tvNickName.setText("" + userInfo.getNick_name());

        // The bind-phone prompt is visible only while phone_no is 0.
        if (userInfo.getPhone_no() != 0) {
            tvBindPhone.setVisibility(View.GONE);
        } else {
            tvBindPhone.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showFriendInfo(FriendBean.Friend friend) {
        // Concatenating with an empty string turns the counts into text for setText.
        tvFriendNumber.setText("" + friend.getFan_num());
        tvTotalGold.setText("" + friend.getTotal_fans_income());
    }

    @Override
    public void showGoldNumber(GoldNumberBean.GoldNumber data) {
        tvGoldNumber.setText(data.getToday_gold());
        tvGoldLeft.setText(data.getBalance_gold());
    }

    @Override
    public void showRecommendGames(GameRecommendBean recommendGameBean) {
        if (!isAdded()) {
            return;
        }
        // The section is hidden when the reply is null or contains no games.
        if (recommendGameBean != null && recommendGameBean.data.size() > 0) {
            cl_parent_recommend.setVisibility(View.VISIBLE);
            recommendAdapter.setData(recommendGameBean.data);
        } else {
            cl_parent_recommend.setVisibility(View.GONE);
        }
    }

    private void reportAdClick(AdItemBean adInfo) {
        if (!isAdded()) {
            return;
        }
        // Only ads with a master enum are reported. game_id is always sent empty, and position is
        // sent as text.
        if (!TextUtils.isEmpty(adInfo.getMaster_enum())) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("ad_id", adInfo.getAd_id());
            hashMap.put("game_id", "");
            hashMap.put("master_enum", adInfo.getMaster_enum());
            hashMap.put("space", adInfo.getSpace());
            hashMap.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
            hashMap.put("position", adInfo.getPosition() + "");
            CommonParamsHelper.addCommonParams(getActivity(), hashMap);
            mPresenter.adGetReport(hashMap);
        }

    }


    @Override
    public void onTouTiaoAdLoaded(AdItemBean nativeAdvert) {
        if (!isAdded()) {
            return;
        }
        // Every loaded ad is reported before it is routed anywhere.
        reportAdClick(nativeAdvert);
        // In inspire mode the ad plays at once. ad_source is 1, 3 or 2, depending on which marker
        // the master enum contains. Only the first branch opens adLoadingDialog, which a later
        // AdLoadEvent closes.
        if (isInspireTask) {
            JSONObject jo = new JSONObject();
            try {
                if (nativeAdvert.getMaster_enum().contains("TOUTIAO")) {
                    jo.put("ad_source", "1");
                    adLoadingDialog = new LoadingDialog(getActivity());
                    adLoadingDialog.show();
                } else if (nativeAdvert.getMaster_enum().contains("DKE")) {
                    jo.put("ad_source", "3");
                } else {
                    jo.put("ad_source", "2");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticsReporter.reportClickWithArgs(getActivity(), -4055, 20, "", jo.toString(), "");
            adManager.playRewardAd(getActivity(), nativeAdvert);
        } else {
            // Otherwise the ad goes, in this order, to an open task reward dialog, to the pending
            // sign-in bonus video, or to an open sign success dialog. If none of these match, the
            // ad is not used.
            if (taskRewardDialog != null && taskRewardDialog.isShowing()) {
                taskRewardDialog.onRewardAdLoaded(nativeAdvert);
            } else if (signBean != null && signBean.data != null
                    && signBean.data.isHas_signin() && !signBean.data.isHas_signin_ad()) {
                adManager.playRewardAd(getActivity(), nativeAdvert);
            } else if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                signSuccessDialog.onRewardAdLoaded(nativeAdvert);
            }
        }
    }

    @Override
    public void showActivityAds(ActivityAdInfoBean activityAdInfoBean, int location) {
        // A null reply or an empty list loads nothing.
        if (activityAdInfoBean != null && activityAdInfoBean.data.size() > 0) {
            adManager.loadAds(activityAdInfoBean.data);
        }
    }

    @Override
    public void showKuaiMaAd(AdData data, AdItemBean itemBean) {
        if (!isAdded()) {
            return;
        }
        reportAdClick(itemBean);
        // Priority order: sign success dialog, then reward dialog, then task reward dialog. When
        // none is open, the ad is drawn in the inline slot.
        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
            signSuccessDialog.bindLiyueAd(data, itemBean);
        } else if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.bindLiyueAd(data, itemBean);
        } else if (taskRewardDialog != null && taskRewardDialog.isShowing()) {
            taskRewardDialog.bindLiyueAd(data, itemBean);
        } else {
            // ButterKnife's unbind nulls bound views, so the inline slot is skipped once the view
            // is gone.
            if (ll_ad_parent == null) {
                return;
            }
            ll_ad_parent.setVisibility(View.VISIBLE);
            JSONObject jo = new JSONObject();
            try {
                jo.put("ad_source", "2");
                StatisticsReporter.reportShow(getActivity(), -4062, 20, "", jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // onExposed is called as soon as the slot is made visible, before the image is loaded.
            data.onExposed();
            // Only the first image is used. With no images, neither the picture, the source icon
            // nor the title is updated.
            if (data.imageList.size() >= 1) {
                ImageLoader.loadImage(data.imageList.get(0), img_big);
                img_ad_source.setImageResource(R.drawable.icon_ad_liyue);
                tv_ad_txt.setText("" + data.title);
            }
            // The click reuses jo from the show report and passes along the touch coordinates
            // recorded by touchListener.
            ll_ad_parent.setOnClickListener(v -> {
                if (data != null) {
                    try {
                        jo.put("ad_source", "2");

                        StatisticsReporter.reportClickWithArgs(getActivity(), -4062, 20, "", jo.toString(), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    data.onClicked(System.currentTimeMillis(), downX, downY, upX, upY);
                    data.handleClick(false);
                }
            });

        }
        // The wx button is set up in every branch, including the ones where a dialog took the ad.
        if (!StringUtils.isNullOrEmpty(data.wxButtonInfo)) {
            tv_wx_btn_photo.setVisibility(View.VISIBLE);
        } else {
            tv_wx_btn_photo.setVisibility(View.GONE);
        }
        tv_wx_btn_photo.setOnClickListener(v -> {
            data.onWxButtonClick();
        });
    }

    @Override
    public void onKuaiMaAdLoaded(AdData data, AdItemBean itemBean) {
        if (!isAdded()) {
            return;
        }
        reportAdClick(itemBean);
        // In inspire mode the ad is shown as a full-screen KuaiMaRewardFragment, and its payout is
        // reported through reportAdCallback.
        if (isInspireTask) {
            AdDataWrapper adDataWrapper = new AdDataWrapper(data);
            KuaiMaRewardFragment videoFragment = new KuaiMaRewardFragment();
            videoFragment.setAdData(adDataWrapper);
            videoFragment.setRewardListener(new KuaiMaRewardFragment.RewardCloseListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onGoldCallBack(AdItemBean adItemBean) {
                    reportAdCallback(adItemBean);
                }
            });
            videoFragment.show(getChildFragmentManager(), "");
        } else {
            // Otherwise only the sign success and task reward dialogs take the ad; rewardDialog is
            // not checked here, unlike in showKuaiMaAd.
            if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                signSuccessDialog.bindLiyueRewardAd(data, itemBean);
            } else if (taskRewardDialog != null && taskRewardDialog.isShowing()) {
                taskRewardDialog.bindLiyueRewardAd(data, itemBean);
            }
        }
    }

    @Override
    public void showInspireTaskRewardDialog(ReciveTaskRewardBean bean) {
        if (!isAdded()) {
            return;
        }
        refreshTaskList();
        refreshGoldNumber();
        int dialogType = 0;
        // The same mapping as showTaskRewardDialog, with inspire_task added as 9.
        switch (bean.data.getTask_key()) {
            case "play_game_5m"://玩游戏5分钟
                dialogType = 1;
                break;
            case "withdraw":    //完成提现
                dialogType = 2;
                break;
            case "finish_question"://完成答题
                dialogType = 3;
                break;
            case "bind_invite_code"://绑定邀请码
                dialogType = 4;
                break;
            case "play_game_extra_10M"://玩游戏10分钟
                dialogType = 5;
                break;
            case "play_game_extra_30M"://玩游戏30分钟
                dialogType = 6;
                break;
            case "play_game_extra_60M"://玩游戏60分钟
                dialogType = 7;
                break;
            case "play_game_extra_120M"://玩游戏120分钟
                dialogType = 8;
                break;
            case "inspire_task":    //签到激励视频按钮
                dialogType = 9;
                break;
        }

        taskRewardDialog = new TaskRewardDialog(getActivity(), bean, dialogType);
        taskRewardDialog.setListener(new TaskRewardDialog.TaskRewardListener() {
            @Override
            public void onTaskComplete(View v) {
                if (bean != null) {
                    if (bean.data.getTnotify() != null) {
                        switch (bean.data.getTnotify().getPage()) {
                            case 1://金币明细
                                startActivity(new Intent(getActivity(), GoldDetailActivity.class));
                                break;
                            case 0://广告

                                break;
                        }
                    }
                }
            }

            @Override
            public void onClose(View v) {

            }
        });
        // The border URL is taken from signBean, so this needs a sign list reply to have arrived
        // first.
        taskRewardDialog.setBorderUrl(signBean.data.getDialog_border_url());
        taskRewardDialog.show();

        adManager.loadAds(multiAdList);
    }


    // 穿山甲原生广告回调
    @Override
    public void onTtNativeAdLoaded(TTAdBean data, AdItemBean itemBean) {
        // Native ad callback. The dialog priority matches showKuaiMaAd. Inline, ll_ad_parent is
        // registered as both click and creative view, so the ad library handles taps through
        // AdClickListener.
        if (!isAdded()) {
            return;
        }
        reportAdClick(itemBean);
        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
            signSuccessDialog.bindTtAd(data, itemBean);
        } else if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.bindTtAd(data, itemBean);
        } else if (taskRewardDialog != null && taskRewardDialog.isShowing()) {
            taskRewardDialog.bindTtAd(data, itemBean);
        } else {
            if (ll_ad_parent == null) {
                return;
            }
            // The source icon is set before the slot becomes visible.
            img_ad_source.setImageResource(R.drawable.icon_toutiao);
            ll_ad_parent.setVisibility(View.VISIBLE);
            JSONObject jo = new JSONObject();
            try {
                jo.put("ad_source", "1");
                StatisticsReporter.reportShow(getActivity(), -4062, 20, "", jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_ad_txt.setText("" + data.getTitle());
            //可以被点击的view
            List<View> clickViewList = new ArrayList<>();
            //触发创意广告的view
            List<View> creativeViewList = new ArrayList<>();
            clickViewList.add(ll_ad_parent);
            creativeViewList.add(ll_ad_parent);
            // Errors while reading or loading the image are swallowed, so the title and the click
            // registration still go ahead.
            try {
                if (data.getImageList().size() >= 1) {
                    img_big.setVisibility(View.VISIBLE);
                    // setImageView gives img_big to the ad bean before the first image is loaded
                    // into it.
                    data.setImageView(img_big);
                    ImageLoader.loadImage(data.getImageList().get(0), img_big);
                }
            } catch (Exception e) {
            }
            data.getNativeAd().registerViewForInteraction(ll_ad_parent, clickViewList, creativeViewList, new AdClickListener(this, jo));
        }
    }

    @Override
    public void showSignSuccess(SignSuccessBean data) {
        if (!isAdded()) {
            return;
        }
        if (data != null && data.data != null) {
            // The sign list is reloaded so that signBean and the sign button move on to their next
            // state.
            refreshSignList();
            refreshGoldNumber();
            signSuccessDialog = new SignSuccessDialog(getActivity(), data);
            signSuccessDialog.setListener(new SignSuccessListener(this));
            signSuccessDialog.setBorderUrl(data.data.getDialog_border_url());
            signSuccessDialog.show();
            // Cleared so the ads loaded next go to the sign success dialog rather than playing at
            // once. This reads the ad list from the current signBean, so signBean must not be
            // null.
            isInspireTask = false;
            adManager.loadAds(signBean.data.getMulti_ad_info_list());
        }
    }

    @Override
    public void showSignInfo(SingBean data) {

        if (!isAdded()) {
            return;
        }
        if (data != null && data.data != null) {
            // Stored before the UI update, so the sign button and ad routing act on this reply.
            this.signBean = data;
            // Sign states: signed and watched shows tomorrow's reward; not signed shows sign-now;
            // signed but not watched shows the video bonus. For example, has_signin true,
            // has_signin_ad false and ad_reward 50 give "看视频 金币+50".
            if (!StringUtils.isNullOrEmpty(data.data.getDuration_days()))
                tvHint.setText("已连续签到" + data.data.getDuration_days() + "天");
            if (data.data.isHas_signin() && data.data.isHas_signin_ad()) {//签到并且观看视频
                tvSignTomorrow.setText("明日签到 可领取" + data.data.getTomorrow_reward() + "金币");
                rl_sign_tomorrow.setBackground(getResources().getDrawable(R.drawable.bg_main_task_tomorrow_sign));
            }
            if (!data.data.isHas_signin()) {
                tvSignTomorrow.setText(getResources().getString(R.string.main_task_txt_sign_now));
                rl_sign_tomorrow.setBackground(getResources().getDrawable(R.drawable.bg_main_task_sign_now));
            }
            // Only this state shows the status icon; every other state hides both it and the
            // spinner.
            if (data.data.isHas_signin() && !data.data.isHas_signin_ad()) {     //签到，看视频
                img_status.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                tvSignTomorrow.setText("看视频 金币+" + data.data.getAd_reward());
                rl_sign_tomorrow.setBackground(getResources().getDrawable(R.drawable.bg_main_task_sign_now));
            } else {
                img_status.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
            //set sign list
            taskAdapter.setData(data.data.getSignin_list());
        }

    }

    private void loadUserInfo(String uid) {
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.getUserInfo(params);
    }

    private void loadFriendCount(String uid) {
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), params);
        mPresenter.getFriendCount(params);
    }

    @Override
    public void showShareGameList(RecommendGameListBean bean) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.setGameList(bean);
        }
    }

    @Override
    public void reportAdCallback(AdItemBean adItemBean) {
        // Nothing is sent when adItemBean is null or the fragment is detached.
        HashMap<String, Object> params = new HashMap<>();
        if (adItemBean != null && isAdded()) {
            params.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
            params.put("ad_master", "" + adItemBean.getMaster_enum());
            params.put("ad_space", "" + adItemBean.getSpace());
            params.put("ad_position", "" + adItemBean.getPosition());
            params.put("timestamp", "");
            // A non-empty taskKey replaces the inspire_task value, because the second put on the
            // same key wins. With isInspireTask true and taskKey set to withdraw, withdraw is
            // sent.
            if (isInspireTask) {
                //激励视频回调携带参数
                params.put("task_key", "inspire_task");
            }
            if (!StringUtils.isNullOrEmpty(taskKey)) {
                params.put("task_key", taskKey);
            }
            CommonParamsHelper.addCommonParams(getActivity(), params);
            mPresenter.inpriseCallback(params, adItemBean);
        }
    }

    //分享游戏
    final void shareGame(RecommendGameListBean bean, int type, RecommendGameListBean.RecommendGameList.RecommendGameListItemBean gameItem) {
        if (!isAdded()) {
            return;
        }
        // The share card uses the share URL, the two titles and the chosen game's cover image. The
        // empty-string prefix turns a null field into the text "null" rather than passing null.
        UMWeb web = new UMWeb("" + bean.data.getShare_url());
        web.setTitle("" + bean.data.getMain_title());
        ShareCallback shareCallback = new ShareCallback(this);
        web.setDescription("" + bean.data.getSub_title());
        web.setThumb(new UMImage(getActivity(), gameItem.getGame().getCover_img()));
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        // Target index 0 to 3 maps to WEIXIN, WEIXIN_CIRCLE, QQ and QZONE; any other index keeps
        // the WEIXIN default.
        switch (type) {
            case 0:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 3:
                share_media = SHARE_MEDIA.QZONE;
                break;
        }
        // The Umeng share listener set through setCallback receives the outcome of the share.
        new ShareAction(getActivity())
                .setPlatform(share_media).withMedia(web).setCallback(shareCallback).share();
    }

    @Override
    public void showRewardDialog(RewardBean data, AdItemBean itemBean) {
        if (!isAdded()) {
            return;
        }
        // The sign list and gold are reloaded, since a paid-out ad changes both.
        refreshSignList();
        refreshGoldNumber();
        int dialogType = 0;
        // The dialog type comes from taskKey, not from the reward data, and an empty or unknown
        // key leaves 0. For example, inspire_task gives 15 and play_game_5m gives 7.
        if (!StringUtils.isNullOrEmpty(taskKey)) {
            switch (taskKey) {
                case "withdraw":    //完成提现
                    dialogType = 8;
                    break;
                case "finish_question"://完成答题
                    dialogType = 9;
                    break;
                case "bind_invite_code"://绑定邀请码
                    dialogType = 10;
                    break;
                case "play_game_extra_10M"://玩游戏10分钟
                    dialogType = 11;
                    break;
                case "play_game_extra_30M"://玩游戏30分钟
                    dialogType = 12;
                    break;
                case "play_game_extra_60M"://玩游戏60分钟
                    dialogType = 13;
                    break;
                case "play_game_extra_120M"://玩游戏120分钟
                    dialogType = 14;
                    break;
                case "inspire_task":    //签到激励视频按钮
                    dialogType = 15;
                    break;
                case "play_game_5m": // 玩游戏5分钟
                    dialogType = 7;
                    break;
            }
        }
        rewardDialog = new RewardNormalDialog(getActivity(), data, dialogType);
        rewardDialog.setListener(new RewardNormalDialog.RewardDialogListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onGoldCallBack(AdItemBean adItemBean, boolean isCloseOuter) {
                reportAdCallback(adItemBean);
            }
        });
        rewardDialog.setBorderUrl(data.data.getDialog_border_url());
        rewardDialog.show();

        // Ads are requested with 2 once the reward dialog is showing, while loadData uses 1.
        mPresenter.getAdInfo(getActivity(), 2);
    }
}
