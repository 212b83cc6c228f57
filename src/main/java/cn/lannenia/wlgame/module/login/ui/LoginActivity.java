/*
 * The presenter's checkWlkkReward on create can lead to showOpenPacketDialog. The phone path runs
 * InputPhoneActivity for a result under REQUEST_CODE_PHONE_LOGIN. The agreement checkbox gates the
 * phone and anonymous buttons, but not WeChat login or the packet dialog. A red packet under
 * "extra_red_packet" is forwarded to MainActivity when present; the LoginEvent path forwards none.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.event.LoginEvent;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.OpenPacketDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.account.view.LoginView;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.login.bean.WlkkPacket;
import cn.lannenia.wlgame.module.login.present.LoginPresent;
import cn.lannenia.wlgame.utils.ToastUtil2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry login screen offering WeChat, phone and anonymous login. Every successful path ends by
 * opening MainActivity and finishing this screen.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresent, LoginView> implements LoginView {
    /**
     * Used by both the phone button and the packet dialog, so onActivityResult handles both routes
     * the same way.
     */
    private static final int REQUEST_CODE_PHONE_LOGIN = 1;

    @BindView(R.id.tv_not_login)
    TextView tv_not_login;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yingsi)
    TextView tv_yingsi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    protected Class<LoginPresent> getPresenterClass() {
        return LoginPresent.class;
    }

    @Override
    protected Class<LoginView> getViewClass() {
        return LoginView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered for LoginEvent until onDestroy. The activity stays alive beneath
        // InputPhoneActivity, so it is still subscribed while the phone screen is open.
        EventBus.getDefault().register(this);
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_yingsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_not_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Asks the presenter about a pending red packet; showOpenPacketDialog is the view callback
        // that can follow.
        presenter.checkWlkkReward();
        StatisticsReporter.reportShow(this, -6001, 40);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed phone logins are ignored and the screen stays. InputPhoneActivity
        // always returns its own intent with RESULT_OK, so data is non-null there, but the packet
        // may be null.
        if (requestCode == REQUEST_CODE_PHONE_LOGIN && resultCode == Activity.RESULT_OK) {
            WlkkPacket packet = (WlkkPacket) data.getSerializableExtra("extra_red_packet");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_red_packet", packet);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.tv_wx_login, R.id.tv_not_login, R.id.tv_phone_login, R.id.tv_xieyi, R.id.tv_yingsi, R.id.ll_status})
    public void onViewClicked(View view) {
        JSONObject object;
        switch (view.getId()) {
            case R.id.tv_wx_login://微信登录
                if (!ToastUtil2.isWeChatInstalled(this)) {
                    ToastUtil2.showToast(R.string.WXNotInstalled);
                } else {
                    presenter.doWXLogin();
                }
                break;
            case R.id.tv_phone_login:
                //手机登录按钮
                if (!checkbox.isChecked()) {
                    showHintTemporarily();
                    return;
                }
                //埋点,点击登录按钮，1-手机登录，2-匿名登录
                object = new JSONObject();
                try {
                    object.put("type", "1");
                    StatisticsReporter.reportClickWithArgs(LoginActivity.this, -6002, 40, "", object.toString(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The box is always checked when this line is reached, so InputPhoneActivity opens
                // with it ticked.
                Intent intent = new Intent(LoginActivity.this, InputPhoneActivity.class);
                intent.putExtra("ischeck", checkbox.isChecked());
                startActivityForResult(intent, REQUEST_CODE_PHONE_LOGIN);
                break;
            case R.id.tv_not_login:
                // Unlike the phone button, this path adds a toast to the warning.
                if (!checkbox.isChecked()) {
                    showToast(R.string.txt_user_protorl);
                    showHintTemporarily();
                    return;
                }
                //埋点点击登录按钮，1-手机登录，2-匿名登录
                object = new JSONObject();
                try {
                    object.put("type", "2");
                    StatisticsReporter.reportClickWithArgs(LoginActivity.this, -6002, 40, "", object.toString(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.doCommLogin();
                break;
            case R.id.tv_xieyi:
                CommWebViewActivity.start(this, UrlConstants.USER_AGREEMENT_URL, "乐游盒用户协议");
                break;
            case R.id.tv_yingsi:
                CommWebViewActivity.start(this, UrlConstants.PRIVACY_POLICY_URL, "隐私权政策");
                break;
            // Tapping the row flips the checkbox, so the whole row acts as its toggle.
            case R.id.ll_status:
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                } else {
                    checkbox.setChecked(true);
                }
                break;
        }
    }


    /**
     * Shows the agreement warning for 2000 ms. The delayed hide skips a finishing screen and a
     * null view.
     */
    private void showHintTemporarily() {
        tv_hint.setVisibility(View.VISIBLE);

        new Handler().postDelayed(() -> {
            if (LoginActivity.this.isFinishing()) {
                return;
            }
            if (tv_hint != null) {
                tv_hint.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Reports two show events before the dialog opens. Tapping the packet opens phone login
     * without checking the agreement box and passes its current state, so InputPhoneActivity may
     * start unchecked and ask for it there.
     */
    @Override
    public void showOpenPacketDialog(String pktText) {
        StatisticsReporter.reportShow(LoginActivity.this, -4060, 4);
        StatisticsReporter.reportShow(this, -4061, 4);
        OpenPacketDialog dialog = new OpenPacketDialog(this);
        dialog.setPacketText(pktText)
                .setListener(() -> {
                    StatisticsReporter.reportClick(LoginActivity.this, -4061, 4);
                    //点击拆红包，跳到登录页
                    Intent intent = new Intent(LoginActivity.this, InputPhoneActivity.class);
                    intent.putExtra("ischeck", checkbox.isChecked());
                    startActivityForResult(intent, REQUEST_CODE_PHONE_LOGIN);
                }).show();
    }

    /**
     * The packet may be null; it is passed on to MainActivity unchanged.
     */
    @Override
    public void navigateToMain(WlkkPacket wlkkPacket) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("extra_red_packet", wlkkPacket);
        startActivity(intent);
        finish();
    }

    /**
     * This handler does not read the event. While the phone screen is open, this activity and
     * InputPhoneActivity both receive the same LoginEvent, and this one opens MainActivity without
     * a packet and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDoLogin(LoginEvent event) {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }
}
