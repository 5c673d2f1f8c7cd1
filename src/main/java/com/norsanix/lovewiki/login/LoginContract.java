/*
 * Splits login into three roles. The View receives the cache code and the login result, and the
 * Presenter takes the user's two actions. The Biz returns Observables for the two network calls.
 * LoginActivity, LoginPresenter and LoginBiz implement them in that order.
 */
package com.norsanix.lovewiki.login;

import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.YzmModel;

import io.reactivex.Observable;

public interface LoginContract {
    interface View{
        void saveCachecode(String cachecode);
        void loginResult(UserInfoModel userInfo);
    }
    interface Presenter{
        void requestVeriCode(String phone);
        void login(String phone, String cachecode, String yzm);
    }
    interface Biz{
        Observable<YzmModel> requestVeriCode(String phone);
        Observable<UserInfoModel> login(String phone, String cachecode, String yzm);
    }
}
