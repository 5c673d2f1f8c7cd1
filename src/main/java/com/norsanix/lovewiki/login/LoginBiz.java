/*
 * Builds the request bodies for the code and login calls and sends them through HttpUtil's
 * Retrofit instance. When CODE is 0, each BaseRsp is turned into a model by parsing its MSG text
 * as JSON with fastjson. The returned Observables do nothing until the presenter subscribes.
 */
package com.norsanix.lovewiki.login;

import com.alibaba.fastjson.JSON;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.YzmModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.LoginReq;
import com.norsanix.lovewiki.model.http.YzmReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class LoginBiz implements IBaseBiz,LoginContract.Biz {

    @Override
    public Observable<YzmModel> requestVeriCode(String phone) {
        YzmReq req = new YzmReq();
        req.setPhone(phone);
        return HttpUtil.getRetrofit().create(LoginApi.class).getPhoneYzm(req).map(new Function<BaseRsp, YzmModel>() {
            @Override
            public YzmModel apply(BaseRsp baseRsp) throws Exception {
                // Any other CODE returns null. RxJava 2's map turns that null into a
                // NullPointerException error, so the presenter's error consumer handles a rejected
                // request.
                if(baseRsp.getCODE()==0){
                    return JSON.parseObject(baseRsp.getMSG(), YzmModel.class);
                }
                return null;
            }
        });
    }

    @Override
    public Observable<UserInfoModel> login(String phone, String cachecode, String yzm) {
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        // The cache code from the earlier code request goes in the code field, and the typed
        // digits go in yzm.
        req.setCode(cachecode);
        req.setYzm(yzm);
        return HttpUtil.getRetrofit().create(LoginApi.class).login(req).map(new Function<BaseRsp, UserInfoModel>() {
            @Override
            public UserInfoModel apply(BaseRsp baseRsp) throws Exception {
                if(baseRsp.getCODE()==0){
                    return JSON.parseObject(baseRsp.getMSG(), UserInfoModel.class);
                }
                return null;
            }
        });
    }
}
