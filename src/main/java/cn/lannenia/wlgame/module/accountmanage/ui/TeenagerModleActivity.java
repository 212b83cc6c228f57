/*
 * Toggles teenager mode with one password field and one action button; the opened flag decides
 * what the button does. The flag starts from the cached user info. Opening goes through a
 * confirmation dialog and then TeenagerModlePresent. Closing goes straight to a BindPhonePresent
 * built on this activity, which serves as that presenter's BindPhoneView. Both result callbacks
 * update the flag, the cached user info and the labels through showState.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.TeenageModeDialog;
import cn.lannenia.wlgame.component.dialog.TeenagersDialog;
import cn.lannenia.wlgame.module.accountmanage.present.BindPhonePresent;
import cn.lannenia.wlgame.module.accountmanage.present.TeenagerModlePresent;
import cn.lannenia.wlgame.module.accountmanage.view.BindPhoneView;
import cn.lannenia.wlgame.module.accountmanage.view.TeenagerView;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import java.util.HashMap;

/**
 * Teenager mode: opened with a 4-digit password through TeenagerModlePresent (after
 * TeenageModeDialog confirms), closed with the same password through BindPhonePresent, which
 * sends the close.
 */
public class TeenagerModleActivity extends BaseMvpActivity<TeenagerModlePresent, TeenagerView> implements TeenagerView, BindPhoneView {
    TextView tvStatus;
    EditText etPassword;
    TextView tvAction;
    boolean opened;
    /**
     * A second presenter, built by hand with this activity as its view; only its close call is
     * used here.
     */
    private BindPhonePresent closePresent;

    @Override
    protected Class<TeenagerModlePresent> getPresenterClass() {
        return TeenagerModlePresent.class;
    }

    @Override
    protected Class<TeenagerView> getViewClass() {
        return TeenagerView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_modle);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_txt_teenager);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvStatus = findViewById(R.id.tv_teen_status);
        etPassword = findViewById(R.id.et_password);
        tvAction = findViewById(R.id.tv_teen_action);
        closePresent = new BindPhonePresent(this);
        UserInfoBean.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // 2 is the user info's code for teenager mode.
        opened = userInfo != null && userInfo.getAdolescent_type() == 2;
        showState();
        tvAction.setOnClickListener(v -> {
            // The parameters are built at tap time and carry the password as typed then. The
            // dialog callback later sends this same map.
            HashMap<String, Object> params = new HashMap<>();
            params.put("password", etPassword.getText().toString().trim());
            CommonParamsHelper.addCommonParams(this, params);
            if (opened) {
                closePresent.adolescentClose(params);
            } else {
                TeenageModeDialog dialog = new TeenageModeDialog(this);
                // The dialog's text is not used; the password read when the button was tapped is
                // the one sent.
                dialog.setCallback(text -> presenter.adolescentOpen(params));
                dialog.show();
            }
        });
        // This notice dialog appears every time the screen opens while the mode is off.
        if (!opened) {
            new TeenagersDialog(this).show();
        }
    }

    private void showState() {
        // Clears the password after every state change, so an old entry is not carried over to the
        // opposite action.
        etPassword.setText("");
        tvStatus.setText(opened ? R.string.setting_txt_teen_on : R.string.setting_txt_teen_off);
        tvAction.setText(opened ? R.string.setting_txt_teen_close : R.string.setting_txt_teen_open);
    }

    @Override
    public void onTeenagerOpened() {
        opened = true;
        // Keeps the cached user info in step, so reopening this screen reads the new state without
        // a reload.
        UserManager.getInstance().getUserInfo().setAdolescent_type(2);
        showState();
    }

    @Override
    public void onTeenagerModeChanged() {
        opened = false;
        // 0 is written as the off value; onCreate only tests for 2, so any other value reads as
        // off.
        UserManager.getInstance().getUserInfo().setAdolescent_type(0);
        showState();
        showToast(R.string.setting_txt_teen_closed);
    }

    @Override
    public void onPhoneBound(String mPhone) {
    }

    @Override
    public void showCodeSent() {
    }

    @Override
    public void showCodeError() {
    }

    @Override
    public void setPhoneValid(boolean phoneValid) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
