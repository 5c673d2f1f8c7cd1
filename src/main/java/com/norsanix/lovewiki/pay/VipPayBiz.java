/*
 * Builds the HTTP calls that create an Alipay or WeChat VIP order and that check an order's pay
 * status. Each call goes through the VipApi Retrofit service and unwraps the shared BaseRsp
 * envelope. A CODE of 0 means MSG holds JSON for the typed response, which fastjson parses. The
 * presenter subscribes to the returned Observables.
 */
package com.norsanix.lovewiki.pay;

import com.alibaba.fastjson.JSON;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.PayInfoAliRsp;
import com.norsanix.lovewiki.model.http.PayInfoReq;
import com.norsanix.lovewiki.model.http.PayInfoWxRsp;
import com.norsanix.lovewiki.model.http.PayResultReq;
import com.norsanix.lovewiki.model.http.PayResultRsp;
import com.norsanix.lovewiki.vip.VipApi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class VipPayBiz implements IBaseBiz,VipPayContarct.Biz {
    @Override
    public Observable<PayInfoAliRsp> payVipByAli(VipFeeModel feeModel) {
        PayInfoReq req = new PayInfoReq();
        // Only the fee item's id goes into the order request.
        req.setCzid(feeModel.getId());
        return HttpUtil.getRetrofit().create(VipApi.class).payVipByAli(req).map(new Function<BaseRsp, PayInfoAliRsp>() {
            @Override
            public PayInfoAliRsp apply(BaseRsp baseRsp) throws Exception {
                // A nonzero CODE returns null; RxJava 2 rejects a null from map as a
                // NullPointerException, so subscribers see this case as an error.
                if (baseRsp.getCODE() == 0){
                    return JSON.parseObject(baseRsp.getMSG(),PayInfoAliRsp.class);
                }
                return null;
            }
        });
    }

    @Override
    public Observable<PayInfoWxRsp> payVipByWx(VipFeeModel feeModel) {
        PayInfoReq req = new PayInfoReq();
        req.setCzid(feeModel.getId());
        return HttpUtil.getRetrofit().create(VipApi.class).payVipByWx(req).map(new Function<BaseRsp, PayInfoWxRsp>() {
            @Override
            public PayInfoWxRsp apply(BaseRsp baseRsp) throws Exception {
                if (baseRsp.getCODE() == 0){
                    return JSON.parseObject(baseRsp.getMSG(),PayInfoWxRsp.class);
                }
                return null;
            }
        });
    }

    @Override
    public Observable<PayResultRsp> getPayResult(String orderId) {
        PayResultReq req = new PayResultReq();
        // The order id from payByAli or payByWx is sent as out_trade_no.
        req.setOut_trade_no(orderId);
        return HttpUtil.getRetrofit().create(VipApi.class).getPayResult(req).map(new Function<BaseRsp, PayResultRsp>() {
            @Override
            public PayResultRsp apply(BaseRsp baseRsp) throws Exception {
                if (baseRsp.getCODE() == 0){
                    return JSON.parseObject(baseRsp.getMSG(),PayResultRsp.class);
                }
                return null;
            }
        });
    }
}
