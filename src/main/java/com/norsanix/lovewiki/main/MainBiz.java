/*
 * Turns MainApi responses into model objects for the presenter. Each method builds a MainApi proxy
 * from HttpUtil's Retrofit instance, sends its request and maps the BaseRsp envelope. A CODE of 0
 * means MSG holds a JSON string that fastjson parses into the target type; any other code maps to
 * null.
 */
package com.norsanix.lovewiki.main;

import com.alibaba.fastjson.JSON;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.SignReq;
import com.norsanix.lovewiki.model.http.VerifyAppReq;
import com.norsanix.lovewiki.model.http.VerifyAppRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MainBiz implements IBaseBiz, MainContract.Biz {


    @Override
    public Observable<UserInfoModel> anonymousLogin() {
        MainApi api = HttpUtil.getRetrofit().create(MainApi.class);
        return api.anonymousLogin()
                .map(new Function<BaseRsp, UserInfoModel>() {
                    @Override
                    public UserInfoModel apply(BaseRsp baseRsp) throws Exception {
                        if (baseRsp.getCODE()==0){
                            UserInfoModel userInfoModel= JSON.parseObject(baseRsp.getMSG(),UserInfoModel.class);
                            return userInfoModel;
                        }else{
                            // RxJava 2 does not pass a null map result downstream; it ends the
                            // stream with a NullPointerException. So a non-zero CODE reaches
                            // subscribers through their error consumer.
                            return null;
                        }
                    }
                });
    }



    @Override
    public Observable<UserInfoModel> getMyInfo() {
        // The request object is sent without setting any fields here.
        SignReq signReq=new SignReq();
        MainApi api = HttpUtil.getRetrofit().create(MainApi.class);
        return api.getMyInfo(signReq)
                .map(new Function<BaseRsp, UserInfoModel>() {
                    @Override
                    public UserInfoModel apply(BaseRsp baseRsp) throws Exception {
                        if (baseRsp.getCODE()==0){
                            UserInfoModel userInfoModel= JSON.parseObject(baseRsp.getMSG(),UserInfoModel.class);
                            return userInfoModel;
                        }else{
                            return null;
                        }
                    }
                });
    }

    @Override
    public Observable<VerifyAppRsp> verifyApp(String version, String markname) {
        // The version and markname come from the presenter, which reads them from the installed
        // package.
        VerifyAppReq verifyAppReq=new VerifyAppReq();
        verifyAppReq.setMarkname(markname);
        verifyAppReq.setVersion(version);
        MainApi api = HttpUtil.getRetrofit().create(MainApi.class);
        return api.verifyApp(verifyAppReq)
                .map(new Function<BaseRsp, VerifyAppRsp>() {
                    @Override
                    public VerifyAppRsp apply(BaseRsp baseRsp) throws Exception {
                        if (baseRsp.getCODE()==0){
                            VerifyAppRsp verifyAppRsp= JSON.parseObject(baseRsp.getMSG(),VerifyAppRsp.class);
                            return verifyAppRsp;
                        }else{
                            return null;
                        }
                    }
                });
    }
}
