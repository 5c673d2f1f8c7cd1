package com.norsanix.lovewiki;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norneria.devtool.ui.LoadingDialog;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.util.UserInfoUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend replacement, started once on a free port that the app is
 * pointed at, a wait that runs the main looper until the app's requests have answered, and users
 * made on the server as the login screen makes them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static BackendServer server;
    private static int phoneCount;

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("lovewiki.server", "http://localhost:" + server.port() + "/");
        }
    }

    /**
     * Lets what a test started finish within it: answers of requests still on their way, and
     * ButterKnife's re-enabling of clicks for all views, both messages on the main looper.
     */
    @After
    public void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where the answers of the app's requests arrive, until the condition
     * holds.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met within 10 s");
    }

    /**
     * Taps the view and lets the main looper handle the tap.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The resource that the drawable was loaded from.
     */
    protected static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Whether every loading dialog shown so far is closed again.
     */
    protected static boolean loadingDialogsClosed() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    /**
     * Every request that shows the loading dialog closes it.
     */
    protected static void assertNoLoadingDialog() {
        assertTrue(loadingDialogsClosed());
    }

    /**
     * Posts a call to the server as the app does and answers its MSG.
     */
    protected static String post(String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONObject rsp = JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(rsp.getString("MSG"), 0, rsp.getIntValue("CODE"));
        return rsp.getString("MSG");
    }

    /**
     * Logs a new phone number in on the server and stores that user in the app, as the login
     * screen does. With vip, a paid order has made the user VIP first.
     */
    protected static UserInfoModel logIn(boolean vip) throws IOException {
        String phone = String.valueOf(13900000000L + ++phoneCount);
        JSONObject request = new JSONObject();
        request.put("phone", phone);
        request.put("code", JSON.parseObject(post("AppApi/getaphoneyzm", request)).getString("cachecode"));
        request.put("yzm", server.lastCode(phone));
        UserInfoModel user = JSON.parseObject(post("AppApi/login", request), UserInfoModel.class);
        if (vip) {
            JSONObject order = new JSONObject();
            order.put("userid", user.getId());
            order.put("czid", "vip_month");
            server.markPaid(JSON.parseObject(post("APPNeedSignature/yucongzhihuiyuan_zhifubao", order)).getString("id"));
            user = JSON.parseObject(post("APPNeedSignature/myinfo", order), UserInfoModel.class);
        }
        UserInfoUtil.getInstance().setUserInfo(user);
        return user;
    }
}
