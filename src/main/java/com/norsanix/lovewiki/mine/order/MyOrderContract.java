/*
 * Splits the order screen into three roles: View shows a list, Presenter starts loading and Biz
 * fetches one page of a given size.
 */
package com.norsanix.lovewiki.mine.order;

import com.norsanix.lovewiki.model.OrderModel;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {
    interface View{
        void showOrderData(List<OrderModel> orderList);
    }

    interface Presenter{
        void getMyOrderData();
    }

    interface Biz{
        Observable<List<OrderModel>> getMyOrder(int page, int pageSize);
    }
}
