/*
 * Sits between the search screen and SearchBiz, using view and biz inherited from BasePreseneter.
 * Hot and history lists are fetched synchronously and handed straight to the view, and history
 * updates are passed through to biz. Keyword searches run asynchronously and report back through
 * showSearchResult.
 */
package com.norsanix.lovewiki.search;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter
        extends BasePreseneter<SearchActivity, SearchBiz>
        implements SearchContract.Presenter {


    /**
     * 展示搜索结果
     * @param word
     */
    @Override
    public void getSearchByWord(String word) {
        // 展示加载弹窗
        view.showLoadingDlg();
        // The request runs on the IO scheduler and results arrive on the main thread, so
        // showSearchResult can touch views; the loading dialog shown before subscribing is closed
        // on both success and error.
        biz.getSearchResultByWord(word)
                .subscribeOn(Schedulers.io()) //请求数据在IO线程中加载,
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SearchResultItemModel>>() {
            @Override
            public void accept(List<SearchResultItemModel> searchResultItemModels) throws Exception {
                view.closeLoadingDlg();
                view.showSearchResult(searchResultItemModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Passing null makes the result panel show its empty state.
                view.closeLoadingDlg();
                // 不展示数据
                view.showSearchResult(null);
                // 提示失败信息
                XToast.error(view,"暂时未搜索到相关内容").show();
            }
        });
    }

    /**
     *设置热点数据
     */
    @Override
    public void getHotSearchList() {
        List<String> hotList = biz.getHotSearchList();
        view.showHotSearch(hotList);
    }

    /**
     *　设置历史数据
     */
    @Override
    public void getHistorySearchList() {
        List<String> listString = biz.getHistorySearchList();
        view.showHistorySearch(listString);
    }

    /**
     * 更新历史数据
     * @param content
     */
    @Override
    public void updateHistoryData(String content) {
        biz.updateHistoryData(content);
    }


}
