/*
 * Retrofit declarations for the two login calls. Each posts a request body and returns the shared
 * BaseRsp wrapper as an Observable, which LoginBiz unwraps.
 */
package com.norsanix.lovewiki.login;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.LoginReq;
import com.norsanix.lovewiki.model.http.YzmReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * 获取手机验证码
     */
    @POST("AppApi/getaphoneyzm")
    Observable<BaseRsp> getPhoneYzm(@Body YzmReq yzmReq);

    /**
     * 登录请求
     */
    @POST("AppApi/login")
    Observable<BaseRsp> login(@Body LoginReq loginReq);
}
