/*
 * Tests MainActivity's Teaching tab and the TeachingMoreActivity it leads to. openTeaching clicks
 * the tab, waits for TeachingFragment to be added, and then waits for its list to have an adapter
 * and rows. row scrolls a position into view and waits for its view holder, since rows off screen
 * have none. Taps are checked through the intents the shadow activity records. The tag-list intent
 * from a header is fed into a real TeachingMoreActivity to check paging.
 */
package com.norsanix.lovewiki.teaching;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.teaching.more.TeachingMoreActivity;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TeachingFragmentTest extends AppHarness {

    private static View row(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView openTeaching(MainActivity activity) throws Exception {
        activity.layoutTeaching.performClick();
        // The fragment is added only after the click, so the lookup waits for it first.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeachingFragment));
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeachingFragment).map(f -> ((TeachingFragment) f).rvTeaching).findFirst().get();
        waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    // The Teaching tab lists categories with articles; taps open the page, the VIP screen or the tag's list, which pages on scrolling.
    @Test
    public void teachingTabOpensArticlesAndPagesTagList() throws Exception {
        logIn(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView rv = openTeaching(activity);
        // The 12 items mix category headers and articles: row 0 is the 恋爱脱单 header and row 1 its
        // first article.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("恋爱脱单", ((TextView) row(rv, 0).findViewById(R.id.tv_teaching_title)).getText().toString());
        View article = row(rv, 1);
        assertEquals("脱单课堂第1课", ((TextView) article.findViewById(R.id.tv_article_title)).getText().toString());
        assertEquals("2024-06-30", ((TextView) article.findViewById(R.id.tv_article_date)).getText().toString());
        assertEquals("从认识到牵手，一步一步走近喜欢的人。", ((TextView) article.findViewById(R.id.tv_article_des)).getText().toString());
        // The article image arrives asynchronously, so the test waits for a drawable.
        waitUntil(() -> ((ImageView) article.findViewById(R.id.img_artical)).getDrawable() != null);

        article.findViewById(R.id.layout_item).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        // The page URL is built on the test server's port.
        assertEquals("http://localhost:" + server.port() + "/pages/k1-1.html", web.getStringExtra("web_url"));
        // Row 7 is a locked article for this non-VIP user, so it opens the VIP screen.
        row(rv, 7).findViewById(R.id.layout_item).performClick();
        assertEquals(VipActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        row(rv, 0).findViewById(R.id.layout_teaching_title).performClick();
        Intent more = shadow.getNextStartedActivity();
        // The header passes its tag id and name, which the extras of TeachingMoreActivity carry.
        assertEquals("k1", more.getStringExtra("teaching_more_tag_id"));
        assertEquals("恋爱脱单", more.getStringExtra("teaching_more_tag_name"));
        TeachingMoreActivity moreActivity = Robolectric.buildActivity(TeachingMoreActivity.class, more).setup().get();
        RecyclerView list = moreActivity.findViewById(R.id.rv_teaching_more);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first page holds 20 articles.
        assertEquals(20, list.getAdapter().getItemCount());
        // A scroll far past the end asks for the next page; each check idles the looper so the
        // scroll and load run, until 25 items show.
        list.smoothScrollBy(0, 100000);
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return list.getAdapter().getItemCount() == 25; });
        assertEquals("脱单课堂第25课", ((TextView) row(list, 24).findViewById(R.id.tv_article_title)).getText().toString());
        assertNoLoadingDialog();
    }

    // With no user an article tap asks for login.
    @Test
    public void articleTapWithoutUserOpensLogin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a login, the tab is opened only once an anonymous id exists.
        waitUntil(() -> UserInfoUtil.getInstance().getAnonymousId() != null);
        RecyclerView rv = openTeaching(activity);
        row(rv, 1).findViewById(R.id.layout_item).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
