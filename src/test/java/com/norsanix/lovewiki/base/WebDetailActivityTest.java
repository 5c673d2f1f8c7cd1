/*
 * Checks how WebDetailActivity is launched. The static gotoWebDetail helper is called, and the
 * intent it starts is captured and replayed into a Robolectric-built activity, which must show the
 * title and load the URL in its WebView. A hand-built intent carrying only the "web_url" extra
 * must still load its URL. The page URL points at the harness server's port.
 */
package com.norsanix.lovewiki.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebDetailActivityTest extends AppHarness {

    /**
     * The WebView is found as the first child of the web_frame FrameLayout, not by its own id.
     */
    private static WebView webView(Activity activity) {
        return (WebView) ((FrameLayout) activity.findViewById(R.id.web_frame)).getChildAt(0);
    }

    /** gotoWebDetail opens the page titled and loaded; the url extra alone also loads. */
    @Test
    public void gotoWebDetailShowsTitleAndLoadsUrl() throws Exception {
        String url = "http://localhost:" + server.port() + "/page.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebDetailActivity.gotoWebDetail(from, url, "标题");
        // The intent is read from the launching activity's shadow instead of starting anything,
        // then fed to buildActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());

        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_ui_title)).getText().toString());
        assertEquals(url, shadowOf(webView(activity)).getLastLoadedUrl());

        Intent urlOnly = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class).putExtra("web_url", url + "?a=1");
        WebDetailActivity plain = Robolectric.buildActivity(WebDetailActivity.class, urlOnly).setup().get();
        assertEquals(url + "?a=1", shadowOf(webView(plain)).getLastLoadedUrl());
    }
}
