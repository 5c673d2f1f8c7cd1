/*
 * Defines the three layers of the VIP pay screen: Biz returns Observables for the HTTP calls,
 * Presenter subscribes to them, and View receives the results. Each layer has one method per step:
 * Alipay order, WeChat order and pay status.
 */
package com.norsanix.lovewiki.pay;

import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.model.http.PayInfoAliRsp;
import com.norsanix.lovewiki.model.http.PayInfoWxRsp;
import com.norsanix.lovewiki.model.http.PayResultRsp;

import io.reactivex.Observable;

public interface VipPayContarct{
    interface View {
        /**
         * str is the order string handed to the Alipay SDK; both arguments are null when the order
         * fails.
         */
        void payByAli(String id,String str);
        void payByWx(PayInfoWxRsp rsp);
        /**
         * paystatus is the server's status code for the polled order.
         */
        void handlePayResutl(int paystatus);
    }

    interface Presenter {
        void payVipByAli(VipFeeModel feeModel);
        void payVipByWx(VipFeeModel feeModel);
        void getPayResult(String orderId);
    }

    interface Biz {
        Observable<PayInfoAliRsp> payVipByAli(VipFeeModel feeModel);
        Observable<PayInfoWxRsp> payVipByWx(VipFeeModel feeModel);
        Observable<PayResultRsp> getPayResult(String orderId);
    }
}
