package com.norsanix.lovewiki.home;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.TalkingSkillReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Declares the three home-screen endpoints, all POST and relative to the Retrofit base URL, each
 * answering with the shared BaseRsp envelope.
 */
public interface HomeBizApi {
    @POST("AppApi/appbanners")
    Observable<BaseRsp> getBannerData();

    @POST("AppApi/hometags")
    Observable<BaseRsp> getTalkingSkill(@Body TalkingSkillReq talkingSkillReq);

    @POST("AppApi/hotsearchs")
    Observable<BaseRsp> getHotSearch();

}
