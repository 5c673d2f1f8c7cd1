/*
 * Runs each LoginBiz Observable on the io scheduler and handles results on the Android main
 * thread, where it updates the activity. The loading dialog is shown before each call and closed
 * in both the success and error consumers. The cache code from a sent code is passed to the view
 * for the later login call.
 */
package com.norsanix.lovewiki.login;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.YzmModel;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePreseneter<LoginActivity, LoginBiz>
        implements LoginContract.Presenter {

    @Override
    public void requestVeriCode(String phone) {
        view.showLoadingDlg();
        biz.requestVeriCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YzmModel>() {
                    @Override
                    public void accept(YzmModel yzmModel) throws Exception {
                        XToast.info(CustomAppliaction.application, "验证码已发送到您手机，请注意查收").show();
                        view.closeLoadingDlg();
                        // Reached only with a non-null model, since a null from the mapping ends
                        // in the error consumer instead.
                        view.saveCachecode(yzmModel.getCachecode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XToast.error(CustomAppliaction.application, "验证码发送失败，请稍后重试").show();
                        view.closeLoadingDlg();
                    }
                });
    }

    @Override
    public void login(String phone, String cachecode, String yzm) {
        view.showLoadingDlg();
        biz.login(phone, cachecode, yzm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoModel>() {
                    @Override
                    public void accept(UserInfoModel userInfoModel) throws Exception {
                        // The activity stores the user and opens the main screen before the dialog
                        // is closed here.
                        view.loginResult(userInfoModel);
                        view.closeLoadingDlg();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Passing null sends the activity down its no-user branch, and the failure
                        // toast is shown here rather than in the view.
                        view.loginResult(null);
                        view.closeLoadingDlg();
                        XToast.error(CustomAppliaction.application, "登录失败，请重试").show();
                    }
                });
    }
}
