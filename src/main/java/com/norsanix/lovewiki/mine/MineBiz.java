/*
 * Turns a page name into a stream of that page's URL. It builds the request, calls MineApi through
 * the shared Retrofit instance, and maps the response to its MSG text when CODE is 0.
 */
package com.norsanix.lovewiki.mine;

import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.PageUrlReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MineBiz implements IBaseBiz ,MineContract.Biz{
    @Override
    public Observable<String> getPageUrl(String pageName) {
        PageUrlReq pageUrlReq = new PageUrlReq();
        pageUrlReq.setName(pageName);
        return  HttpUtil.getRetrofit().create(MineApi.class).getPageUrl(pageUrlReq).map(new Function<BaseRsp, String>() {
            @Override
            public String apply(BaseRsp rsp) throws Exception {
                // Only CODE 0 counts as success. Any other code gives no URL, and the presenter
                // then opens the bundled local page for the title.
                if(rsp.getCODE()==0){
                    return rsp.getMSG();
                }
                return null;
            }
        });
    }
}
