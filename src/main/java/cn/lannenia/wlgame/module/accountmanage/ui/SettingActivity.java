package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.LogOutDialog;
import cn.lannenia.wlgame.component.dialog.NotificationDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.accountmanage.present.SettingPresent;
import cn.lannenia.wlgame.module.accountmanage.view.SettingView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.igexin.AllPushmanager;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen that shows notification status and offers logout, about, notification-info and
 * teenager-mode entries plus one ad card. onCreate binds views, reads the notification state,
 * creates an AdLoader that reports back to this activity, and asks the presenter for ad info.
 * showAdInfo hands a non-empty ad list to AdLoader, and the ad then arrives in showToutiaoAd or
 * showAdSdkAd, which fill the same card. Logout goes through a confirmation dialog and the
 * presenter, and onLoginOutSuccess clears stored credentials. Touch coordinates recorded on the ad
 * card are read by the SDK ad click handler.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresent, SettingView> implements SettingView ,AdListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notification_status)
    TextView tvNotificationStatus;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    /**
     * Button that opens the app's system settings; it is disabled when notifications are already
     * on.
     */
    @BindView(R.id.img_bg1)
    ImageView img_bg1;

    //sdk广告
    @BindView(R.id.cl_ad_parent)
    ConstraintLayout ll_ad_parent;
    /**
     * Ad card parts: title, source icon, main image, and two buttons whose visibility depends on
     * whether the ad has an action URL.
     */
    @BindView(R.id.tv_ad_title)
    TextView tv_ad_txt;
    @BindView(R.id.img_ad_type)
    ImageView img_ad_source;
    @BindView(R.id.img_ad)
    ImageView img_big;
    @BindView(R.id.tv_watch_detail)
    TextView tv_watch_detail;
    @BindView(R.id.tv_wx_btn_photo)
    TextView tv_wx_btn_photo;

    /**
     * 用户是否允许了通知权限
     */
    private boolean notificationEnabled;
    /**
     * Created in initNotificationAndAd, and onDestroy removes this activity as its listener.
     */
    private AdLoader adLoader;

    /**
     * Reads the notification state only here during onCreate, so the label reflects the setting
     * from when the screen opened.
     */
    private void initNotificationAndAd() {
        StatisticsReporter.reportPageEvent(this, -4004, 21);
        // Installed before any ad is requested so downX, downY, upX and upY hold the last touch
        // when an SDK ad click is recorded.
        ll_ad_parent.setOnTouchListener(touchListener);
        adLoader = new AdLoader(this);
        adLoader.setAdListener(this);
        // For example, true shows the enabled text and disables img_bg1, so the shortcut to
        // settings cannot be tapped.
        notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notificationEnabled) {
            tvNotificationStatus.setText("已开启消息推送");
            //屏蔽去开启消息推送按钮
            img_bg1.setEnabled(false);
            img_bg1.setClickable(false);
        } else {
            tvNotificationStatus.setText("去开启消息推送");
            img_bg1.setEnabled(true);
            img_bg1.setClickable(true);
        }
    }

    /**
     * Clears signed-in state in every store used here: push binding, saved token, uid and user
     * JSON, in-memory user, and the static fields on WLGameApp. Logged-out values are empty
     * strings, except the user info, which is null. The screen then closes.
     */
    @Override
    public void onLoginOutSuccess() {
        AllPushmanager.getInstance(SettingActivity.this).unBindPush();
        UserInfoHelper.getInstance(this).setToken("");
        UserInfoHelper.getInstance(this).setUid("");
        UserInfoHelper.getInstance(this).setUserJson("");
        UserManager.getInstance().setUserInfo(null);
        WLGameApp.userToken = "";
        WLGameApp.userId = "";
        finish();
    }

    @Override
    protected Class<SettingPresent> getPresenterClass() {
        return SettingPresent.class;
    }

    @Override
    protected Class<SettingView> getViewClass() {
        return SettingView.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.txt_setting);
        // Must run after bind because it uses bound views, and before the ad request so adLoader
        // exists when showAdInfo uses it.
        initNotificationAndAd();
        presenter.getAdInfo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initNotificationAndAd ran; clearing the listener
        // stops AdLoader calling into this finished activity.
        if (adLoader != null)
            adLoader.setAdListener(null);
    }

    /**
     * Single entry for every bound click; the named listener classes and the anonymous ones all
     * forward here, and the switch picks the action by view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_out_login, R.id.img_bg1, R.id.img_bg2, R.id.img_bg3, R.id.img_bg4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_out_login:
                //退出登录

                LogOutDialog logOutDialog = new LogOutDialog(SettingActivity.this);
                // Nothing is sent until the user confirms in the dialog; the request map carries
                // only the common parameters added by CommonParamsHelper.
                logOutDialog.setCallback(text -> {
                    //本地退出登录
                    HashMap<String, Object> map = new HashMap<>();
                    CommonParamsHelper.addCommonParams(SettingActivity.this, map);
                    presenter.loginOut(map, SettingActivity.this);

                });
                logOutDialog.show();
                break;
            case R.id.img_bg1:
                //去开启推送
                Intent intent = new Intent();
                // A package URI built from this app's name opens its own details page, where
                // notification permission can be switched.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.img_bg2:
                //关于我们
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.img_bg3:
                NotificationDialog notificationDialog = new NotificationDialog(SettingActivity.this);
                // The dialog's callback just cancels it, so its button only closes the dialog.
                notificationDialog.setCallback(v -> notificationDialog.cancel());
                notificationDialog.show();
                break;
            case R.id.img_bg4:
                //青少年模式
                startActivity(new Intent(this, TeenagerModleActivity.class));
                break;
        }
    }

    /**
     * SDk平台广告
     *
     * @param bean
     */
    @Override
    public void showAdInfo(ActivityAdInfoBean bean) {
        // A null bean or an empty data list starts no ad load; only a non-empty list reaches
        // AdLoader.
        if (bean != null) {
            if (bean.data.size() > 0) {
                adLoader.loadAds(bean.data);
            }
        }
    }

    /**
     * Raw screen coordinates of the latest press and release on the ad card, written by
     * touchListener and passed to AdData.recordClick.
     */
    float downX;
    float downY;
    float upX;
    float upY;

    /**
     * Returns false for every event so the touch still reaches the card's click listener; it only
     * records coordinates.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return false;
                case MotionEvent.ACTION_UP:
                    upX = event.getRawX();
                    upY = event.getRawY();
                    return false;
            }
            return false;
        }
    };

    @Override
    public void showToutiaoAd(TTAdBean feedbtSdkBean, AdItemBean adItemBean) {
        // Fills the shared card for a TTAdBean: sets the source icon, shows the card, reports an
        // event with ad_source 2, sets the title and loads the first image if there is one.
        img_ad_source.setImageResource(R.drawable.icon_toutiao);
        ll_ad_parent.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_source", "2");
            StatisticsReporter.reportEvent(this, -4005, 21, "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tv_ad_txt.setText("" + feedbtSdkBean.getTitle());
        List<View> clickViewList = new ArrayList<>();
        List<View> creativeViewList = new ArrayList<>();
        // The whole card is both the click area and the creative area, so any tap on it counts as
        // a click for the SDK.
        clickViewList.add(ll_ad_parent);
        creativeViewList.add(ll_ad_parent);
        // Any exception while reading or loading images is caught here, so the card still shows
        // with its title.
        try {
            if (feedbtSdkBean.getImageUrls().size() >= 1) {
                img_big.setVisibility(View.VISIBLE);
                feedbtSdkBean.bindInteraction(img_big);
                ImageLoader.load(feedbtSdkBean.getImageUrls().get(0), img_big);
            }
        } catch (Exception e) {
        }
        // The SDK handles clicks on the registered card; both click callbacks report with the same
        // jsonObject used for the display event.
        feedbtSdkBean.getFeedAd().registerViewForInteraction(ll_ad_parent, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                StatisticsReporter.reportClickEvent(SettingActivity.this, -4005, 21, "", jsonObject.toString(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                StatisticsReporter.reportClickEvent(SettingActivity.this, -4005, 21, "", jsonObject.toString(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {

            }
        });
    }

    /**
     * SDK广告
     *
     * @param adData
     * @param adItemBean
     */
    @Override
    public void showAdSdkAd(AdData adData, AdItemBean adItemBean) {
        // Fills the same card for an AdData: shows it, calls onShow and reports the event with
        // ad_source 2. Title and source icon are set only when at least one image URL exists.
        ll_ad_parent.setVisibility(View.VISIBLE);
        adData.onShow();
        //************************这是广告sdk  显示逻辑*******************
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_source", "2");
            StatisticsReporter.reportEvent(this, -4005, 21, "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //判断是否有图片
        if (adData.imageUrls.size() >= 1) {
            ImageLoader.load(adData.imageUrls.get(0), img_big);
            img_ad_source.setImageResource(R.drawable.icon_ad_liyue);
            tv_ad_txt.setText("" + adData.title);
        }
        // Replaces any earlier click listener on the card. Touch coordinates from touchListener
        // are recorded before handleClick(false) runs.
        ll_ad_parent.setOnClickListener(v -> {
            if (adData != null) {
                adData.recordClick(System.currentTimeMillis(), downX, downY, upX, upY);
                adData.handleClick(false);
                StatisticsReporter.reportClickEvent(this, -4005, 21, "", jsonObject.toString(), "");
            }
        });
        // For example, an empty actionUrl leaves only tv_watch_detail visible, while a non-empty
        // one shows tv_wx_btn_photo, whose tap calls openAction.
        if (!StringUtils.isEmpty(adData.actionUrl)) {
            tv_watch_detail.setVisibility(View.GONE);
            tv_wx_btn_photo.setVisibility(View.VISIBLE);
        } else {
            tv_watch_detail.setVisibility(View.VISIBLE);
            tv_wx_btn_photo.setVisibility(View.GONE);
        }
        tv_wx_btn_photo.setOnClickListener(v -> {
            adData.openAction();
        });
    }

    /**
     * Errors, failures and closes are ignored; the card keeps whatever visibility it already had.
     */
    @Override
    public void showAdError() {

    }

    @Override
    public void onAdFailed(AdItemBean adItemBean) {

    }

    @Override
    public void onAdClosed(AdItemBean adItemBean) {

    }

    @Override
    public void onAdSdkFailed(AdData adSDKBean, AdItemBean adItemBean) {

    }

    /**
     * The activity itself serves as the Context that SettingView asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
