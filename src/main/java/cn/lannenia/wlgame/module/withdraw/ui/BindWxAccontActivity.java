/*
 * Lets the user authorize WeChat, then submit a real name and ID number for binding, and returns
 * the result to the caller. onCreate binds the views, registers with the default EventBus and
 * wires a text watcher on the name and ID fields; onDestroy unregisters. Tapping the settings row
 * asks the presenter to start WeChat authorization. The outcome arrives later as a WxAuthEvent on
 * the main thread, which sets the authorized flag. Submission runs submitBind's checks only once
 * authorized is true, and the presenter's showAlert callback returns the message under "name" with
 * RESULT_OK and finishes.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.common.libs.WeliLib;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.bus.event.WxAuthEvent;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.module.withdraw.present.BindWxAccontPresent;
import cn.lannenia.wlgame.module.wallet.view.WalletAlertView;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWxAccontActivity extends BaseMvpActivity<BindWxAccontPresent, WalletAlertView>
        implements WalletAlertView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_tixian_now)
    TextView tvTixianNow;
    @BindView(R.id.tv_auth_name)
    TextView tv_auth_name;
    @BindView(R.id.icon_jixu)
    ImageView icon_jixu;
    @BindView(R.id.layout_setting)
    ConstraintLayout layout_setting;

    /**
     * Set only by onEvent. It starts false, so a submit tap before any WxAuthEvent just shows a
     * toast.
     */
    private boolean authorized = false;

    /**
     * There is no account field on this screen, so the watcher tracks only the name and ID.
     */
    private void initView() {
        tvTitle.setText(R.string.txt_bind_wx);
        WxInputWatcher inputWatcher = new WxInputWatcher();
        etIdNumber.addTextChangedListener(inputWatcher);
        etRealName.addTextChangedListener(inputWatcher);


    }

    @Override
    protected Class<BindWxAccontPresent> getPresenterClass() {
        return BindWxAccontPresent.class;
    }

    @Override
    protected Class<WalletAlertView> getViewClass() {
        return WalletAlertView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_account);
        ButterKnife.bind(this);
        // Registration happens before initView and lasts until onDestroy, so an authorization
        // result delivered at any time in between reaches onEvent.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null result counts as failure: authorized is reset to false, and the settings row and its
     * arrow icon are re-enabled so the user can retry. On success, the nickname from
     * event.result.data is shown, the row is disabled and its icon hidden, so authorization cannot
     * be started again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxAuthEvent event) {
        if (event.result == null) {
            showToast("授权失败");
            authorized = false;
            layout_setting.setClickable(true);
            layout_setting.setEnabled(true);
            icon_jixu.setVisibility(View.VISIBLE);
            return;
        }
        showToast("授权成功");
        authorized = true;
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // throwing.
        tv_auth_name.setText(""+event.result.data.getWx_nick_name());
        layout_setting.setClickable(false);
        layout_setting.setEnabled(false);
        icon_jixu.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.rl_back, R.id.layout_setting, R.id.tv_join_us, R.id.tv_tixian_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_join_us:
                if (!ToastUtil2.isWeChatInstalled(BindWxAccontActivity.this)) {
                    showToast(R.string.WXNotInstalled);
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
            // Requires WeChat to be installed before asking the presenter to authorize. The result
            // comes back through onEvent, not here.
            case R.id.layout_setting:
                if (!ToastUtil2.isWeChatInstalled(BindWxAccontActivity.this)) {
                    showToast(R.string.WXNotInstalled);
                    return;
                }
                presenter.doAuthorWX();
                break;
            // The watcher only controls whether the button is enabled; this branch adds the
            // authorization gate on top.
            case R.id.tv_tixian_now: {

                if(authorized) {
                    submitBind();
                }else{
                    showToast("尚未授权");
                }
                break;
            }
        }
    }

    /**
     * Runs two checks in order, and each failure shows a toast and returns. First it rejects a
     * blank name per StringUtils.isBlank, then an ID shorter than 15 characters. So a name of only
     * spaces stops at the first check, and a valid name with a 14-character ID stops at the
     * second.
     */
    private void submitBind() {
        String name = etRealName.getText().toString();
        if (StringUtils.isBlank(name)) {
            showToast("请输入真实姓名");
            return;
        }
        String idNumber = etIdNumber.getText().toString();
        if (idNumber.length() < 15) {
            ToastUtil2.showToast(R.string.txt_id_error);
            return;
        }
        // Only the ID is transformed, by doTheEncrypt with argument 3. The name is read from the
        // field again and sent as typed.
        idNumber = WeliLib.getInstance().doTheEncrypt(idNumber, 3);

        presenter.doBind(BindWxAccontActivity.this, idNumber, etRealName.getText().toString());
    }

    /**
     * Presenter callback that ends the screen, returning msg as the "name" extra with RESULT_OK.
     */
    @Override
    public void showAlert(String msg) {
        Intent data = new Intent();
        data.putExtra("name", msg);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Enables and highlights the submit button when both name and ID are non-empty, and greys and
     * disables it otherwise. Authorization state plays no part in this styling.
     */
    public class WxInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isEmpty(etRealName.getText().toString()) &&
                    !StringUtils.isEmpty(etIdNumber.getText().toString())) {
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
