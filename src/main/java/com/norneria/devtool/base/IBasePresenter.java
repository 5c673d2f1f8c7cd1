/*
 * BaseFragment calls attachView and then attachBiz on create, and destoryView on destroy.
 */
package com.norneria.devtool.base;

public interface IBasePresenter<V extends IBaseView,B extends IBaseBiz>{
    void attachView(V view);
    void attachBiz(B biz);
    void destoryView();
}
