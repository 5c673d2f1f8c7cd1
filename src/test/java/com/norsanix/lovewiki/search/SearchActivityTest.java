/*
 * Tests SearchActivity's hot terms, keyword search, result rows and stored search history. open
 * builds the activity and runs 100 ms of main-looper work so the hot list is laid out. results
 * starts a search, either with a given tap or by typing into the box and clicking tv_search. It
 * knows the search is done when the result RecyclerView holds a different adapter object. Hot
 * terms come from HotSearchUtil, which is set from the server or cleared to null before the
 * activity opens. History is read back by a second activity within the same test.
 */
package com.norsanix.lovewiki.search;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.HotSearchModel;
import com.norsanix.lovewiki.util.HotSearchUtil;
import com.norsanix.lovewiki.util.LocalDataUtil;
import com.norsanix.lovewiki.vip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppHarness {

    private static SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the tap (or types the word and taps search) and waits for the new results to be laid out. */
    private static RecyclerView results(SearchActivity a, String word, Runnable tap) throws Exception {
        // The old adapter is kept because each finished search sets a new one, and this identity
        // change is the completion signal.
        RecyclerView.Adapter old = a.rvSearchResult.getAdapter();
        // Drains pending work first, so a leftover adapter change is not taken for this search's.
        shadowOf(Looper.getMainLooper()).idle();
        if (word != null) {
            a.editSearch.setText(word);
        }
        (tap != null ? tap : (Runnable) () -> a.findViewById(R.id.tv_search).performClick()).run();
        waitUntil(() -> a.rvSearchResult.getAdapter() != old);
        // Lets the new rows lay out before the caller reads children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a.rvSearchResult;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // Server hot terms, tap -> results with lines and copy, clear -> hot panel, history kept across a restart.
    @Test
    public void keywordSearchFromHotTermsAndHistory() throws Exception {
        // Hot terms must be in HotSearchUtil before the activity opens; here they come from the
        // server's hotsearchs reply.
        HotSearchUtil.getInstance().setHotSearchList(JSON.parseArray(post("AppApi/hotsearchs", new JSONObject()), HotSearchModel.class));
        logIn(true);
        SearchActivity a = open();
        RecyclerView hot = a.searchHotView;
        assertEquals(7, hot.getAdapter().getItemCount());
        assertEquals("开场白", text(hot.getChildAt(1), R.id.tv_hot));

        // Tapping hot term 1 searches for it, hides the hot panel and shows three entries.
        RecyclerView rv = results(a, null, () -> hot.getChildAt(1).performClick());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, a.layoutHot.getVisibility());
        assertEquals("开场白：朋友圈点赞之后", text(rv.getChildAt(0), R.id.tv_search_title));
        ViewGroup lines = rv.getChildAt(0).findViewById(R.id.layout_search_content);
        assertEquals(3, lines.getChildCount());
        assertEquals("男：你拍的照片太有感觉了，忍不住", text(lines.getChildAt(1), R.id.tv_content));
        lines.getChildAt(0).findViewById(R.id.btn_content_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("谢谢点赞呀", clipboard.getText().toString());

        // This second search puts 表情 into history ahead of 开场白.
        assertEquals(2, results(a, "表情", null).getAdapter().getItemCount());
        // img_remove_all empties the box and brings back the hot panel; history survives, as the
        // next activity shows.
        a.findViewById(R.id.img_remove_all).performClick();
        assertEquals("", a.editSearch.getText().toString());
        assertEquals(View.VISIBLE, a.layoutHot.getVisibility());
        assertEquals(View.GONE, a.layoutSearchResult.getVisibility());
        assertNoLoadingDialog();

        // A new activity reads history from storage and lists both words, newest first.
        SearchActivity b = open();
        ViewGroup history = b.findViewById(R.id.flow_search_history);
        assertEquals(2, history.getChildCount());
        assertEquals("表情", text(history.getChildAt(0), R.id.btn_search_history_item));
        View tag = history.getChildAt(1).findViewById(R.id.btn_search_history_item);
        // Tapping a history tag searches for it and writes the word into the box.
        assertEquals(3, results(b, null, tag::performClick).getAdapter().getItemCount());
        assertEquals("开场白", b.editSearch.getText().toString());
    }

    /** Built-in hot terms; empty box -> toast; withheld lines -> VIP prompt; nothing / failure -> empty state, then results again. */
    @Test
    public void defaultsEmptyBoxWithheldLinesAndEmptyState() throws Exception {
        // With null in HotSearchUtil the screen falls back to its built-in list of ten terms.
        HotSearchUtil.getInstance().setHotSearchList(null);
        logIn(false);
        SearchActivity a = open();
        assertEquals(10, a.searchHotView.getAdapter().getItemCount());
        assertEquals("在干嘛", text(a.searchHotView.getChildAt(0), R.id.tv_hot));

        // An empty box only toasts; search_history stays null, so nothing was stored.
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(LocalDataUtil.getInstance().getString("search_history"));

        RecyclerView rv = results(a, "在干嘛", null);
        assertEquals(3, rv.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.layout_not_vip).getVisibility());
            assertEquals(View.GONE, rv.getChildAt(i).findViewById(R.id.layout_search_content).getVisibility());
        }
        rv.getChildAt(0).findViewById(R.id.btn_search_buy_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A word with no entries hides the list and shows the result layout's child 1 as the empty
        // view.
        results(a, "不存在的词", null);
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, a.layoutSearchResult.getChildAt(1).getVisibility());
        // A query of one space also ends in the empty state, this time with a toast.
        results(a, " ", null);
        assertEquals("暂时未搜索到相关内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rv.getVisibility());
        // A good search afterwards shows the list again, so the empty state does not stick.
        assertEquals(2, results(a, "表情", null).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertNoLoadingDialog();
    }
}
