/*
 * Drives MainActivity's More tab under Robolectric, once for a VIP and once for a non-VIP user.
 * Both tests start from openMore, which builds the activity, waits for the tab button and taps it.
 * Dialogs opened by taps are picked up through ShadowDialog. The first test reaches the anchor
 * list through the fragment manager. The second takes the call dialog shown on entering the tab
 * and follows its buttons to the intent for the VIP screen.
 */
package com.norsanix.lovewiki.more;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.ui.AnchorBusyDialog;
import com.norsanix.lovewiki.ui.AnchorCallDialog;
import com.norsanix.lovewiki.vip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreFragmentTest extends AppHarness {

    /**
     * The wait comes first, so the tap lands only after the tab button is shown.
     */
    private static MainActivity openMore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.layoutMore.getVisibility() == View.VISIBLE);
        tap(activity.layoutMore);
        return activity;
    }

    /**
     * Returns whatever ShadowDialog recorded last, so callers check the type: a tap that opens
     * nothing gives back an earlier dialog.
     */
    private static Dialog tapForDialog(View view) {
        tap(view);
        return ShadowDialog.getLatestDialog();
    }

    // A VIP's More tab shows six anchors; an anchor's image opens the busy dialog, connect again replaces it, cancel closes it.
    @Test
    public void anchorTapShowsBusyDialog() throws Exception {
        logIn(true);
        MainActivity activity = openMore();
        // The fragment list may hold other fragments, so it is filtered for MoreFragment; get()
        // throws if none is present.
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreFragment).map(f -> ((MoreFragment) f).rvAnchor).findFirst().get();
        // Rows exist only after layout, so reading children before this wait would find none;
        // child 1 is the second anchor.
        waitUntil(() -> rv.getChildCount() > 0);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("小小", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_anthor_name)).getText().toString());

        Dialog busy = tapForDialog(rv.getChildAt(1).findViewById(R.id.img_anchor_head));
        assertTrue(busy instanceof AnchorBusyDialog && busy.isShowing());
        Dialog again = tapForDialog(busy.findViewById(R.id.btn_connect_again));
        // Connect again builds a new dialog rather than reshowing the old one, and the old one
        // ends up closed.
        assertNotSame(busy, again);
        assertTrue(again instanceof AnchorBusyDialog && again.isShowing());
        assertFalse(busy.isShowing());
        tap(again.findViewById(R.id.btn_cancel));
        assertFalse(again.isShowing());
    }

    // A non-VIP gets the call dialog over a blurred snapshot; hang up closes it, connect -> VIP prompt -> VIP screen.
    @Test
    public void callDialogHangsUpOrLeadsToVip() throws Exception {
        logIn(false);
        MainActivity activity = openMore();
        // Entering the tab shows the call dialog without a tap, so it is searched among all shown
        // dialogs rather than taken as the latest.
        Dialog call = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AnchorCallDialog).findFirst().get();
        assertTrue(call.isShowing());
        assertTrue(call.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        tap(call.findViewById(R.id.img_hang_up));
        assertFalse(call.isShowing());

        // Once hung up, tapping the tab again brings a fresh call dialog.
        Dialog call2 = tapForDialog(activity.layoutMore);
        assertTrue(call2 instanceof AnchorCallDialog && call2.isShowing());
        Dialog vip = tapForDialog(call2.findViewById(R.id.img_connect));
        // The VIP prompt opens over the call dialog, so both stay showing.
        assertTrue(vip.isShowing() && call2.isShowing());
        tap(vip.findViewById(R.id.btn_open_vip));
        assertFalse(vip.isShowing());
        // getNextStartedActivity pops the intent the shadow activity recorded, here the one
        // started by the VIP button.
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
