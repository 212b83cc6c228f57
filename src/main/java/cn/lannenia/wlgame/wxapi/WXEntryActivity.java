/*
 * Receives WeChat's callbacks through IWXAPI.handleIntent, both when the activity is created and
 * when a new intent reaches an instance that is already running, and it finishes after each
 * callback. A successful login authorisation goes to wxLogin, which sends the code, the device id
 * and the common parameters to the server. A good reply stores the uid, open id and token in
 * UserInfoHelper, sets the push alias, registers push and then posts LoginEvent.
 */
package cn.lannenia.wlgame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.bus.event.WxAuthEvent;
import cn.lannenia.wlgame.common.event.LoginEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.core.push.PushParamStore;
import cn.lannenia.wlgame.module.account.model.LoginModel;
import cn.lannenia.wlgame.module.login.bean.LoginVO;
import cn.lannenia.wlgame.other.igexin.AllPushmanager;
import cn.lannenia.wlgame.utils.AppConfigUtil;
import cn.lannenia.wlgame.utils.MgcLauncher;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Where WeChat answers the app's SendAuth requests. "do_login" (the login screens) logs in at the
 * server with the code and posts LoginEvent; any other authorisation that fails posts a
 * WxAuthEvent without a result.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from the manifest meta-data key WECHAT_APP_ID, and handleIntent
        // dispatches to onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, AppConfigUtil.getMetaData(this, "WECHAT_APP_ID"), true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // Success needs both ERR_OK and a non-empty code, so an ERR_OK answer with an empty
            // code still counts as a failure.
            boolean ok = auth.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(auth.code);
            if ("do_login".equals(auth.state)) {
                if (ok) {
                    wxLogin(auth.code);
                } else {
                    ToastUtil2.show(R.string.txt_wx_auth_failed);
                }
            } else if (!ok) {
                EventBus.getDefault().post(new WxAuthEvent(null));
            }
        }
        // finish runs for every response, including responses that are not SendAuth, so this
        // screen does not stay open.
        finish();
    }

    private void wxLogin(String code) {
        UserInfoHelper helper = UserInfoHelper.getInstance(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The device id sent is the stored id with its suffix appended directly, with no
        // separator.
        map.put("device_id", helper.getDeviceId() + helper.getDeviceIdSuffix());
        CommonParamsHelper.addCommonParams(this, map);
        new LoginModel(getApplicationContext()).wxLogin(map, new Subscriber<LoginVO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(LoginVO vo) {
                // Only status 1000 with non-null data counts as a login; any other reply shows the
                // server's desc and stores nothing.
                if (vo.status != 1000 || vo.getData() == null) {
                    ToastUtil2.show(vo.desc);
                    return;
                }
                LoginVO.LoginBean bean = vo.getData();
                // Appending "" turns the uid into text, so a uid of 42 is stored as "42".
                MgcLauncher.setUid(getApplicationContext(), bean.getUid() + "");
                helper.setUid(bean.getUid() + "");
                helper.setOpenId(bean.getOpen_id() + "");
                helper.setAcctk(bean.getAcctk());
                // Credentials are stored before push registration and before LoginEvent is posted,
                // so code that reacts to the event can already read the new uid and token.
                PushParamStore.put("alias", bean.getUid() + "");
                AllPushmanager.getInstance(getApplicationContext()).registerPush();
                EventBus.getDefault().post(new LoginEvent(vo));
            }
        });
    }
}
