/*
 * Groups the three roles of the main screen. The View is the activity the presenter calls back,
 * the Presenter holds the two calls the activity starts with, and the Biz supplies the network
 * Observables the presenter subscribes to.
 */
package com.norsanix.lovewiki.main;

import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.VersionModel;
import com.norsanix.lovewiki.model.http.VerifyAppRsp;

import io.reactivex.Observable;

public interface MainContract {
    interface View {
        void refreshUserInfo();
        void showHidden();                       //显示隐藏页面
        void showVersionUpdate(VersionModel versionModel);            //更新提示
    }

    interface Presenter {
        void getUserInfo();
        void verifyApp();
    }

    interface Biz {
        Observable<UserInfoModel> anonymousLogin();   //匿名登陆
        Observable<UserInfoModel> getMyInfo();        //用户信息
        Observable<VerifyAppRsp> verifyApp(String version,String markname);
    }
}
