/*
 * Declares the main screen's Retrofit POST endpoints. Each returns an RxJava Observable of the
 * shared BaseRsp envelope, sends the request object passed with @Body as its body, and
 * anonymousLogin sends no body.
 */
package com.norsanix.lovewiki.main;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.CheckVersionReq;
import com.norsanix.lovewiki.model.http.SignReq;
import com.norsanix.lovewiki.model.http.VerifyAppReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {

    /**匿名登录*/
    @POST("AppApi/iamtourist")
    Observable<BaseRsp> anonymousLogin();

    /**获取用户信息*/
    @POST("APPNeedSignature/myinfo")
    Observable<BaseRsp> getMyInfo(@Body SignReq signReq);

    /**检查更新*/
    @POST("AppApi/version")
    Observable<BaseRsp> checkVersion(@Body CheckVersionReq checkVersionReq);

    /**验证app*/
    @POST("AppApi/verifyApp")
    Observable<BaseRsp> verifyApp(@Body VerifyAppReq verifyAppReq);
}
