/*
 * Groups the roles of the search feature: a presenter, view and data layer for the keyword screen,
 * plus a presenter and view pair for the tag screen. Biz serves both screens, holding the history
 * and hot lists and producing the two search Observables.
 */
package com.norsanix.lovewiki.search;

import com.norsanix.lovewiki.model.SearchResultItemModel;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {

    interface Presenter {
        // 获取热点搜索
        void getHotSearchList();

        // 获取搜索历史数据
        void getHistorySearchList();

        // 根据关键词搜索
        void getSearchByWord(String word);

        // 更新历史数据
        void updateHistoryData(String content);
    }

    interface View {
        // 展示热点数据
        void showHotSearch(List<String> hotList);

        // 展示历史搜索数据
        void showHistorySearch(List<String> historyList);

        // 展示搜索结果
        void showSearchResult(List<SearchResultItemModel> searchResult);
    }


    /**
     * In the SearchBiz implementation, updateHistoryData works on the list that
     * getHistorySearchList loads, so the getter must be called first.
     */
    interface Biz {
        //　获取热点搜索数据
        List<String> getHotSearchList();

        // 获取历史搜索
        List<String> getHistorySearchList();

        // tag搜索
        Observable<List<SearchResultItemModel>> getSearchResultByTagId(String tagId);

        // 根据关键字搜索
        Observable<List<SearchResultItemModel>> getSearchResultByWord(String word);

        // 更新历史数据
        public void updateHistoryData(String content);
    }


    interface TagPresenter {
        // 根据tag id搜索
        void getSearchResultByTagId(String tagId);
    }

    interface TagView {
        // 展示搜索结果
        void showSearchTagData(List<SearchResultItemModel> resultModel);
    }
}
