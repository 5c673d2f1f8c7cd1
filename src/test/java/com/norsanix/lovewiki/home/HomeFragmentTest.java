/*
 * Drives the home tab inside MainActivity against the test server. openHome grants storage
 * permission, builds the activity, takes its first fragment as the HomeFragment and waits for the
 * skill grid to show rows. The first test checks hot searches, the grid size, banner clicks, and
 * the gates on skill items and the search bar for no user, a non-VIP user and a VIP user. The
 * second test swaps the presenter's data source for a fixed list and checks each row's colour,
 * span size and tag id. openHome sets activity and home, which next, skillName and tapItem read,
 * so it must run first.
 */
package com.norsanix.lovewiki.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.model.SkillItemModel;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.search.SearchActivity;
import com.norsanix.lovewiki.search.SearchTagActivity;
import com.norsanix.lovewiki.util.HotSearchUtil;
import com.norsanix.lovewiki.vip.VipActivity;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppHarness {
    private MainActivity activity;
    private HomeFragment home;

    /**
     * Storage write permission is granted before the activity is built. Fragment 0 is taken to be
     * the home tab.
     */
    private HomeFragment openHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> home.rvSkill.getChildCount() > 0);
        return home;
    }

    /**
     * Idles the main looper so the click's posted work runs, then returns the class name of the
     * next started activity. A null intent would throw here, so it is only called when a start is
     * expected.
     */
    private String next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so the position must be
     * bound before this is called.
     */
    private TextView skillName(int position) {
        return home.rvSkill.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_skill_name);
    }

    private void tapItem(int position) {
        skillName(position).performClick();
    }

    // Banners, skill-item and search-bar gates for no user / non-VIP / VIP, hot searches kept.
    @Test
    public void homeBannersGridGatesAndHotSearches() throws Exception {
        // Clears the hot-search singleton, so the wait below sees the list fetched by this start
        // and not one left over from an earlier test.
        HotSearchUtil.getInstance().setHotSearchList(null);
        openHome();
        waitUntil(() -> HotSearchUtil.getInstance().getHotSearchList() != null);
        assertEquals(10, HotSearchUtil.getInstance().getHotSearchList().size());
        assertEquals(21, home.rvSkill.getAdapter().getItemCount());
        assertNoLoadingDialog();
        // A 360x640dp phone: the page scrolls the whole grid, down to the last tag's last item.
        View page = activity.getWindow().getDecorView();
        // skillName needs a bound holder, and this measure and layout pass provides one for the
        // last row, position 20.
        page.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 360, 640);
        assertEquals("异地恋", skillName(20).getText().toString());

        // With no user, the first banner tap opens the guide page at the server's URL.
        home.imageBanner.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:" + server.port() + "/pages/guide.html", web.getStringExtra("web_url"));
        // Five seconds pass on the main looper between the taps, and after that the same banner
        // opens VipActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.imageBanner.performClick();
        assertEquals(VipActivity.class.getName(), next());

        // With no user, both skill row 1 and the search bar open the login screen.
        tapItem(1);
        assertEquals(LoginActivity.class.getName(), next());
        activity.findViewById(R.id.layout_search).performClick();
        assertEquals(LoginActivity.class.getName(), next());

        // A non-VIP user is sent to the VIP screen for the item but may open search.
        logIn(false);
        tapItem(1);
        assertEquals(VipActivity.class.getName(), next());
        activity.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchActivity.class.getName(), next());

        logIn(true);
        tapItem(1);
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTagActivity.class.getName(), tag.getComponent().getClassName());
        // Row 1 carries the server's tag id "101" and its name "开场白".
        assertEquals("101", tag.getStringExtra("search_tag_id"));
        assertEquals("开场白", tag.getStringExtra("search_tag_name"));
    }

    /** Colours by tag name (unknown and null -> default), tag ids on items, title rows spanning 3. */
    @Test
    public void skillColoursTagIdsRowsAndSpans() throws Exception {
        openHome();
        // Eight tags cover each named colour, an unknown name ('其他') and a missing name, with
        // lists that are present, empty or absent. fastjson accepts the unquoted keys and
        // single-quoted values.
        List<SkillModel> tags = JSON.parseArray("[{id:'a',tagname:'搭讪开场',list:[{id:'1',tagname:'x'},{id:'2',tagname:'y'}]},"
                + "{id:'b',tagname:'搭讪邀约',list:[]},{id:'c',tagname:'建立关系'},{id:'d',tagname:'暧昧套路',list:[{id:'3'}]},"
                + "{id:'e',tagname:'聊天实战'},{id:'f',tagname:'恋爱解析'},{id:'g',tagname:'其他',list:[{id:'4'}]},{id:'h'}]", SkillModel.class);
        // attachBiz replaces the data source, so the presenter's next fetch emits this fixed list
        // through Observable.just.
        home.presenter.attachBiz(new HomeBiz() {
            @Override
            public Observable<List<SkillModel>> getTalkingSkillData(int pageSize) {
                return Observable.just(tags);
            }
        });
        // The previous adapter is kept so the wait can tell when a new adapter has been set for
        // the replaced data.
        RecyclerView.Adapter old = home.rvSkill.getAdapter();
        home.presenter.getTalkingSkillData(20);
        waitUntil(() -> home.rvSkill.getAdapter() != old);
        assertNoLoadingDialog();

        // Each tag gives one title row plus one row per list entry, and an empty or absent list
        // gives none: 'a' gives rows 0-2, 'b' row 3, 'c' row 4, 'd' rows 5-6, 'e' 7, 'f' 8, 'g'
        // 9-10 and 'h' 11, 12 rows in all. '其他' and the nameless tag both get the default
        // 0xFFACC0FE.
        int[] colours = {0xFFCBE1A3, 0xFFCBE1A3, 0xFFCBE1A3, 0xFFFBE498, 0xFFF7BDCB, 0xFFD2EBE7, 0xFFD2EBE7,
                0xFFBDC1F7, 0xFFF5CDFF, 0xFFACC0FE, 0xFFACC0FE, 0xFFACC0FE};
        boolean[] titles = {true, false, false, true, true, true, false, true, true, true, false, true};
        GridLayoutManager grid = (GridLayoutManager) home.rvSkill.getLayoutManager();
        RecyclerView.Adapter adapter = home.rvSkill.getAdapter();
        assertEquals(colours.length, adapter.getItemCount());
        // Reflection reads the private tagId field of the parsed items.
        java.lang.reflect.Field tagId = SkillItemModel.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        for (int i = 0; i < colours.length; i++) {
            // Title rows span 3 grid columns and item rows span 1.
            assertEquals(titles[i] ? 3 : 1, grid.getSpanSizeLookup().getSpanSize(i));
            // Holders are created and bound directly, so every row is checked without needing a
            // layout or a scroll.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(home.rvSkill, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // A title row carries its colour as a ColorDrawable on layout_color. An item row
            // carries it as a GradientDrawable behind its name, read through the default of its
            // ColorStateList.
            int colour = titles[i] ? ((ColorDrawable) row.findViewById(R.id.layout_color).getBackground()).getColor()
                    : ((GradientDrawable) row.findViewById(R.id.tv_skill_name).getBackground()).getColor().getDefaultColor();
            assertEquals("row " + i, colours[i], colour);
        }
        // Each item gets the id of the tag that lists it, and this is set on the very objects
        // parsed above.
        assertEquals("a", tagId.get(tags.get(0).getList().get(1)));
        assertEquals("d", tagId.get(tags.get(3).getList().get(0)));
        assertEquals("g", tagId.get(tags.get(6).getList().get(0)));
    }
}
