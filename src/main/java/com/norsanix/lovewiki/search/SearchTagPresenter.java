/*
 * Fetches search results for one tag and passes them to the search-tag activity. The loading
 * dialog is shown before subscribing, the request runs on the IO scheduler, and results arrive on
 * the main thread, where the view may be touched.
 */
package com.norsanix.lovewiki.search;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.model.SearchResultItemModel;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchTagPresenter extends BasePreseneter<SearchTagActivity, SearchBiz> implements SearchContract.TagPresenter {
    @Override
    public void getSearchResultByTagId(String searchTagId) {
        view.showLoadingDlg();
        biz.getSearchResultByTagId(searchTagId)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchResultItemModel>>() {
                    @Override
                    public void accept(List<SearchResultItemModel> data) throws Exception {
                        view.showSearchTagData(data);
                        view.closeLoadingDlg();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The failure toast uses the application context, and the dialog is closed
                        // here as well, so neither outcome leaves it open.
                        XToast.error(CustomAppliaction.application, "加载失败，请重试").show();
                        view.closeLoadingDlg();
                    }
                });
    }
}
