/*
 * Checks, under Robolectric, that the copy button of SearchResultContentItemView puts the expected
 * part of its content on the system clipboard and shows a success toast.
 */
package com.norsanix.lovewiki.ui;

import android.content.ClipboardManager;
import android.content.Context;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SearchResultContentItemViewTest extends AppHarness {

    /** Copy: text after an ASCII colon, else after a full-width one; a colon at index 0 or none copies all; empty copies nothing. */
    @Test
    public void copiesTextAfterFirstColon() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        SearchResultContentItemView view = new SearchResultContentItemView(context);
        // Each pair is {content, expected clipboard text}; for example "男:在吗:还没睡" has its first
        // ASCII colon at index 1, so only "在吗:还没睡" is copied.
        String[][] cases = {{"男:在吗:还没睡", "在吗:还没睡"}, {"女：谢谢", "谢谢"}, {":整句", ":整句"},
                {"：整句", "：整句"}, {"没有冒号", "没有冒号"}};
        for (String[] c : cases) {
            view.setContent(c[0]);
            view.findViewById(R.id.btn_content_copy).performClick();
            // The content is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], clipboard.getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
        // Clearing the toast record lets the empty case prove that no toast was shown.
        ShadowToast.reset();
        view.setContent("");
        view.findViewById(R.id.btn_content_copy).performClick();
        // The clipboard still holds the last case's text, so empty content leaves it untouched.
        assertEquals("没有冒号", clipboard.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
