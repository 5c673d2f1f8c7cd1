/*
 * Exercises the SMS-code login screen against the test server, whose lastCode returns the last
 * code sent to a phone, or null if none was sent. requestCode builds the activity, types the
 * phone, taps the code button and waits for the toast confirming the code was sent. The tests then
 * enter the right code or a wrong one, or check that malformed input is refused with toasts before
 * any request. The code button's countdown is driven by advancing the main looper's clock.
 */
package com.norsanix.lovewiki.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppHarness {

    /**
     * Set by requestCode or directly in a test, and read by view.
     */
    private LoginActivity activity;

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /** Types the phone, taps "get code" and waits until the server has sent the code. */
    private void requestCode(String phone) throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        view(R.id.edit_user_name).setText(phone);
        view(R.id.btn_count_down).performClick();
        waitUntil(() -> "验证码已发送到您手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The SMS code from the server logs the phone in, stores the user and reopens main.
    @Test
    public void smsCodeLogsInAndReturnsToMain() throws Exception {
        requestCode("13700000001");
        // Right after the code is sent, the button is disabled and shows the full 60 s.
        assertFalse(view(R.id.btn_count_down).isEnabled());
        assertEquals("60s", view(R.id.btn_count_down).getText().toString());
        // The server's code is exactly four digits.
        assertTrue(server.lastCode("13700000001").matches("\\d{4}"));

        view(R.id.edit_password).setText(server.lastCode("13700000001"));
        view(R.id.btn_login).performClick();
        // The wait ends once a user is stored. The reopened MainActivity must carry the
        // "type_login" extra.
        waitUntil(() -> UserInfoUtil.getInstance().getUserInfo() != null);
        assertEquals("13700000001", UserInfoUtil.getInstance().getUserInfo().getPhone());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("type_login", next.getStringExtra("main_activity_type"));
        assertNoLoadingDialog();
    }

    /** A wrong code fails with a toast and stores no user; the countdown gives the button back after 60 s. */
    @Test
    public void wrongCodeFailsAndCountdownEnds() throws Exception {
        requestCode("13700000002");
        String code = server.lastCode("13700000002");
        // Picks a code that surely differs from the server's: "1111" when the real code is "0000",
        // else "0000".
        view(R.id.edit_password).setText(code.equals("0000") ? "1111" : "0000");
        view(R.id.btn_login).performClick();
        waitUntil(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserInfoUtil.getInstance().getUserInfo());
        // String.valueOf turns a null intent into "null", so this passes whether no activity or
        // another activity was started.
        assertFalse(String.valueOf(shadowOf(activity).getNextStartedActivity()).contains("MainActivity"));
        assertNoLoadingDialog();

        // After 58 s on the clock the button is still disabled. Three more seconds, 61 in all,
        // pass the 60 s mark and give the button back with a label that no longer ends in "s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(view(R.id.btn_count_down).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view(R.id.btn_count_down).isEnabled());
        assertFalse(view(R.id.btn_count_down).getText().toString().endsWith("s"));
    }

    /** A phone without 11 characters and an empty code are refused with toasts before any request. */
    @Test
    public void badPhoneOrEmptyCodeSendsNothing() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits fail the 11-character check at the code button, and twelve digits fail it at
        // the login button below.
        view(R.id.edit_user_name).setText("1370000003");
        view(R.id.btn_count_down).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.btn_count_down).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        view(R.id.edit_user_name).setText("137000000033");
        view(R.id.edit_password).setText("1234");
        view(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        view(R.id.edit_user_name).setText("13700000003");
        view(R.id.edit_password).setText("");
        view(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any stray request time to reach the server before lastCode is
        // checked for the ten-digit phone.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastCode("1370000003"));
        assertNull(UserInfoUtil.getInstance().getUserInfo());
        // Exactly three toasts, one per refused attempt, show that nothing else was reported.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
