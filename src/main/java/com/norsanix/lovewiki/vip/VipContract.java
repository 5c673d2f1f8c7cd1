/*
 * Groups the view, presenter and business interfaces of the VIP fee screen. The presenter asks Biz
 * for the fee list and hands the result to View.showFee.
 */
package com.norsanix.lovewiki.vip;

import com.norsanix.lovewiki.model.VipFeeModel;

import io.reactivex.Observable;

import java.util.List;

public interface VipContract {
    interface View {
        void showFee(List<VipFeeModel> feeList);
    }

    interface Presenter {
        void getVipFee();
    }

    interface Biz {
        Observable<List<VipFeeModel>> getVipFee();
    }
}
