/*
 * Runs the keyword search screen. On creation it asks the presenter for stored history and hot
 * keywords, which come back through showHistorySearch and showHotSearch, and then hides the result
 * panel. A search starts from the search button, or from tapping a hot or history entry, which
 * routes through onSearch into searchResult. searchResult records the word in history and asks the
 * presenter to query by keyword, and the answer arrives in showSearchResult. showSwith toggles
 * between the hot-and-history panel and the result panel, and emptying the input, by hand or with
 * the remove button, flips back to the hot panel.
 */
package com.norsanix.lovewiki.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.norsanix.lovewiki.util.OnSearchListener;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.toast.XToast;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, OnSearchListener {


    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.search_hot_list)
    RecyclerView searchHotView;

    @BindView(R.id.layout_hot_search)
    LinearLayout layoutHot;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.layout_search_result)
    StatefulLayout layoutSearchResult;


    /**
     * Data is requested before the panels are switched: the presenter's history and hot calls
     * reach SearchBiz and call straight back into showHistorySearch and showHotSearch before
     * initView runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取历史搜索数据
        presenter.getHistorySearchList();

        // 获取热点搜索数据
        presenter.getHotSearchList();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // 默认不展示搜索结果界面
        showSwith(false);

        // 监听输入框文本内容改变，当输入框内容为空时，隐藏搜索总结果页，显示搜索页
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box switches back; typing never starts a search, so old results
                // stay on screen while the user edits the word.
                if (s != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        showSwith(false);
                    }
                }
            }
        });
    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.image_back)
    public void back() {
        finish();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.tv_search)
    public void searchResult() {
        // This null check and the empty check below show the same prompt and return before any
        // history update or request.
        if (editSearch.getText() == null) {
            XToast.info(CustomAppliaction.application, "请输入搜索内容").show();
            return;
        }

        String content = editSearch.getText().toString();

        // Only a non-empty word gets this far, and history is written before the network request,
        // so the word is kept even if the search later fails.
        if (TextUtils.isEmpty(content)) { // 搜索词条为空

            XToast.info(CustomAppliaction.application, "请输入搜索内容").show();
            return;
        }

        // 更新历史数据
        presenter.updateHistoryData(content);

        // 网络请求搜索
        presenter.getSearchByWord(content);
    }

    /**
     * 展示热点搜索
     *
     * @param hotList
     */
    @Override
    public void showHotSearch(List<String> hotList) {

        // Two columns; the activity passes itself as the listener so a tapped hot word comes back
        // through onSearch. A new adapter is built on each call.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        searchHotView.setLayoutManager(layoutManager);
        SearchHotAdapter searchAdapter = new SearchHotAdapter(this, hotList, this);
        searchHotView.setAdapter(searchAdapter);
    }

    /**
     * 展示历史搜索
     *
     * @param historyList
     */
    @Override
    public void showHistorySearch(List<String> historyList) {
        // A tapped entry searches again through onSearch.
        SearchHistoryAdatper historyAdapter = new SearchHistoryAdatper(this, this);
        ((FlowTagLayout) findViewById(R.id.flow_search_history)).setAdapter(historyAdapter);
        historyAdapter.addTags(historyList);
    }

    /**
     * 展示搜索结果
     *
     * @param searchResults
     */
    @Override
    public void showSearchResult(List<SearchResultItemModel> searchResults) {
        //切换展示
        showSwith(true);

        // 隐藏键盘
        KeyboardUtils.hideSoftInput(editSearch);

        // A null list, which the presenter sends on a failed request, and an empty list both show
        // the empty state; otherwise the content state is shown.
        if (searchResults == null || searchResults.size() == 0) {
            layoutSearchResult.showEmpty();
        } else {
            layoutSearchResult.showContent();
        }

        // 展示结果
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSearchResult.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.search_devider));

        // A new decoration is built on every call, but only the first is attached, so repeated
        // searches do not stack extra dividers.
        if (rvSearchResult.getItemDecorationCount() == 0) {
            rvSearchResult.addItemDecoration(decoration);
        }

        SearchTagAdapter resultAdapter = new SearchTagAdapter(this, searchResults);
        rvSearchResult.setAdapter(resultAdapter);
    }

    // 删除搜索的内容
    @OnClick(R.id.img_remove_all)
    public void removeSearchWord() {
        // Setting empty text also fires afterTextChanged, which already hides the result panel;
        // the call below makes the same switch.
        editSearch.setText("");
        //隐藏搜索结果界面
        showSwith(false);
    }


    /**
     * 展示切换
     *
     * @param isShow
     */
    private void showSwith(boolean isShow) {
        // The two panels are always opposite: exactly one of the result panel and the hot/history
        // panel is visible.
        if (isShow) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            layoutHot.setVisibility(View.GONE);
        } else {
            layoutSearchResult.setVisibility(View.GONE);
            layoutHot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索
     *
     * @param key
     */
    @Override
    public void onSearch(String key) {
        // Empty keys from the hot or history adapters are dropped before the input box is touched.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // 将内容复制到到输入框
        editSearch.setText(key);
        // searchResult reads the word back from the input box, so the text must be set first;
        // since it is non-empty, the text watcher leaves the panels as they are.
        searchResult();
    }


    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new SearchBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.search_layout;
    }
}
