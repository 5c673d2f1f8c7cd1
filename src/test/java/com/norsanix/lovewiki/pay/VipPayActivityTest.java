/*
 * Exercises VipPayActivity's Alipay and WeChat payments against the test server. openPay fetches
 * the plan list and passes the first plan as the vip_fee extra. wxOrder creates a WeChat order on
 * the server and writes its id into the screen's private orderId through reflection, so polling
 * checks that order. Outcomes are read from toasts, which waitForToast awaits while running
 * main-looper work. In the success test the intent from WXPayEntryActivity goes to the pay screen,
 * and the pay screen's intent goes on to MainActivity.
 */
package com.norsanix.lovewiki.pay;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipPayActivityTest extends AppHarness {

    private static ActivityController<VipPayActivity> openPay() throws Exception {
        // Takes plan 0 of the server's list; the title and fee assertions (月度会员, 19.90) depend on
        // that order.
        VipFeeModel plan = JSON.parseArray(post("AppApi/chongzhidatas", new JSONObject()), VipFeeModel.class).get(0);
        return Robolectric.buildActivity(VipPayActivity.class, new Intent().putExtra("vip_fee", plan)).setup();
    }

    /**
     * Reflection opens the private orderId field, which the test reads after a failed payment and
     * overwrites in wxOrder.
     */
    private static Field orderId() throws Exception {
        Field field = VipPayActivity.class.getDeclaredField("orderId");
        field.setAccessible(true);
        return field;
    }

    // A new unpaid WeChat order kept by the screen, as it stays when a WeChat app takes the request.
    private static String wxOrder(VipPayActivity pay, UserInfoModel user) throws Exception {
        JSONObject req = new JSONObject();
        req.put("userid", user.getId());
        req.put("czid", "vip_month");
        // The id from the server's reply replaces any order id the screen's own pay taps left.
        String id = JSON.parseObject(post("APPNeedSignature/yucongzhihuiyuan_weixin", req)).getString("id");
        orderId().set(pay, id);
        return id;
    }

    private static void waitForToast(String text) throws Exception {
        waitUntil(() -> {
            // Each check first runs 100 ms of main-looper work, so posted toasts and polling
            // callbacks get to fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    // Alipay and WeChat payments that don't pay fail; a WeChat success is confirmed by polling and MainActivity refetches the VIP user.
    @Test
    public void payFailsUnpaidThenWxSuccessMakesVip() throws Exception {
        UserInfoModel user = logIn(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is ready with its loading dialogs closed before it later receives the pay
        // screen's intent.
        waitUntil(AppHarness::loadingDialogsClosed);
        ActivityController<VipPayActivity> controller = openPay();
        VipPayActivity pay = controller.get();
        assertEquals("月度会员", pay.tvPayTitle.getText().toString());
        assertEquals("19.90", pay.tvFee.getText().toString());
        // Alipay is the default choice, so its image shows the selected drawable.
        assertEquals(R.drawable.pay_vip_selected, resId(pay.imgPayByAli.getDrawable()));
        assertEquals(R.drawable.pay_vip_normal, resId(pay.imgPayByWechat.getDrawable()));

        tap(pay.findViewById(R.id.btn_pay));
        waitForToast("付款失败，请重试");
        // The failed Alipay attempt still leaves an order id on the screen.
        assertNotNull(orderId().get(pay));
        // Cleared so the next wait cannot match the first failure's toast.
        ShadowToast.reset();
        tap(pay.imgPayByWechat);
        assertEquals(R.drawable.pay_vip_normal, resId(pay.imgPayByAli.getDrawable()));
        assertEquals(R.drawable.pay_vip_selected, resId(pay.imgPayByWechat.getDrawable()));
        tap(pay.findViewById(R.id.btn_pay));
        waitForToast("付款失败，请重试");

        // The order is marked paid on the server before the callback, so polling finds it paid.
        server.markPaid(wxOrder(pay, user));
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code; the entry activity then finishes and starts
        // an intent.
        resp.errCode = 0;
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        // newIntent hands that intent to the existing pay screen, which starts polling.
        controller.newIntent(shadowOf(wx).getNextStartedActivity());
        waitForToast("支付成功");
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals("type_pay", back.getStringExtra("main_activity_type"));
        // Still 0 here: the stored user only becomes VIP after MainActivity gets the type_pay
        // intent.
        assertEquals(0, UserInfoUtil.getInstance().getUserInfo().getVipstate());
        main.newIntent(back);
        waitUntil(() -> UserInfoUtil.getInstance().getUserInfo().getVipstate() == 1);
        assertNoLoadingDialog();
    }

    // An order still unpaid after 10 s of polling times out; paystatus 2 stops polling as a failure.
    @Test
    public void pollingTimesOutOrFails() throws Exception {
        UserInfoModel user = logIn(false);
        ActivityController<VipPayActivity> controller = openPay();
        wxOrder(controller.get(), user);
        // Delivering wx_pay_success directly starts polling without going through
        // WXPayEntryActivity.
        Intent callback = new Intent().putExtra("wx_pay_success", "success");
        controller.newIntent(callback);
        // Nothing marks this order paid, so polling runs into the 10 s limit.
        waitForToast("支付超时，请重试");
        assertNoLoadingDialog();

        controller.newIntent(callback);
        // Lets polling start before the status is injected.
        shadowOf(Looper.getMainLooper()).idle();
        // handlePayResutl gets paystatus 2 directly instead of waiting for the server to report
        // it.
        controller.get().handlePayResutl(2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Idling 12 s, past the 10 s limit, shows polling stopped: no timeout toast replaces the
        // failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNoLoadingDialog();
    }
}
