/*
 * Tests MainActivity against the test server: what its start-up requests do, the bottom tabs with
 * their icons and fragments, the double-press back exit and onNewIntent. User state lives in the
 * UserInfoUtil singleton, which logIn writes and the activity reads. The release published for the
 * update test is restored in a finally block.
 */
package com.norsanix.lovewiki.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.home.HomeFragment;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.mine.MineFragment;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.more.MoreFragment;
import com.norsanix.lovewiki.teaching.TeachingFragment;
import com.norsanix.lovewiki.ui.AnchorCallDialog;
import com.norsanix.lovewiki.ui.AppUpdateDialog;
import com.norsanix.lovewiki.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppHarness {

    /**
     * Returns the first attached fragment of the given type, or null when there is none, for
     * example the More fragment before a VIP user opens it.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** No stored user fetches an anonymous id; ISOPEND 1 reveals the More tab and the banner. */
    @Test
    public void startWithoutUserStoresAnonymousIdAndRevealsHiddenParts() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // One wait covers three results: the anonymous id, the More tab made visible, and the
        // skill grid filled.
        waitUntil(() -> UserInfoUtil.getInstance().getAnonymousId() != null
                && activity.layoutMore.getVisibility() == View.VISIBLE && home.rvSkill.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.imageBanner.getVisibility());
        assertNull(UserInfoUtil.getInstance().getUserInfo());
        assertNotNull(UserInfoUtil.getInstance().getAnonymousId());
        // With the server's default release, no update dialog is shown.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppUpdateDialog));
        assertNoLoadingDialog();
    }

    /** A stored user is replaced by the server's copy at start. */
    @Test
    public void startWithStoredUserRefetchesIt() throws Exception {
        // The user comes from logIn(false), and its local copy is changed to vipstate 1 and
        // stored. Seeing 0 after start therefore proves the server's copy replaced it.
        UserInfoModel stale = logIn(false);
        stale.setVipstate(1);
        UserInfoUtil.getInstance().setUserInfo(stale);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The home tab's request shows the same loading dialog; both have to close it.
        waitUntil(() -> UserInfoUtil.getInstance().getUserInfo().getVipstate() == 0
                && loadingDialogsClosed());
        assertEquals(stale.getId(), UserInfoUtil.getInstance().getUserInfo().getId());
        // A start with a logged-in user stores no anonymous id.
        assertNull(UserInfoUtil.getInstance().getAnonymousId());
    }

    /** A newer release on the server opens the update dialog with its notes at start. */
    @Test
    public void startWithNewerReleaseShowsUpdateDialog() throws Exception {
        // Publishes 1.2.0 with the notes "notes". The finally block puts the server back to 1.1.2
        // with no notes.
        server.publish("1.2.0", "notes", false);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("notes", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_detail)).getText().toString());
        } finally {
            server.publish("1.1.2", null, false);
        }
    }

    /** Tabs keep their fragments and swap icons; the More tab's gates. */
    @Test
    public void tabsSwitchKeptFragmentsAndGateMore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.layoutMore.getVisibility() == View.VISIBLE);
        HomeFragment home = fragment(activity, HomeFragment.class);
        // Icons are compared by their resource ids.
        assertEquals(R.drawable.icon_home_selected, resId(activity.imageHome.getDrawable()));

        // Switching tabs hides the previous fragment rather than removing it.
        tap(activity.layoutTeaching);
        TeachingFragment teaching = fragment(activity, TeachingFragment.class);
        assertTrue(home.isHidden());
        assertFalse(teaching.isHidden());
        assertEquals(R.drawable.icon_home, resId(activity.imageHome.getDrawable()));
        assertEquals(R.drawable.icon_teaching_selected, resId(activity.imageTeaching.getDrawable()));

        tap(activity.layoutMine);
        tap(activity.layoutHome);
        // assertSame proves that the fragments were reused and not recreated.
        assertSame(home, fragment(activity, HomeFragment.class));
        assertSame(teaching, fragment(activity, TeachingFragment.class));
        assertFalse(home.isHidden());
        assertTrue(teaching.isHidden() && fragment(activity, MineFragment.class).isHidden());
        assertEquals(R.drawable.icon_mine, resId(activity.imageMine.getDrawable()));
        assertEquals(R.drawable.icon_home_selected, resId(activity.imageHome.getDrawable()));

        // With no user, the More tab opens the login screen.
        tap(activity.layoutMore);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn(false);
        // A non-VIP user gets the AnchorCallDialog, and no MoreFragment is created.
        tap(activity.layoutMore);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AnchorCallDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(fragment(activity, MoreFragment.class));
        ShadowDialog.getLatestDialog().dismiss();

        // The stored user is made VIP locally with no server call, and the next More tap sees it.
        UserInfoModel vip = UserInfoUtil.getInstance().getUserInfo();
        vip.setVipstate(1);
        UserInfoUtil.getInstance().setUserInfo(vip);
        tap(activity.layoutMore);
        assertFalse(fragment(activity, MoreFragment.class).isHidden());
        assertTrue(home.isHidden());
        assertEquals(R.drawable.icon_try_love_selected, resId(activity.imageMore.getDrawable()));
        assertEquals(R.drawable.icon_home, resId(activity.imageHome.getDrawable()));
    }

    /** Back exits only on a second press within 1 s, else it shows the toast. */
    @Test
    public void backExitsOnlyOnSecondPressWithinOneSecond() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast. The gaps use real sleeps: 1100 ms passes the 1 s
        // window, so the second press toasts again, while 500 ms falls inside it and the third
        // press finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts ensures the second assertion sees a new toast and not the first
        // one.
        ShadowToast.reset();
        Thread.sleep(1100);
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** onNewIntent: "type_pay" refetches the user, "type_login" redraws the Mine header. */
    @Test
    public void newIntentRefetchesOrRedrawsUser() throws Exception {
        // The controller is kept so newIntent can reach the same live activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        tap(activity.layoutMine);
        View mine = fragment(activity, MineFragment.class).getView();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_user_nickname).getVisibility());

        UserInfoModel user = logIn(false);
        // "type_login" redraws the Mine header at once, with no wait.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("main_activity_type", "type_login"));
        assertEquals(user.getPhone(), ((TextView) mine.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_buy_vip).getVisibility());

        // Creates an order through the payment endpoint and marks it paid on the server, so the
        // "type_pay" refetch returns vipstate 1.
        JSONObject order = new JSONObject();
        order.put("userid", user.getId());
        order.put("czid", "vip_month");
        server.markPaid(JSON.parseObject(post("APPNeedSignature/yucongzhihuiyuan_zhifubao", order)).getString("id"));
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("main_activity_type", "type_pay"));
        waitUntil(() -> UserInfoUtil.getInstance().getUserInfo().getVipstate() == 1);
        // A VIP user gets the renew button.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_renew).getVisibility());
        assertNoLoadingDialog();
    }
}
