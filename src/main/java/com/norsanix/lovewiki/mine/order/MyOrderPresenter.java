/*
 * Loads orders off the main thread and hands the result to the activity, with a loading dialog
 * shown until either callback runs.
 */
package com.norsanix.lovewiki.mine.order;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.OrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrderPresenter extends BasePreseneter<MyOrderActivity, MyOrderBiz> implements MyOrderContract.Presenter{
    private int pageSize = 30;  //最多显示30条订单


    @Override
    public void getMyOrderData() {
        view.showLoadingDlg();
        // Only page 0 is requested, with pageSize 30.
        biz.getMyOrder(0, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderModel>>() {
                    @Override
                    public void accept(List<OrderModel> orderList) throws Exception {
                        view.closeLoadingDlg();
                        view.showOrderData(orderList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported as a null list, so the activity shows its empty view
                        // just as it would for no orders.
                        view.closeLoadingDlg();
                        view.showOrderData(null);
                    }
                });
    }
}
