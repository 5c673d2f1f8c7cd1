package com.norsanix.lovewiki.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norneria.devtool.base.BasePreseneter;
import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.ui.UITitleBar;

/**
 * Shows a web page: the "web_url" extra, titled with the "web_title" extra.
 */
public class WebDetailActivity extends BaseActivity<BasePreseneter> {

    @BindView(R.id.web_frame)
    FrameLayout frameLayout;
    @BindView(R.id.title_bar)
    UITitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(getIntent().getStringExtra("web_title"));

        WebView webView = new WebView(this);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        frameLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    public static void gotoWebDetail(Context context, String url, String title) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        context.startActivity(intent);
    }

    /**
     * This screen sends no requests, so it has neither a presenter nor a data layer.
     */
    @Override
    public BasePreseneter initPresenter() {
        return null;
    }

    @Override
    public IBaseBiz getBiz() {
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.web_detail;
    }
}
