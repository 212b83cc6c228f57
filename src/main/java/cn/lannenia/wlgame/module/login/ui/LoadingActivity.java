/*
 * Launch screen that starts a background service, sends an init request, and then either handles a
 * notification entry and closes or requests several permissions and routes to the main screen.
 * Once the permission request completes, incrementLaunchCount stores the new launch number before
 * routeToMain reports it. That order matters, because the report reads launchCount. onInitFinished
 * is empty, so routing does not wait for the init request.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.service.LaunchService;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.account.view.LoadingView2;
import cn.lannenia.wlgame.module.login.present.LoadingPresent;
import cn.lannenia.wlgame.other.igexin.PushMsgJumpUtil;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class LoadingActivity extends BaseMvpActivity<LoadingPresent, LoadingView2> implements LoadingView2 {

    /**
     * Stays 0 until incrementLaunchCount runs in the permission callback.
     */
    private int launchCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        startLaunchService();
        initApi();
        exemptHiddenApiWarning();

        UserManager.getInstance().setAppLaunched(true);

        Intent intent = getIntent();
        // Any "from_" extra ends the screen here. Only the FROM_PUSH value is handed to
        // PushMsgJumpUtil, and in this path no permissions are requested and the launch count is
        // not incremented.
        if (intent.hasExtra("from_")) {
            if (TextUtils.equals(intent.getStringExtra("from_"), PushMsgJumpUtil.FROM_PUSH)) {
                PushMsgJumpUtil.dealWithPushMsg(this, intent);
            }
            finish();
            return;
        }

        // The lambda ignores granted, so the count and routing happen whether or not the
        // permissions were given.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                        .ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_SETTINGS)
                .subscribe(granted -> {
                    incrementLaunchCount();//设置为启动第几次
                    routeToMain();
                });
    }




    /**
     * The init request carries only the common parameters.
     */
    private void initApi() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        CommonParamsHelper.addCommonParams(this, map);
        presenter.apiInit(map);
    }

    /**
     * Uses reflection in two independent try blocks. The first makes a hidden constructor
     * accessible. The second gets the current ActivityThread and sets its mHiddenApiWarningShown
     * flag to true. Exceptions are printed and ignored.
     */
    private void exemptHiddenApiWarning() {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            if (clazz == null) return;
            Constructor<?> commonHiddenApi = clazz.getDeclaredConstructor(String.class);
            if (commonHiddenApi == null) return;
            commonHiddenApi.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            if (clazz == null) return;
            Method commonHiddenApi = clazz.getDeclaredMethod("currentActivityThread");
            if (commonHiddenApi == null) return;

            commonHiddenApi.setAccessible(true);
            Object activityThread = commonHiddenApi.invoke(null);

            if (commonHiddenApi == null) return;
            Field warningShownField = clazz.getDeclaredField("mHiddenApiWarningShown");
            if (warningShownField == null) return;

            warningShownField.setAccessible(true);
            warningShownField.setBoolean(activityThread, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitFinished() {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected Class<LoadingPresent> getPresenterClass() {
        return LoadingPresent.class;
    }

    @Override
    protected Class<LoadingView2> getViewClass() {
        return LoadingView2.class;
    }

    /**
     * Starts the main screen and finishes before reporting. The report key is "push_post" only
     * when the extras carry "from_" equal to FROM_PUSH; otherwise it is "app_icon", along with the
     * stored launch number.
     */
    final void routeToMain() {
        PushMsgJumpUtil.startToMain(this);
        finish();
        Intent intent = getIntent();
        if (null != intent && intent.getExtras() != null) {
            if (TextUtils.equals(intent.getExtras().getString("from_"), PushMsgJumpUtil.FROM_PUSH)) {
                PushMsgJumpUtil.dealWithPushMsg(this, intent);
                //通过通知进入，算作第几次点击（上报）
                StatisticsReporter.reportCount(LoadingActivity.this, "push_post", launchCount);
            } else {
                //计算自然点击进入
                StatisticsReporter.reportCount(LoadingActivity.this, "app_icon", launchCount);
            }
        } else {
            StatisticsReporter.reportCount(LoadingActivity.this, "app_icon", launchCount);
        }
    }

    private void startLaunchService() {
        Intent intent = new Intent(this, LaunchService.class);
        // From Android O on, a service started this way must call startForeground shortly after
        // starting, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Reads the stored count with 0 as the default, adds one and writes it back. On a first
     * launch, 0 + 1 stores and reports 1; on the next launch, 2.
     */
    void incrementLaunchCount() {
        UserInfoHelper userInfoHelper = UserInfoHelper.getInstance(this);
        int count = ((Integer) userInfoHelper.getValue(UserInfoHelper.KEY_LAUNCH_COUNT, 0)) + 1;
        userInfoHelper.putValue(UserInfoHelper.KEY_LAUNCH_COUNT, count);
        //设置为第几次启动
        launchCount = count;
    }
}
