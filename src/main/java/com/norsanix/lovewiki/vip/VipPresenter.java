/*
 * Loads the VIP fee list for VipActivity. The request runs on an io thread and the result is
 * delivered on the main thread, where a non-null list goes to showFee.
 */
package com.norsanix.lovewiki.vip;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.VipFeeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipPresenter extends BasePreseneter<VipActivity, VipBiz> implements VipContract.Presenter {

    /**
     * 获取vip费用
     */
    @Override
    public void getVipFee() {
        biz.getVipFee().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<VipFeeModel>>() {
            @Override
            public void accept(List<VipFeeModel> feeList) throws Exception {
                // For a null list, showFee is not called and the price views keep their layout
                // state.
                if (feeList != null) {
                    view.showFee(feeList);
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are consumed with no action, so a failed request leaves the price views
            // unchanged.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }
}
