/*
 * Shows the withdrawal screen: the user's gold balance, a WeChat/Alipay tab switch, the bound
 * account for the chosen channel and a grid of withdrawal products, and it places withdrawal
 * orders through the presenter. The useWechat flag is the shared state: it picks the "type" value
 * (wxpay or alipay) sent with every check, product and order request, and it decides which bind
 * screen opens. Data loads run through loadWithdrawData, which is called from initView, tab
 * clicks, pull-to-refresh and bind results. The presenter answers through the WithdrawView
 * callbacks, which update the balance, the account row and the product list, while showLoading2
 * re-fetches the balance and shows a success dialog.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.WithdrawSuccessDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.wallet.view.WithdrawView;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawListBean;
import cn.lannenia.wlgame.module.withdraw.present.WithDrawPresnet;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.utils.AppConfigUtil;
import cn.lannenia.wlgame.utils.Dispatcher;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the MVP view given to WithDrawPresnet and as the pull-to-refresh listener of
 * smart_refresh.
 */
public class WithDrawActivity extends BaseMvpActivity<WithDrawPresnet, WithdrawView> implements WithdrawView, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_coins_number)
    TextView tvCoinsNumber;
    @BindView(R.id.tv_wx_txt)
    TextView tvWxTxt;
    @BindView(R.id.tv_alipay_txt)
    TextView tvAlipayTxt;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.icon_jixu)
    ImageView iconJixu;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_tixian_now)
    TextView tvTixianNow;
    @BindView(R.id.tv_bind_hint)
    TextView tvBindHint;
    @BindView(R.id.layout_setting)
    ConstraintLayout layoutSetting;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_tiaokuan)
    TextView tv_tiaokuan;
    @BindView(R.id.tv_huilv)
    TextView tvHuilv;
    @BindView(R.id.tv_withdraw_hint)
    TextView tv_withdraw_hint;
    /**
     * Declared as BaseAdapter but set to a WithdrawAdapter in initView; showWithdrawList hands it
     * each product list.
     */
    BaseAdapter adapter;

    /**
     * True selects the WeChat channel and false selects Alipay; it starts on WeChat, which matches
     * the WeChat not-bound hint that initView sets.
     */
    private boolean useWechat = true;
    private final int typeWechat = 1;
    private final int typeAlipay = 2;

    /**
     * Bound account labels are kept per channel so that switching tabs can restore them; an empty
     * string means not bound, and refreshAccountState then re-enables the setting row.
     */
    private String alipayAccount = "";
    private String wxAccount = "";

    @OnClick({R.id.rl_back, R.id.tv_wx_txt, R.id.tv_alipay_txt, R.id.layout_setting, R.id.tv_tixian_now, R.id.tv_tiaokuan, R.id.rl_menu})
    public void onViewClicked(View view) {
        // All seven bound click targets arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_menu:
                StatisticsReporter.reportClick(getContext(), -4016, 25);
                CommWebViewActivity.launch(this, UrlConstants.WITHDRAW_RECORD_URL, true);
                break;
            case R.id.tv_wx_txt://微信界面
                // Switching tab restyles the row and the tabs first, then refetches check and
                // product data for the new channel.
                useWechat = true;
                refreshAccountState();
                loadWithdrawData();
                break;
            case R.id.tv_alipay_txt://支付宝界面
                useWechat = false;
                refreshAccountState();
                loadWithdrawData();
                break;
            case R.id.layout_setting://账户设置
                Intent intent;
                // The request code records which channel is being bound, 2 for WeChat and 1 for
                // Alipay, and onActivityResult decodes it the same way.
                if (useWechat) {
                    intent = new Intent(this, BindWxAccontActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    intent = new Intent(this, BindAliPayAccontActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_tixian_now://立即提现
                // With canSubmit true an order is placed; otherwise the button only reports the
                // click and may open jumpUrl.
                if (canSubmit) {
                    //提现上报
                    JSONObject properties = new JSONObject();
                    try {
                        // The same properties string goes to the presenter with the order and to
                        // the click report, so both carry matching values; for example, an Alipay
                        // submit of product 5 yields product_id "5", from "2" and type "3".
                        properties.put("product_id", "" + productId);//商品id
                        AppConfigUtil appConfigUtil = new AppConfigUtil(this);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", UserInfoHelper.getInstance(this).getUid());//用户id
                        params.put("ver_code", "" + appConfigUtil.getVersionCode());//版本号
                        if (useWechat) {
                            params.put("type", "wxpay");//微信：wxpay；支付宝alipay
                            properties.put("from", "1");//1.微信,2:支付宝
                        } else {
                            params.put("type", "alipay");//微信：wxpay；支付宝alipay
                            properties.put("from", "2");//1.微信,2:支付宝
                        }
                        properties.put("type", "3");
                        params.put("up", "ANDROID");
                        CommonParamsHelper.addCommonParams(this, params);
                        // The order request is sent before the click report, and a JSONException
                        // from properties.put skips both.
                        presenter.withDrawOrders(params, properties.toString());
                        StatisticsReporter.reportClickWithProperties(this, -4015, 25, "", properties.toString(),"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //跳转界面上报
                    JSONObject properties = new JSONObject();
                    try {
                        // The reported type depends on the button label: a label containing the
                        // character 1 reports "2", and any other label reports "1".
                        if (tvTixianNow.getText().toString().contains("1")) {
                            properties.put("type", "2");
                        } else {
                            properties.put("type", "1");
                        }
                        StatisticsReporter.reportClickWithProperties(this, -4015, 25, "", properties.toString(),"");
                    } catch (Exception e) {
                    }
                    // A null or empty jumpUrl leaves this click with only the report.
                    if (!StringUtils.isNullOrEmpty(jumpUrl)) {
                        Dispatcher.getInstance().dispatchUrl(this, jumpUrl);
                    }
                }
                break;
            case R.id.tv_tiaokuan://服务条款
                CommWebViewActivity.launchWithTitle(this, UrlConstants.SERVICE_TERMS_URL, "服务条款");
                break;
        }
    }

    String jumpUrl;
    /**
     * Defaults to false, so until it is set the submit button acts as a jump rather than an order.
     */
    boolean canSubmit = false;

    @Override
    protected Class<WithDrawPresnet> getPresenterClass() {
        return WithDrawPresnet.class;
    }

    @Override
    protected Class<WithdrawView> getViewClass() {
        return WithdrawView.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled bind screen leaves the row as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Prefixing with "" turns a missing extra into the text "null" rather than a null
                // String.
                alipayAccount = "" + data.getStringExtra("account");
                tvBindHint.setText(alipayAccount);
                // Once bound, the row is locked in the same way as the bound branch of
                // refreshAccountState, and pageIndex is reset before the reload.
                layoutSetting.setEnabled(false);
                layoutSetting.setClickable(false);
                tvSetting.setVisibility(View.GONE);
                iconJixu.setVisibility(View.GONE);
                pageIndex = 0;
                loadWithdrawData();
            } else if (requestCode == 2) {
                // The WeChat bind screen returns its label under "name", not "account".
                wxAccount = "" + data.getStringExtra("name");
                tvBindHint.setText(wxAccount);
                layoutSetting.setEnabled(false);
                layoutSetting.setClickable(false);
                tvSetting.setVisibility(View.GONE);
                iconJixu.setVisibility(View.GONE);
                pageIndex = 0;
                loadWithdrawData();
            }
        }
    }

    int pageIndex = 0;
    int productId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding has to follow setContentView and come before initView, because initView touches
        // the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void loadWithdrawData() {
        // One map serves both requests, so the check and the product calls carry identical uid,
        // type and common params.
        HashMap<String, Object> mapWithDrawCheck = new HashMap<>();
        mapWithDrawCheck.put("uid", UserInfoHelper.getInstance(this).getUid());
        if (useWechat) {
            mapWithDrawCheck.put("type", "wxpay");
        } else {
            mapWithDrawCheck.put("type", "alipay");
        }
        CommonParamsHelper.addCommonParams(this, mapWithDrawCheck);
        presenter.withDrawCheck(mapWithDrawCheck);
        presenter.withDrawProDucts(mapWithDrawCheck);
    }

    private void initView() {
        StatisticsReporter.reportPageView(this, -4014, 25);
        // Starts the base loading state; showError and showMessage clear it through
        // dissMissLoading.
        showLoading();
        tvTitle.setText(R.string.main_mine_txt_tixian);
        tvMenu.setText(R.string.withdraw_txt_tixian_record);
        // Starts from the cached WLGameApp.balanceGold, which showGoldNumber replaces when a fresh
        // value arrives.
        tvCoinsNumber.setText(WLGameApp.balanceGold);

        smart_refresh.setRefreshHeader(new GameRefreshHead(this));
        smart_refresh.setOnRefreshListener(this);
        tvBindHint.setText(R.string.withdraw_txt_not_wx_yet);
        String uid = UserInfoHelper.getInstance(this).getUid();
        // With an empty uid no balance is requested and the cached value stays on screen.
        if (!StringUtils.isEmpty(uid)) {
            HashMap<String, Object> mapUser = new HashMap<>();
            mapUser.put("uid", uid);
            CommonParamsHelper.addCommonParams(this, mapUser);
            presenter.getGoldNumber(mapUser);
        }
        adapter = new WithdrawAdapter(this, this);
        recycleView.setLayoutManager(new WithdrawLayoutManager(this, this, 3));
        recycleView.setAdapter(adapter);
        // The first load runs after the adapter is attached, so showWithdrawList has an adapter to
        // fill.
        loadWithdrawData();
    }

    private void refreshAccountState() {
        // Each branch sets the bind row from the stored account, then styles the chosen tab at
        // 36px, bold, color_333333 with its indicator shown, and the other tab at 32px, normal,
        // color_999999 with its indicator hidden.
        if (useWechat) {//微信
            if (StringUtils.isEmpty(wxAccount)) {
                tvBindHint.setText(R.string.withdraw_txt_not_wx_yet);
                layoutSetting.setEnabled(true);
                layoutSetting.setClickable(true);
                tvSetting.setVisibility(View.VISIBLE);
                iconJixu.setVisibility(View.VISIBLE);
            } else {
                tvBindHint.setText(wxAccount);
                layoutSetting.setEnabled(false);
                layoutSetting.setClickable(false);
                tvSetting.setVisibility(View.GONE);
                iconJixu.setVisibility(View.GONE);
            }
            tvWxTxt.setTextColor(getResources().getColor(R.color.color_333333));
            tvAlipayTxt.setTextColor(getResources().getColor(R.color.color_999999));
            tvWxTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_36px));
            tvWxTxt.getPaint().setFakeBoldText(true);
            imgWx.setVisibility(View.VISIBLE);
            imgAlipay.setVisibility(View.GONE);
            tvAlipayTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_32px));
            tvAlipayTxt.getPaint().setFakeBoldText(false);
        } else {
            if (StringUtils.isEmpty(alipayAccount)) {
                tvBindHint.setText(R.string.withdraw_txt_not_ali_yet);
                layoutSetting.setEnabled(true);
                layoutSetting.setClickable(true);
                tvSetting.setVisibility(View.VISIBLE);
                iconJixu.setVisibility(View.VISIBLE);
            } else {
                tvBindHint.setText(alipayAccount);
                layoutSetting.setEnabled(false);
                layoutSetting.setClickable(false);
                tvSetting.setVisibility(View.GONE);
                iconJixu.setVisibility(View.GONE);
            }
            tvWxTxt.setTextColor(getResources().getColor(R.color.color_999999));
            tvAlipayTxt.setTextColor(getResources().getColor(R.color.color_333333));
            tvAlipayTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_36px));
            tvAlipayTxt.getPaint().setFakeBoldText(true);
            imgAlipay.setVisibility(View.VISIBLE);
            imgWx.setVisibility(View.GONE);
            tvWxTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_32px));
            tvWxTxt.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 重新获取金币数并弹出弹窗
     */
    @Override
    public void showLoading2() {
        // The balance request and the dialog start in the same call, so the dialog appears without
        // waiting for the new balance.
        String uid = UserInfoHelper.getInstance(this).getUid();
        if (!StringUtils.isEmpty(uid)) {
            HashMap<String, Object> mapUser = new HashMap<>();
            mapUser.put("uid", uid);
            CommonParamsHelper.addCommonParams(this, mapUser);
            presenter.getGoldNumber(mapUser);
        }
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(this);
        dialog.setListener(new WithdrawSuccessListener(this, dialog));
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Only ends the pull-to-refresh animation; the loading state from initView is cleared
        // elsewhere.
        smart_refresh.finishRefresh();
    }

    @Override
    public void showError(String error) {
        // The error text replaces the bind hint and the setting label is restored, while the
        // enabled state of the row is left unchanged.
        dissMissLoading();
        tvBindHint.setText(error);
        tvSetting.setText(getResources().getString(R.string.withdraw_txt_setting));
    }

    @Override
    public void showMessage(String message) {
        dissMissLoading();
        // The message goes into tvSetting and the hint becomes the channel's account label; the
        // row is locked and the arrow hidden, but the setting text stays visible.
        tvSetting.setText(message);
        if (useWechat) {
            tvBindHint.setText(R.string.txt_wx_account);
        } else {
            tvBindHint.setText(R.string.txt_alipay_account);
        }
        layoutSetting.setEnabled(false);
        layoutSetting.setClickable(false);
        tvSetting.setVisibility(View.VISIBLE);
        iconJixu.setVisibility(View.GONE);
        //获取商品目录
        HashMap<String, Object> mapWithDrawPrducts = new HashMap<>();
        mapWithDrawPrducts.put("uid", UserInfoHelper.getInstance(this).getUid());
        if (useWechat) {
            mapWithDrawPrducts.put("type", "wxpay");
        } else {
            mapWithDrawPrducts.put("type", "alipay");
        }
        CommonParamsHelper.addCommonParams(this, mapWithDrawPrducts);
        presenter.withDrawProDucts(mapWithDrawPrducts);
    }

    //封装请求成功返回的金币数和总金额数
    @Override
    public void showGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        if (goldNumber != null) {
            tvCoinsNumber.setText("" + goldNumber.getBalance_gold());
            // The balance is stored in WLGameApp as well as shown, so the next initView starts
            // from it.
            WLGameApp.balanceGold = "" + goldNumber.getBalance_gold();
            WLGameApp.totalGold = goldNumber.getTotal_gold();
            tvCoinsNumber.setText("" + goldNumber.getBalance_gold());
            tv_withdraw_hint.setText("" + goldNumber.getGold_clear_desc());
        }
    }

    @Override
    public void showWithdrawList(ArrayList<WithDrawListBean.WithDrawListItem> arrayList) {
        // The adapter receives the list even when it is null or empty; in that case the submit
        // button is greyed, disabled and labelled as having no products.
        adapter.setData(arrayList);
        if (arrayList == null || arrayList.size() == 0) {
            tvTixianNow.setBackgroundResource(R.drawable.buttom_disabled);
            tvTixianNow.setEnabled(false);
            tvTixianNow.setClickable(false);
            tvTixianNow.setText("暂无商品");
        }
        // Ends the refresh animation here as well, since a product reply also concludes a
        // pull-to-refresh.
        smart_refresh.finishRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A pull refetches only check and product data; the balance is not requested again.
        loadWithdrawData();
    }

}
