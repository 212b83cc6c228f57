/*
 * Collects an Alipay account, real name and ID number, checks them and hands them to the presenter
 * for binding, then returns the bound account to the caller. onCreate inflates the layout, binds
 * the views with ButterKnife and only then calls initView. initView attaches one shared text
 * watcher to all three fields, so the submit button's styling follows whether every field is
 * non-empty. Clicks on back, join-us and submit all go through onViewClicked. When the presenter
 * reports back through showTip, the message goes into the result intent under "account" and the
 * screen closes with RESULT_OK.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.common.libs.WeliLib;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.module.withdraw.present.BindAliPayAccontPresent;
import cn.lannenia.wlgame.module.wallet.view.WalletTipView;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.StringUtils;

public class BindAliPayAccontActivity extends BaseMvpActivity<BindAliPayAccontPresent, WalletTipView>
        implements WalletTipView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_tixian_now)
    TextView tvTixianNow;

    /**
     * One watcher instance serves all three fields. It rereads every field on each change, so it
     * does not matter which field fired.
     */
    private void initView() {
        tvTitle.setText(R.string.txt_bind_alipay);
        AliPayInputWatcher aliPayInputWatcher = new AliPayInputWatcher();
        etAccount.addTextChangedListener(aliPayInputWatcher);
        etIdNumber.addTextChangedListener(aliPayInputWatcher);
        etRealName.addTextChangedListener(aliPayInputWatcher);
    }

    @Override
    protected Class<BindAliPayAccontPresent> getPresenterClass() {
        return BindAliPayAccontPresent.class;
    }

    @Override
    protected Class<WalletTipView> getViewClass() {
        return WalletTipView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, and bind before initView. Otherwise the
        // annotated fields are still null when the listeners are attached.
        setContentView(R.layout.activity_bind_alipay_account);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.rl_back, R.id.tv_join_us, R.id.tv_tixian_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Opens WeChat's own launcher activity as a new task. The package manager supplies the
            // component, and the intent built here adds MAIN/LAUNCHER and NEW_TASK.
            case R.id.tv_join_us:
                if (!ToastUtil2.isWeChatInstalled(BindAliPayAccontActivity.this)) {
                    showToast("未安装微信客户端");
                    return;
                }
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");

                Intent mLaunchIntent = new Intent(Intent.ACTION_MAIN);
                mLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mLaunchIntent.setComponent(intent.getComponent());
                startActivity(mLaunchIntent);
                break;
            case R.id.tv_tixian_now:
                // Checks run in order: ID length first, then account format, and the first failure
                // shows a toast and stops. An ID of 14 characters is rejected, while 15 or more
                // passes without any check of the characters themselves. The real name is passed
                // on exactly as typed.
                String idNumber = etIdNumber.getText().toString();
                if (idNumber.length() < 15) {
                    ToastUtil2.showToast(R.string.txt_id_error);
                    return;
                }
                // The account must satisfy either StringUtils.isPhoneNumber or
                // StringUtils.isEmail; matching one of them is enough.
                String account = etAccount.getText().toString();
                //不是手机号码 也不是邮箱
                if (!StringUtils.isPhoneNumber(account) && !StringUtils.isEmail(account)) {
                    ToastUtil2.showToast("支付宝账号错误");
                    return;
                }
                // Only the ID number is transformed, through WeliLib's doTheEncrypt with argument
                // 3. The name and account reach the presenter unchanged.
                idNumber = WeliLib.getInstance().doTheEncrypt(idNumber, 3);
                String name = etRealName.getText().toString();
                presenter.doBind(BindAliPayAccontActivity.this, idNumber, name, account);
                break;
        }
    }

    /**
     * Presenter callback. msg becomes the "account" extra of the RESULT_OK result, so the
     * launching screen can read it after this activity finishes.
     */
    @Override
    public void showTip(String msg) {
        Intent data = new Intent();
        data.putExtra("account", msg);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Enables the submit button, with the highlighted background and dark text, only when real
     * name, ID number and account are all non-empty according to StringUtils.isEmpty. Otherwise it
     * greys the button out and disables it. Until the first edit, the button keeps the state the
     * layout gives it.
     */
    public class AliPayInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isEmpty(etRealName.getText().toString()) &&
                    !StringUtils.isEmpty(etIdNumber.getText().toString()) &&
                    !StringUtils.isEmpty(etAccount.getText().toString())) {
                tvTixianNow.setBackgroundResource(R.drawable.bg_rec_button_rd16_fee037);
                tvTixianNow.setTextColor(getResources().getColor(R.color.color_333333));
                tvTixianNow.setClickable(true);
                tvTixianNow.setEnabled(true);
            } else {
                tvTixianNow.setBackgroundResource(R.drawable.bg_rec_button_rd_16_e9e9e9);
                tvTixianNow.setTextColor(getResources().getColor(R.color.color_999999));
                tvTixianNow.setEnabled(false);
                tvTixianNow.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
