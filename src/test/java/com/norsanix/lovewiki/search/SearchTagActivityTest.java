/*
 * Opens SearchTagActivity with a tag id and name in the intent and checks what it shows. The id
 * picks the server's entries and the name becomes the title bar text. A good load is detected by
 * the result list getting an adapter. An empty one is detected by the result layout gaining a
 * second child, and a failure by its toast.
 */
package com.norsanix.lovewiki.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTagActivityTest extends AppHarness {

    private static SearchTagActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTagActivity.class)
                .putExtra("search_tag_id", id).putExtra("search_tag_name", name);
        return Robolectric.buildActivity(SearchTagActivity.class, intent).setup().get();
    }

    // The tag's entries with their lines, titled with the tag name; a tag without entries -> empty state.
    @Test
    public void tagSearchShowsEntriesOrEmptyState() throws Exception {
        logIn(true);
        SearchTagActivity a = open("201", "日常问候");
        assertEquals("日常问候", ((TextView) a.titleBar.findViewById(R.id.tv_ui_title)).getText().toString());
        // The adapter appears only once the request returns; the idle then lets the two rows lay
        // out.
        waitUntil(() -> a.rvSearchResult.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, a.rvSearchResult.getChildCount());
        View first = a.rvSearchResult.getChildAt(0);
        assertEquals("早安问候不尴尬", ((TextView) first.findViewById(R.id.tv_search_title)).getText().toString());
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.layout_search_content)).getChildCount());

        SearchTagActivity b = open("103", "自我介绍");
        // Tag 103 has no entries, and this waits for the empty view to become the layout's second
        // child.
        waitUntil(() -> b.layoutResult.getChildCount() == 2);
        assertEquals(View.GONE, b.rvSearchResult.getVisibility());
        assertEquals(View.VISIBLE, b.layoutResult.getChildAt(1).getVisibility());
        assertNoLoadingDialog();
    }

    /** A failed request (no user known to the server) toasts and closes the loading dialog. */
    @Test
    public void failedTagSearchToasts() throws Exception {
        // No logIn comes first, so the request carries no known user.
        SearchTagActivity a = open("201", "日常问候");
        waitUntil(() -> "加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNoLoadingDialog();
        // After the failure the list has no adapter at all.
        assertNull(a.rvSearchResult.getAdapter());
    }
}
