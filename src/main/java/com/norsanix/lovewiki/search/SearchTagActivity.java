/*
 * Shows the results for one tag. The tag id and name arrive as intent extras, and the id starts a
 * request through SearchTagPresenter. The answer comes back in showSearchTagData, which fills a
 * divided list or shows the empty state. The name only sets the title bar.
 */
package com.norsanix.lovewiki.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

public class SearchTagActivity extends BaseActivity<SearchTagPresenter> implements SearchContract.TagView {

    @BindView(R.id.search_tag_title_bar)
    UITitleBar titleBar;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.layout_search_result)
    StatefulLayout layoutResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

        initView();
    }


    private void initView() {
        String searchTagName = getIntent().getStringExtra("search_tag_name");
        // A missing or empty name keeps the title bar's existing title.
        if (!TextUtils.isEmpty(searchTagName)) {
            titleBar.setTitle(searchTagName);
        }
    }

    private void initData() {
        // 获取参数: 词条id
        String searchTagId = getIntent().getStringExtra("search_tag_id");
        // Without an id no request is made, so nothing here leads to showSearchTagData.
        if (!TextUtils.isEmpty(searchTagId)) {
            presenter.getSearchResultByTagId(searchTagId);
        }
    }

    @Override
    public void showSearchTagData(List<SearchResultItemModel> resultModel) {
        // Null and empty results both show the empty state and skip building the list.
        if (resultModel == null || resultModel.size() == 0) {
            layoutResult.showEmpty();
            return;
        }

        // 展示结果
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSearchResult.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.search_devider));

        // No decoration-count check is made here, so each call adds one more divider decoration to
        // the list.
        rvSearchResult.addItemDecoration(decoration);

        SearchTagAdapter resultAdapter = new SearchTagAdapter(this, resultModel);
        rvSearchResult.setAdapter(resultAdapter);
    }

    @Override
    public SearchTagPresenter initPresenter() {
        return new SearchTagPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new SearchBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.search_tag_layout;
    }
}
