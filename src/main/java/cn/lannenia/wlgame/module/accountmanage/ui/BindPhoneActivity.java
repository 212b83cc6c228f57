/*
 * Runs the bind-phone form against BindPhonePresent. Each edit of the number goes to
 * presenter.isPhoneNumber, and setPhoneValid enables or disables the get-code button. Tapping
 * get-code disables the button and sends the number with the common parameters; showCodeSent or
 * showCodeError then set the button's state. Binding sends the same parameters plus the typed code
 * as "ticket", and onPhoneBound returns the number to the caller and closes the screen.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.module.accountmanage.present.BindPhonePresent;
import cn.lannenia.wlgame.module.accountmanage.view.BindPhoneView;

import java.util.HashMap;

/**
 * Binds a phone number to the account: the code is asked for once the number is valid, and a bound
 * number goes back to the caller in the "phone" extra.
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresent, BindPhoneView> implements BindPhoneView {
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    TextView tvBind;

    @Override
    protected Class<BindPhonePresent> getPresenterClass() {
        return BindPhonePresent.class;
    }

    @Override
    protected Class<BindPhoneView> getViewClass() {
        return BindPhoneView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_txt_bind_phone);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvBind = findViewById(R.id.tv_bind);
        // Starts disabled so no code can be asked for before a typed number has been judged.
        setPhoneValid(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is checked, including clearing the field. The text is trimmed, so
                // spaces at either end do not change the verdict.
                presenter.isPhoneNumber(s.toString().trim());
            }
        });
        tvGetCode.setOnClickListener(v -> {
            // Disabled at once so repeated taps cannot send several code requests; showCodeError
            // enables it again.
            tvGetCode.setEnabled(false);
            presenter.getCodeData(params());
        });
        tvBind.setOnClickListener(v -> {
            HashMap<String, Object> params = params();
            // The typed code travels as "ticket" next to "tel" and the common parameters, and the
            // trimmed number is also passed on its own.
            params.put("ticket", etCode.getText().toString().trim());
            presenter.bindPhone(params, etPhone.getText().toString().trim());
        });
    }

    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", etPhone.getText().toString().trim());
        CommonParamsHelper.addCommonParams(this, params);
        return params;
    }

    @Override
    public void setPhoneValid(boolean phoneValid) {
        tvGetCode.setEnabled(phoneValid);
        tvGetCode.setText(R.string.setting_txt_get_code);
    }

    @Override
    public void showCodeSent() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(R.string.setting_txt_code_sent);
    }

    /**
     * Only enables the button again; the label is left as it was.
     */
    @Override
    public void showCodeError() {
        tvGetCode.setEnabled(true);
    }

    @Override
    public void onPhoneBound(String mPhone) {
        showToast(R.string.setting_txt_bind_success);
        // The number goes back as a String extra under "phone", which AccountManageActivity parses
        // into a long.
        setResult(RESULT_OK, new Intent().putExtra("phone", mPhone));
        finish();
    }

    @Override
    public void onTeenagerModeChanged() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
