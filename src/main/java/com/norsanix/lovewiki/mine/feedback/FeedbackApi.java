/*
 * Declares the feedback POST call: Retrofit sends a FeedbackReq as the body and emits the parsed
 * BaseRsp once.
 */
package com.norsanix.lovewiki.mine.feedback;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.FeedbackReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApi {
    @POST("APPNeedSignature/feedback")
    Observable<BaseRsp> feedback(@Body FeedbackReq body);
}
