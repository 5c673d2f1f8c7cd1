/*
 * Fetches the VIP fee list from the server and maps the response to a list of VipFeeModel objects.
 */
package com.norsanix.lovewiki.vip;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.model.http.BaseRsp;
import com.norsanix.lovewiki.model.http.VipFeeReq;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class VipBiz implements IBaseBiz, VipContract.Biz {

    /**
     * 获取vip费用
     */
    @Override
    public Observable<List<VipFeeModel>> getVipFee() {
        VipFeeReq vipFeeReq = new VipFeeReq();
        // Every fee request sends sextype 1.
        vipFeeReq.setSextype(1);
        Observable<BaseRsp> ob = HttpUtil.getRetrofit().create(VipApi.class).getVipFee(vipFeeReq);

        return ob.map(new Function<BaseRsp, List<VipFeeModel>>() {
            @Override
            public List<VipFeeModel> apply(BaseRsp rsp) throws Exception {
                // When CODE is 0, MSG holds a JSON array that fastjson parses into VipFeeModel
                // objects. Any other CODE yields null instead of a list.
                if (rsp.getCODE() == 0) {
                    return JSON.parseObject(rsp.getMSG(), new TypeReference<List<VipFeeModel>>() {
                    });
                } else {
                    return null;
                }

            }
        });
    }
}
