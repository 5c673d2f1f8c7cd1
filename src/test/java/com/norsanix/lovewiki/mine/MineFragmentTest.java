/*
 * Tests the Mine tab: the header for VIP, logged-out and phoneless users, logout, the rows that
 * open orders, feedback and web pages, the orders list and the feedback screen. openMine starts
 * MainActivity, taps the Mine tab, waits for the fragment and for closed loading dialogs, and
 * drains any activity starts queued during start-up. tap then clicks a row and returns the next
 * started intent. Those intents are replayed into Robolectric-built MyOrderActivity and
 * FeedbackActivity to check them against the server's data. openMine sets controller and main,
 * which tap and the new-intent steps rely on.
 */
package com.norsanix.lovewiki.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.mine.feedback.FeedbackActivity;
import com.norsanix.lovewiki.mine.order.MyOrderActivity;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppHarness {

    /**
     * Kept so a test can deliver onNewIntent to the running activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Starts the app, taps the Mine tab and waits until the start requests have answered. */
    private MineFragment openMine() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.layoutMine.performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment)
                && loadingDialogsClosed());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /**
     * Idles the looper first so earlier posted work finishes, then polls until a start appears and
     * returns it.
     */
    private Intent tap(MineFragment mine, int row) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        tap(mine.getView().findViewById(row));
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // VIP header, the paid order under My orders, and logout back to the logged-out header.
    @Test
    public void vipHeaderOrdersAndLogout() throws Exception {
        UserInfoModel user = logIn(true);
        MineFragment mine = openMine();
        assertEquals(user.getPhone(), mine.tvNickName.getText().toString());
        assertEquals(View.VISIBLE, mine.btnRenew.getVisibility());
        assertEquals(View.GONE, mine.btnBuy.getVisibility());
        // The end-time text is the user's vipendtime followed by " 到期".
        assertEquals(user.getVipendtime() + " 到期", mine.tvEndTime.getText().toString());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, tap(mine, R.id.layout_order)).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_my_order);
        waitUntil(() -> list.getChildCount() == 1);
        // The date starts with today's yyyy-MM-dd, so the order was made during this run. The
        // price shows as "¥19.90".
        assertTrue(text(list.getChildAt(0), R.id.tv_order_date).startsWith("订单时间：" + LocalDate.now()));
        assertEquals("支付宝", text(list.getChildAt(0), R.id.tv_order_content));
        assertEquals("¥19.90", text(list.getChildAt(0), R.id.tv_order_price));
        assertNoLoadingDialog();

        // Logout asks for confirmation, and clicking the positive button confirms it. The wait
        // then expects a new anonymous id.
        mine.layoutLogout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> UserInfoUtil.getInstance().getAnonymousId() != null);
        assertNull(UserInfoUtil.getInstance().getUserInfo());
        assertEquals(View.VISIBLE, mine.btnLogin.getVisibility());
        // All five views of the logged-in header are hidden after logout.
        for (View gone : new View[] {mine.tvNickName, mine.tvEndTime, mine.btnRenew, mine.btnBuy, mine.layoutLogout}) {
            assertEquals(View.GONE, gone.getVisibility());
        }
    }

    /** Logged out: orders and feedback open the login screen; a user without a phone or head image shows "匿名用户" and buy. */
    @Test
    public void loggedOutRowsAskForLoginAndPhonelessUserIsAnonymous() throws Exception {
        MineFragment mine = openMine();
        assertEquals(View.VISIBLE, mine.btnLogin.getVisibility());
        assertEquals(View.GONE, mine.tvNickName.getVisibility());
        assertEquals(View.GONE, mine.layoutLogout.getVisibility());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.layout_order).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.layout_feedback).getComponent().getClassName());

        // The user comes from the server's iamtourist endpoint. Its head image is cleared so the
        // header falls back to "匿名用户".
        UserInfoModel tourist = JSON.parseObject(post("AppApi/iamtourist", new JSONObject()), UserInfoModel.class);
        tourist.setWxheadimg(null);
        UserInfoUtil.getInstance().setUserInfo(tourist);
        // "type_login" redraws the header for the stored tourist.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("main_activity_type", "type_login"));
        assertEquals("匿名用户", mine.tvNickName.getText().toString());
        assertEquals(View.VISIBLE, mine.btnBuy.getVisibility());
        assertEquals(View.GONE, mine.btnRenew.getVisibility());
        assertEquals(View.GONE, mine.tvEndTime.getVisibility());
        assertEquals(View.GONE, mine.btnLogin.getVisibility());
    }

    /** Privacy opens the server's URL; subscription and terms, which the server lacks, open the bundled pages. */
    @Test
    public void pageRowsOpenServerUrlElseBundledPage() throws Exception {
        MineFragment mine = openMine();
        // rows and urls are parallel arrays: entry i is the row to tap and the URL it must open.
        int[] rows = {R.id.layout_privacy, R.id.layout_subscribe, R.id.layout_explain};
        String[] urls = {"http://localhost:" + server.port() + "/pages/privacy.html",
                "file:///android_asset/page_subscribe.html", "file:///android_asset/page_explain.html"};
        for (int i = 0; i < rows.length; i++) {
            Intent page = tap(mine, rows[i]);
            assertEquals(WebDetailActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("web_url"));
        }
    }

    /** A user without paid orders sees the empty state. */
    @Test
    public void noPaidOrdersShowsEmptyState() throws Exception {
        logIn(false);
        // The logIn(false) user has no paid orders, so the list ends up GONE.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, tap(openMine(), R.id.layout_order)).setup().get();
        waitUntil(() -> orders.findViewById(R.id.rv_my_order).getVisibility() == View.GONE);
        assertNoLoadingDialog();
    }

    /** Feedback counts characters, refuses empty text, closes on success and stays with a toast when the server refuses. */
    @Test
    public void feedbackCountsSendsAndReportsFailure() throws Exception {
        logIn(false);
        Intent intent = tap(openMine(), R.id.layout_feedback);
        FeedbackActivity sent = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // A commit with no text is refused with a toast.
        sent.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) sent.findViewById(R.id.edit_feedback)).setText("很好用");
        // The counter shows the characters typed against the 200 limit: "很好用" has 3, giving
        // "3/200".
        assertEquals("3/200", text(sent.getWindow().getDecorView(), R.id.tv_word_count));
        // Pending main-thread work runs before the real commit.
        shadowOf(Looper.getMainLooper()).idle();
        sent.findViewById(R.id.btn_commit).performClick();
        waitUntil(sent::isFinishing);
        assertEquals("反馈成功，谢谢您的反馈", ShadowToast.getTextOfLatestToast());

        // With a user id the server does not know, it refuses the feedback. The same intent
        // reopens the screen for that user.
        UserInfoModel stranger = new UserInfoModel();
        stranger.setId("nobody");
        UserInfoUtil.getInstance().setUserInfo(stranger);
        FeedbackActivity refused = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((TextView) refused.findViewById(R.id.edit_feedback)).setText("很好用");
        refused.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> "反馈失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open.
        assertFalse(refused.isFinishing());
        assertNoLoadingDialog();
    }
}
