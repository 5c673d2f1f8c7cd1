/*
 * Loads the teaching overview for TeachingFragment. It shows the loading dialog, runs the biz
 * request on the IO scheduler and handles the result on the main thread. Both paths close the
 * dialog first. Data reaches the view only when it is non-null; a null list or an error shows the
 * same failure toast.
 */
package com.norsanix.lovewiki.teaching;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.model.TeachingModel;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeachingPresenter extends BasePreseneter<TeachingFragment, TeachingBiz> implements TeachingContract.Presenter{
    @Override
    public void getTeachingData() {
        view.showLoadingDlg();
        biz.getTeachingData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TeachingModel>>() {
                    @Override
                    public void accept(List<TeachingModel> data) throws Exception {
                        // Closing the dialog before the null check makes it go away whether the
                        // list is shown or the toast appears.
                        view.closeLoadingDlg();
                        if (data != null){
                            view.showTeachingData(data);
                        }else{
                            XToast.error(CustomAppliaction.application, "获取数据失败，请重试!").show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.closeLoadingDlg();
                        XToast.error(CustomAppliaction.application, "获取数据失败，请重试!").show();
                    }
                });
    }
}
