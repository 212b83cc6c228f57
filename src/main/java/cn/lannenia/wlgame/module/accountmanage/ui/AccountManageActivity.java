/*
 * Reads the phone number and the "wxBindTime" value from the launching intent and shows them. An
 * unbound phone can be bound through BindPhoneActivity, started for a result. The phone field is
 * the only state the screen keeps: showPhone draws it, and onActivityResult replaces it with the
 * number BindPhoneActivity returns, so the row updates without reloading the account.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;

/**
 * The account's bindings as the mine tab passes them ("phone", "wxBindTime"; 0 when unbound); an
 * unbound phone row opens BindPhoneActivity.
 */
public class AccountManageActivity extends BaseActivity {
    private static final int REQUEST_BIND_PHONE = 1;
    TextView tvPhone;
    private long phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_txt_account);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvPhone = findViewById(R.id.tv_phone_no);
        // 0 serves as the unbound marker, both here and in the row's click check.
        phone = getIntent().getLongExtra("phone", 0);
        showPhone();
        ((TextView) findViewById(R.id.tv_wx_state)).setText(
                getIntent().getLongExtra("wxBindTime", 0) > 0 ? R.string.setting_txt_bound : R.string.setting_txt_unbound);
        findViewById(R.id.rl_phone).setOnClickListener(v -> {
            if (phone == 0) {
                // A bound phone makes the row do nothing; only an unbound phone can be bound from
                // here.
                startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_BIND_PHONE);
            }
        });
    }

    private void showPhone() {
        if (phone == 0) {
            tvPhone.setText(R.string.setting_txt_unbound);
        } else {
            tvPhone.setText(String.valueOf(phone));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_PHONE && resultCode == RESULT_OK && data != null) {
            // BindPhoneActivity returns the number as a String extra, so it is parsed back into
            // the long kept here. For example, "12345" becomes 12345, and the row shows it in
            // place of the unbound text.
            phone = Long.parseLong(data.getStringExtra("phone"));
            showPhone();
        }
    }
}
