/*
 * Drives the app's network models against the test API server that AppTestBase starts. Each test
 * calls one model with a Result subscriber and runs the main looper through waitFor until onNext
 * or onError has fired. It then checks both the reply and what the server logged or stored. The
 * cases cover a GET, a form POST whose error status still arrives as data, a gold balance, marking
 * a message read, a dropped connection that must reach onError, and a two-request avatar upload.
 */
package cn.lannenia.wlgame.base.net;

import apiserver.AccountRoutes;
import apiserver.ApiServer;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.accountmanage.model.BindPhoneModel;
import cn.lannenia.wlgame.module.accountmanage.model.MessageModel;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.profile.model.ProfileModel;
import cn.lannenia.wlgame.module.userinfo.bean.ImageUrlBean;
import cn.lannenia.wlgame.module.wallet.model.WalletWithdrawModel;
import cn.lannenia.wlgame.module.home.model.HomeConfigModel;
import cn.lannenia.wlgame.module.login.bean.CodeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApiClientTest extends AppTestBase {

    /** Collects what a model hands its subscriber. */
    static class Result<T> extends Subscriber<T> {
        /**
         * These are set by the model's callbacks and read by the polling loop, and each keeps only
         * the latest value.
         */
        final AtomicReference<T> next = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error.set(e);
        }

        @Override
        public void onNext(T t) {
            next.set(t);
        }

        /**
         * A callback that delivers null is not counted, so an onNext(null) would make waitFor time
         * out.
         */
        boolean done() {
            return next.get() != null || error.get() != null;
        }
    }

    @Test
    public void getReachesTheStandInAndBack() {
        login();
        Result<BaseBean> result = new Result<>();
        new HomeConfigModel(RuntimeEnvironment.getApplication()).requestConfig(new HashMap(), result);
        waitFor("config", result::done);
        assertEquals(1000, result.next.get().status);
        // The last log entry is the request this test just made.
        assertEquals("/api/home/config", server.log.get(server.log.size() - 1).path);
    }

    @Test
    public void postFormCarriesTheMapAndANon1000StatusReachesOnNext() {
        Result<CodeBean> sent = new Result<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", "13800000001");
        BindPhoneModel model = new BindPhoneModel(RuntimeEnvironment.getApplication());
        // After this call the server holds an SMS code keyed by the phone number.
        model.getCode(map, sent);
        waitFor("code", sent::done);
        assertEquals(1000, sent.next.get().status);
        assertTrue(server.store.smsCodes.containsKey("13800000001"));

        Result<BaseBean> bound = new Result<>();
        // With a wrong ticket the server answers status 1001, and that status comes through onNext
        // and not onError.
        map.put("ticket", "wrong");
        model.bindPhone(map, bound);
        waitFor("bind", bound::done);
        assertEquals(1001, bound.next.get().status);
    }

    @Test
    public void fetchReadsTheSignedInUsersGold() {
        Store.User user = login();
        user.addGold(120);
        Result<GoldNumberBean> result = new Result<>();
        HashMap<String, Object> map = new HashMap<>();
        // The common parameters are added to the map before the call. The 120 gold added above
        // comes back as the string "120".
        CommonParamsHelper.addCommonParams(RuntimeEnvironment.getApplication(), map);
        new WalletWithdrawModel(RuntimeEnvironment.getApplication()).fetchGoldNumber(map, result);
        waitFor("gold", result::done);
        assertEquals("120", result.next.get().data.getBalance_gold());
    }

    @Test
    public void requestWithIdMarksThatMessageRead() {
        Store.User user = login();
        // A new user already has messages; the first one's msg_id is used, and afterwards its
        // msg_status must be 1.
        String id = (String) server.store.messages.get(user.uid).get(0).get("msg_id");
        Result<CommStringBean> result = new Result<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("acctk", user.token);
        new MessageModel(RuntimeEnvironment.getApplication()).authMsg(map, id, result);
        waitFor("read", result::done);
        assertEquals(1000, result.next.get().status);
        assertEquals(1, server.store.messages.get(user.uid).get(0).get("msg_status"));
    }

    @Test
    public void aDroppedConnectionReachesOnError() {
        login();
        // This route override makes the server drop the connection, so only error is set and next
        // stays null.
        server.on("api/home/config", r -> {
            throw new ApiServer.Dropped();
        });
        try {
            Result<BaseBean> result = new Result<>();
            new HomeConfigModel(RuntimeEnvironment.getApplication()).requestConfig(new HashMap(), result);
            waitFor("error", result::done);
            assertNull(result.next.get());
        } finally {
            // Running in finally, this re-registers AccountRoutes so the usual route for this path
            // is back for later tests, even when an assertion failed.
            new AccountRoutes().register(server);
        }
    }

    @Test
    public void uploadAvatarPostsForATokenThenUploadsTheFileWithIt() throws Exception {
        Store.User user = login();
        File file = File.createTempFile("avatar", ".png");
        // The file holds three bytes, which the upload request reports as file.size "3".
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Result<ImageUrlBean> result = new Result<>();
        new ProfileModel(RuntimeEnvironment.getApplication()).uploadAvatar(file, result);
        waitFor("upload", result::done);
        assertEquals("/avatar/" + user.uid + "/" + file.getName(), result.next.get().getUrl());
        // The next-to-last request asks for an upload token; it has an empty JSON body and the
        // user's acctk. The returned URL is built from the uid and the file name.
        apiserver.Request token = server.log.get(server.log.size() - 2);
        assertEquals("{}", token.body);
        assertEquals(user.token, token.param("acctk"));
        assertEquals("3", server.log.get(server.log.size() - 1).param("file.size"));
    }
}
