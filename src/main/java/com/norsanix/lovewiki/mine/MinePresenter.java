/*
 * Fetches a policy page URL off the main thread and routes the result to the fragment. A non-empty
 * URL opens the remote page; anything else, errors included, opens the bundled local copy for the
 * same title.
 */
package com.norsanix.lovewiki.mine;

import android.text.TextUtils;

import com.norneria.devtool.base.BasePreseneter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends BasePreseneter<MineFragment, MineBiz> implements MineContract.Presenter{
    @Override
    public void getPageUrl(String pageName , String pageTitle) {
        // The request runs on the io scheduler, and results arrive on the Android main thread
        // because both callbacks start activities.
        biz.getPageUrl(pageName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String pageUrl) throws Exception {
                // An empty string covers a blank MSG from a successful response; failures reach
                // the second consumer instead.
                if(TextUtils.isEmpty(pageUrl)){
                    view.showPageLocal(pageTitle);
                }else {
                    view.showPageDetail(pageUrl, pageTitle);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure falls back to the local page, such as a network error or the null
                // that MineBiz returns for a non-zero CODE, which RxJava 2 reports as an error.
                view.showPageLocal(pageTitle);
            }
        });
    }
}
