/*
 * Keeps the view and business object a presenter works on. destoryView clears only the view, so
 * biz stays attached.
 */
package com.norneria.devtool.base;

public class BasePreseneter<V extends IBaseView,B extends IBaseBiz>
        implements IBasePresenter<V,B> {
    protected V view;
    protected B biz;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void attachBiz(B biz) {
        this.biz = biz;
    }

    @Override
    public void destoryView() {
        this.view = null;
    }
}
