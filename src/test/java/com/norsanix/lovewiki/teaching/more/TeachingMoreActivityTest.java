/*
 * Builds TeachingMoreActivity for tag k1 as a non-VIP and checks two things: that a short scroll
 * loads no further page, and that a locked article and an open one start the VIP screen and the
 * web page.
 */
package com.norsanix.lovewiki.teaching.more;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.vip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TeachingMoreActivityTest extends AppHarness {

    // A scroll that stops before the end loads nothing; locked articles lead non-VIPs to the VIP screen.
    @Test
    public void stopBeforeEndKeepsPageAndLockedArticleOpensVip() throws Exception {
        logIn(false);
        Intent intent = new Intent().putExtra("teaching_more_tag_id", "k1").putExtra("teaching_more_tag_name", "恋爱脱单");
        TeachingMoreActivity activity = Robolectric.buildActivity(TeachingMoreActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_teaching_more);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // A 50-pixel scroll stops far from the end of 20 rows; 30 rounds of 100 ms idle plus a
        // short sleep give any page load time to show up.
        list.smoothScrollBy(0, 50);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(3);
        // Rows 2 and 3 must both be bound before clicking: row 3 is locked and row 2 opens page
        // k1-3.
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_item).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_item).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:" + server.port() + "/pages/k1-3.html", web.getStringExtra("web_url"));
    }
}
