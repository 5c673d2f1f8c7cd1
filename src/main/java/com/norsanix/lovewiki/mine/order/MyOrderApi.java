/*
 * Declares the order-list POST call: the MyOrderReq body carries the paging values, and the reply
 * arrives as a BaseRsp.
 */
package com.norsanix.lovewiki.mine.order;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.MyOrderReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyOrderApi {
    @POST("APPNeedSignature/payments")
    Observable<BaseRsp> getMyOrderData(@Body MyOrderReq body);
}
