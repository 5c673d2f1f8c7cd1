/*
 * Declares the Retrofit endpoint that posts a PageUrlReq body and emits the server's BaseRsp as an
 * RxJava Observable.
 */
package com.norsanix.lovewiki.mine;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.PageUrlReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineApi {
    @POST("AppApi/html_special_from_zh_word")
    Observable<BaseRsp> getPageUrl(@Body PageUrlReq pageUrlReq);
}
