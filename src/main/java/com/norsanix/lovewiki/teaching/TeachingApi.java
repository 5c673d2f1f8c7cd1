/*
 * Retrofit interface for the teaching endpoints. Both methods POST a JSON body and emit the
 * server's generic BaseRsp envelope, which TeachingBiz unwraps.
 */
package com.norsanix.lovewiki.teaching;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.SignReq;
import com.norsanix.lovewiki.model.http.TeachingMoreDataReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TeachingApi {
    @POST("APPNeedSignature/ketangdata")
    Observable<BaseRsp> getTeachingData(@Body SignReq baseReq);

    @POST("APPNeedSignature/ketangdata_list")
    Observable<BaseRsp> getTeachingMore(@Body TeachingMoreDataReq body);
}
