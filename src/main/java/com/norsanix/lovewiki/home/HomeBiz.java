/*
 * Turns the three home-screen POST calls into typed lists. Each method builds a HomeBizApi proxy
 * from HttpUtil's Retrofit instance. It then maps the BaseRsp envelope by checking CODE and
 * parsing the MSG text as a JSON array with fastjson. The Observables are returned unsubscribed,
 * so the caller picks the threads; HomePresenter subscribes on the io scheduler.
 */
package com.norsanix.lovewiki.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.HotSearchModel;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.model.http.BannerModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.TalkingSkillReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class HomeBiz implements IBaseBiz,HomeContract.Biz {

    @Override
    public Observable<List<BannerModel>> getBannerData() {
        // A new Retrofit proxy is created on each call, and the request goes out only when the
        // returned Observable is subscribed.
        return HttpUtil.getRetrofit().create(HomeBizApi.class).getBannerData()
                .map(new Function<BaseRsp, List<BannerModel>>() {
                    @Override
                    public List<BannerModel> apply(BaseRsp baseRsp) throws Exception {
                        // CODE 0 marks success. The payload then sits in MSG as a JSON string
                        // rather than a nested object, so it is parsed a second time here.
                        if(baseRsp.getCODE() == 0){
                            // The anonymous TypeReference subclass keeps the List<BannerModel>
                            // generic type at runtime, so fastjson builds BannerModel elements
                            // instead of generic JSON objects.
                            List<BannerModel> dataList = JSON.parseObject(baseRsp.getMSG(),new TypeReference<List<BannerModel>>() {});
                            return dataList;
                        }
                        return null;

                    }
                });
    }

    @Override
    public Observable<List<SkillModel>> getTalkingSkillData(int pageSize) {
        TalkingSkillReq req = new TalkingSkillReq();
        // Page size is the only request field set; HomeFragment asks for 20.
        req.setPagesize(pageSize);
        return HttpUtil.getRetrofit().create(HomeBizApi.class).getTalkingSkill(req)
                .map(new Function<BaseRsp, List<SkillModel>>() {
                    @Override
                    public List<SkillModel> apply(BaseRsp baseRsp) throws Exception {
                        if(baseRsp.getCODE() == 0){
                            List<SkillModel> dataList = JSON.parseObject(baseRsp.getMSG(),new TypeReference<List<SkillModel>>() {});
                            return dataList;
                        }
                        return null;
                    }
                });
    }

    @Override
    public Observable<List<HotSearchModel>> getHotSearch() {
        return HttpUtil.getRetrofit().create(HomeBizApi.class).getHotSearch()
                .map(new Function<BaseRsp, List<HotSearchModel>>() {
                    @Override
                    public List<HotSearchModel> apply(BaseRsp baseRsp) throws Exception {
                        if(baseRsp.getCODE() == 0){
                            List<HotSearchModel> dataList = JSON.parseObject(baseRsp.getMSG(),new TypeReference<List<HotSearchModel>>() {});
                            return dataList;
                        }
                        return null;
                    }
                });
    }
}
