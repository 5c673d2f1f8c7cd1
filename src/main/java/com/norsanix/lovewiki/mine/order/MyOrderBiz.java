/*
 * Requests one page of orders and unpacks the reply into a list of OrderModel for the presenter.
 */
package com.norsanix.lovewiki.mine.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.OrderModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.MyOrderReq;
import com.norsanix.lovewiki.model.http.MyOrderRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MyOrderBiz implements IBaseBiz, MyOrderContract.Biz {
    @Override
    public Observable<List<OrderModel>> getMyOrder(int page, int pageSize) {
        MyOrderReq myOrderReq = new MyOrderReq();
        myOrderReq.setPAGE(page);
        myOrderReq.setPAGESIZE(pageSize);
        return HttpUtil
                .getRetrofit()
                .create(MyOrderApi.class)
                .getMyOrderData(myOrderReq)
                .map(new Function<BaseRsp, List<OrderModel>>() {
                    @Override
                    public List<OrderModel> apply(BaseRsp baseRsp) throws Exception {
                        // On CODE 0 the reply is unpacked twice: MSG holds JSON text parsed into
                        // MyOrderRsp, and that object's LIST field is itself JSON text parsed into
                        // the order list. The anonymous TypeReference keeps the List<OrderModel>
                        // element type, which a plain class token would lose.
                        if(baseRsp.getCODE() == 0 ){
                            MyOrderRsp orderRsp = JSON.parseObject(baseRsp.getMSG(), MyOrderRsp.class);
                            List<OrderModel> orderList = JSON.parseObject(orderRsp.getLIST(), new TypeReference<List<OrderModel>>(){});
                            return orderList;
                        }else{
                            // Any non-zero code yields null rather than a list.
                            return null;
                        }
                    }
                });
    }
}
