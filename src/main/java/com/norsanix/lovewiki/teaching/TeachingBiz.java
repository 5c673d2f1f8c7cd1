/*
 * Requests teaching data through Retrofit and converts the BaseRsp envelope into model lists. A
 * CODE of 0 marks success, and MSG then carries JSON text that fastjson parses; any other code
 * maps to null. The overview list takes one parse, while the per-tag list takes two.
 */
package com.norsanix.lovewiki.teaching;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.model.TeachingModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.SignReq;
import com.norsanix.lovewiki.model.http.TeachingMoreDataReq;
import com.norsanix.lovewiki.model.http.TeachingMoreDataRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class TeachingBiz implements IBaseBiz,TeachingContract.Biz {
    @Override
    public Observable<List<TeachingModel>> getTeachingData() {
        // The overview request is a plain SignReq with no fields set here.
        SignReq baseReq = new SignReq();
        return HttpUtil.getRetrofit().create(TeachingApi.class)
                .getTeachingData(baseReq)
                .map(new Function<BaseRsp, List<TeachingModel>>() {
                    @Override
                    public List<TeachingModel> apply(BaseRsp baseRsp) throws Exception {
                        if (baseRsp.getCODE() == 0){
                            // TypeReference keeps the generic element type, so fastjson builds
                            // TeachingModel objects rather than generic maps.
                            List<TeachingModel> dataList = JSON.parseObject(baseRsp.getMSG(), new TypeReference<List<TeachingModel>>(){});
                            return dataList;
                        }
                        return null;
                    }
                });
    }

    @Override
    public Observable<List<TeachingArticle>> getTeachingMore(String tagID, int page) {
        TeachingMoreDataReq body = new TeachingMoreDataReq();
        body.setPAGE(page);
        // Page size is fixed at 20, so the caller chooses only the page number and the tag.
        body.setPAGESIZE(20);
        body.setTagid(tagID);
        return HttpUtil.getRetrofit().create(TeachingApi.class)
                .getTeachingMore(body)
                .map(new Function<BaseRsp, List<TeachingArticle>>() {
                    @Override
                    public List<TeachingArticle> apply(BaseRsp baseRsp) throws Exception {
                        if (baseRsp.getCODE() == 0){
                            // MSG decodes to a TeachingMoreDataRsp whose LIST is itself a JSON
                            // string, so it is parsed a second time into the article list.
                            TeachingMoreDataRsp rsp = JSON.parseObject(baseRsp.getMSG(), TeachingMoreDataRsp.class);
                            List<TeachingArticle> list = JSON.parseObject(rsp.getLIST(),
                                    new TypeReference<List<TeachingArticle>>(){});
                            return list;
                        }
                        return null;
                    }
                });
    }
}
