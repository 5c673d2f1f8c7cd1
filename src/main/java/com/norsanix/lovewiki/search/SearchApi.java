package com.norsanix.lovewiki.search;

import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.SearchByTagReq;
import com.norsanix.lovewiki.model.http.SearchByWordReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 搜索api
 */
public interface SearchApi {




    /**
     * 根据关键词搜索
     * @param req
     * @return
     */
    @POST("APPNeedSignature/selectlovingwordsbykeyword")
    Observable<BaseRsp> getSearchResultByWord(@Body SearchByWordReq req);

    /**
     * 根据tag搜索
     * @param req
     * @return
     */
    @POST("APPNeedSignature/selectlovingwordsbytag")
    Observable<BaseRsp> getSearchResultByTag(@Body SearchByTagReq req);

}
