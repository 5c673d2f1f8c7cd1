package com.norsanix.lovewiki.vip;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.PayResultReq;
import com.norsanix.lovewiki.model.http.SignReq;
import com.norsanix.lovewiki.model.http.VipFeeReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for the VIP endpoints. Each method POSTs its request object as the JSON body
 * and returns the server's BaseRsp as an RxJava Observable. Of these methods, only getVipFee is
 * called in this code, by VipBiz, which creates the implementation through HttpUtil.getRetrofit().
 */
public interface VipApi {
    /**
     * 获取VIP费用

     */
    @POST("AppApi/chongzhidatas")
    Observable<BaseRsp> getVipFee(@Body VipFeeReq vipFeeReq);

    /**
     * 微信支付获取signature接口

     */
    @POST("APPNeedSignature/yucongzhihuiyuan_weixin")
    Observable<BaseRsp> payVipByWx(@Body SignReq signReq);

    /**
     * 支付宝支付获取signature接口

     */
    @POST("APPNeedSignature/yucongzhihuiyuan_zhifubao")
    Observable<BaseRsp> payVipByAli(@Body SignReq signReq);

    /**
     * 查询支付结果接口
     */
    @POST("APPNeedSignature/selectapayment")
    Observable<BaseRsp> getPayResult(@Body PayResultReq aliSignReq);
}
