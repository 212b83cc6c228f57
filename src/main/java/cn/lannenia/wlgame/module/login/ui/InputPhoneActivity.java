/*
 * Phone-number login screen: the user types a number, requests an SMS code, enters it and submits,
 * and login is refused until the agreement checkbox is ticked. Every bound click goes through
 * onViewClicked, which hands number validation, the code request, WeChat login and phone login to
 * the presenter. The InputPhoneView callbacks then drive the get-code button, the countdown and
 * the exit. Both exits, a LoginEvent from the bus or finishWithPacket, return RESULT_OK to the
 * caller, with an optional red packet under "extra_red_packet", and finish.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.event.LoginEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.module.auth.helper.CodeCountdown;
import cn.lannenia.wlgame.module.account.view.InputPhoneView;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.login.bean.LoginVO;
import cn.lannenia.wlgame.module.login.bean.WlkkPacket;
import cn.lannenia.wlgame.module.login.present.InputPhonePresent;
import cn.lannenia.wlgame.utils.UserInfoHelper;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputPhoneActivity extends BaseMvpActivity<InputPhonePresent, InputPhoneView> implements InputPhoneView {


    /**
     * These fields stay null until ButterKnife.bind runs in onCreate. tv_hint is the agreement
     * warning that showHintTemporarily flashes, and checkbox holds the agreement state that login
     * requires.
     */
    @BindView(R.id.ed_input_phone)
    EditText	edInputPhone;
    @BindView(R.id.ed_input_code)
    EditText	edInputCode;
    @BindView(R.id.tv_get_code)
    TextView	tvGetCode;
    @BindView(R.id.tv_login)
    TextView	tvLogin;
    @BindView(R.id.tv_xieyi)
    TextView	tv_xieyi;
    @BindView(R.id.tv_yingsi)
    TextView	tv_yingsi;
    @BindView(R.id.checkbox)
    CheckBox	checkbox;
    @BindView(R.id.tv_hint)
    TextView	tv_hint;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected Class<InputPhonePresent> getPresenterClass() {
        return InputPhonePresent.class;
    }

    @Override
    protected Class<InputPhoneView> getViewClass() {
        return InputPhoneView.class;
    }

    /**
     * Created in onCreate and started only by startCodeCountdown, so that callback must not arrive
     * before onCreate. It is cancelled in onDestroy.
     */
    private CodeCountdown countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone);
        ButterKnife.bind(this);
        // Registration lets onEventDoLogin receive LoginEvent. It must stay paired with the
        // unregister in onDestroy, or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        StatisticsReporter.reportShow(this, -6003, 40);
        // Starts from the "ischeck" extra that LoginActivity copies from its own checkbox. When
        // the extra is absent, the box starts unchecked.
        checkbox.setChecked(getIntent().getBooleanExtra("ischeck", false));
        countdownTimer = new CodeCountdown();
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_yingsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Both watchers restyle the same login button from the length of their own field only, so
        // the style follows whichever field was edited last. For example, with a code typed in,
        // clearing the phone field still turns the button back to bg1 with hint-coloured text.
        edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    tvLogin.setBackgroundResource(R.drawable.login_btn_packet_bg2);
                    tvLogin.setTextColor(Color.WHITE);
                } else {

                    tvLogin.setBackgroundResource(R.drawable.login_btn_packet_bg1);
                    tvLogin.setTextColor(getResources().getColor(R.color.color_tvhint));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvLogin.setBackgroundResource(R.drawable.login_btn_packet_bg2);
                    tvLogin.setTextColor(Color.WHITE);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.login_btn_packet_bg1);
                    tvLogin.setTextColor(getResources().getColor(R.color.color_tvhint));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so the countdown stops writing to tvGetCode once the
        // screen is gone.
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only status 1000 with non-null data attaches the red packet. Any
     * other LoginEvent still returns RESULT_OK and finishes, just without the extra. The launching
     * intent is reused, so its "ischeck" extra goes back to the caller too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDoLogin(LoginEvent event) {
        Intent intent = getIntent();
        if (null != event.loginVO && event.loginVO.status == 1000) {
            LoginVO.LoginBean data = event.loginVO.getData();
            if (null != data) {
                intent.putExtra("extra_red_packet", data.getWlkk_divert_dialog());
            }
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The same exit as onEventDoLogin, but with the packet supplied directly. A null packet is
     * passed through as is.
     */
    @Override
    public void finishWithPacket(WlkkPacket packet) {
        Intent intent = getIntent();
        intent.putExtra("extra_red_packet", packet);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * On success, the button shows an in-progress label and stays disabled until
     * resetGetCodeButton or the countdown changes it. The code request uses the bare device id,
     * unlike login, which appends getDeviceIdSuffix. On failure, only a toast asking for a phone
     * number is shown.
     */
    @Override
    public void onPhoneValidated(boolean ok) {
        if (ok) {
            tvGetCode.setText("获取中");
            //获取验证码按钮设置不可以再次点击的状态
            tvGetCode.setEnabled(false);
            tvGetCode.setClickable(false);

            HashMap<String, Object> codeMap = new HashMap<>();
            codeMap.put("tel", edInputPhone.getText().toString());
            codeMap.put("area_code", "86");
            codeMap.put("purpose", 1);
            codeMap.put("type", "sms");
            codeMap.put("device_id", UserInfoHelper.getInstance(this).getDeviceId());
            CommonParamsHelper.addCommonParams(this, codeMap);
            presenter.getCodeData(codeMap);
        } else {
            showToast(R.string.login_txt_input_phone_hint);
        }
    }

    /**
     * Restores the idle state that onPhoneValidated(true) disabled, so the user can ask for a code
     * again.
     */
    @Override
    public void resetGetCodeButton() {
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
        tvGetCode.setText("获取验证码");
    }

    /**
     * Clears the code field and gives it focus and cursor before the countdown takes over
     * tvGetCode with the value 60.
     */
    @Override
    public void startCodeCountdown() {

        edInputCode.setText("");
        edInputCode.setSelection(0);
        edInputCode.setFocusable(true);
        edInputCode.requestFocus();
        edInputCode.setFocusableInTouchMode(true);

        countdownTimer.start(60, tvGetCode);
    }

    @OnClick({R.id.tv_login, R.id.rl_back, R.id.tv_get_code, R.id.tv_xieyi, R.id.tv_yingsi, R.id.ll_status, R.id.wx_login})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the @OnClick annotation; an id missing from that list
        // never reaches this switch.
        switch (view.getId()) {
            case R.id.wx_login: //微信登录
                if (!ToastUtil2.isWeChatInstalled(this)) {
                    ToastUtil2.showToast(R.string.WXNotInstalled);
                } else {
                    presenter.doWXLogin();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_status: //选中切换
                checkbox.setChecked(!checkbox.isChecked());

                break;
            case R.id.tv_get_code: //先验证手机号码，通过之后再调获取验证码接口
                //埋点点击获取验证码
                StatisticsReporter.reportClick(this, -6004, 40);
                String phoneNum = "" + edInputPhone.getText().toString();
                // Only validation happens here; the actual code request is sent from
                // onPhoneValidated(true).
                presenter.isPhoneNumber(phoneNum);
                break;
            case R.id.tv_login:
                // The agreement check comes first, so an unchecked box blocks login even when a
                // code is filled in.
                if (!checkbox.isChecked()) {
                    showHintTemporarily();
                    return;
                }
                String code = "" + edInputCode.getText().toString();
                // Only the code is checked for emptiness here; the phone field is sent as it
                // stands.
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.login_txt_input_code_hint);
                    return;
                }

                // The request carries the phone as "tel", the typed code as "ticket", area code
                // "86", purpose 1, and the device id with its suffix, and then the common
                // parameters.
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", "" + edInputPhone.getText().toString());
                map.put("area_code", "86");
                map.put("purpose", 1);
                map.put("ticket", "" + edInputCode.getText().toString());
                UserInfoHelper userInfoHelper = UserInfoHelper.getInstance(this);
                map.put("device_id", userInfoHelper.getDeviceId() + userInfoHelper.getDeviceIdSuffix());
                CommonParamsHelper.addCommonParams(this, map);
                presenter.doLogin(map);
                break;
            case R.id.tv_xieyi:
                CommWebViewActivity.start(this, UrlConstants.USER_AGREEMENT_URL, "乐游盒用户协议");
                break;
            case R.id.tv_yingsi:
                CommWebViewActivity.start(this, UrlConstants.PRIVACY_POLICY_URL, "隐私权政策");
                break;

        }
    }

    /**
     * Shows the agreement warning and hides the keyboard from both fields so the warning is not
     * covered.
     */
    private void showHintTemporarily() {
        tv_hint.setVisibility(View.VISIBLE);
        ToastUtil2.hideKeyboard(edInputCode);
        ToastUtil2.hideKeyboard(edInputPhone);

        // Hides the warning again after 2000 ms. The isFinishing and null checks keep a late
        // callback from touching a closing screen.
        new Handler().postDelayed(() -> {
            if (InputPhoneActivity.this.isFinishing()) {
                return;
            }
            if (InputPhoneActivity.this.tv_hint != null) {
                InputPhoneActivity.this.tv_hint.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
