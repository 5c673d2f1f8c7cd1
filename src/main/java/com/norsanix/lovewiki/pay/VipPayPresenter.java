/*
 * Runs the Biz calls for the VIP pay screen and passes each result to the activity through its
 * view field. Order results are delivered on an io thread, so the activity can start the SDK
 * payment there. Status polls are delivered on the main thread. view and biz are fields of
 * BasePreseneter.
 */
package com.norsanix.lovewiki.pay;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.model.http.PayInfoAliRsp;
import com.norsanix.lovewiki.model.http.PayInfoWxRsp;
import com.norsanix.lovewiki.model.http.PayResultRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VipPayPresenter extends BasePreseneter<VipPayActivity, VipPayBiz> implements VipPayContarct.Presenter {
    @Override
    public void payVipByAli(VipFeeModel feeModel) {
        // observeOn io keeps the result off the main thread because payByAli runs the blocking
        // Alipay payV2 call. Errors, including a nonzero CODE, reach payByAli(null, null).
        biz.payVipByAli(feeModel).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<PayInfoAliRsp>() {
            @Override
            public void accept(PayInfoAliRsp payInfoAliRsp) throws Exception {
                if (payInfoAliRsp == null){
                    view.payByAli(null,null);
                }else{
                    view.payByAli(payInfoAliRsp.getId(),payInfoAliRsp.getBody());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.payByAli(null,null);

            }
        });


    }

    @Override
    public void payVipByWx(VipFeeModel feeModel) {
        // Errors become payByWx(null), which shows the failure toast.
        biz.payVipByWx(feeModel).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<PayInfoWxRsp>() {
            @Override
            public void accept(PayInfoWxRsp rsp) throws Exception {
                view.payByWx(rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.payByWx(null);
            }
        });
    }

    @Override
    public void getPayResult(String orderId) {
        // Each poll opens the loading dialog; it closes on an error, on a final status or at
        // timeout.
        view.showLoadingDlg();
        biz.getPayResult(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResultRsp>() {
                    @Override
                    public void accept(PayResultRsp rsp) throws Exception {
                        // Delivered on the main thread, where handlePayResutl cancels the timer
                        // and shows toasts.
                        view.handlePayResutl(rsp.getPaystatus());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.closeLoadingDlg();
                    }
                });

    }
}
