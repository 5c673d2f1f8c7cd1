/*
 * Runs the main screen's two start-up requests off the main thread and delivers the results to
 * MainActivity on the main thread. getUserInfo chooses its request from local state. With no
 * stored user it logs in anonymously and saves only the returned id; otherwise it fetches the
 * account behind a loading dialog, stores it and tells the view to refresh. verifyApp sends the
 * app's version name and channel meta-data, and may then reveal the more tab and offer an update.
 * Errors are ignored, except that the loading dialog is closed.
 */
package com.norsanix.lovewiki.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.model.VersionModel;
import com.norsanix.lovewiki.model.http.VerifyAppRsp;
import com.norsanix.lovewiki.util.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePreseneter<MainActivity, MainBiz> implements MainContract.Presenter {

    @Override
    public void getUserInfo() {
        if (UserInfoUtil.getInstance().getUserInfo() == null) {
            // The network work runs on the io scheduler, and the results are observed on the main
            // thread because the consumers touch the view and shared user state.
            biz.anonymousLogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserInfoModel>() {
                        @Override
                        public void accept(UserInfoModel userInfoModel) throws Exception {
                            UserInfoUtil.getInstance().setAnonymousId(userInfoModel.getId());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } else {
            // The dialog is closed in both the success and the error consumer, so every outcome of
            // the request clears it.
            view.showLoadingDlg();
            biz.getMyInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserInfoModel>() {
                        @Override
                        public void accept(UserInfoModel userInfoModel) throws Exception {
                            view.closeLoadingDlg();
                            if (userInfoModel==null){
                                return;
                            }
                            UserInfoUtil.getInstance().setUserInfo(userInfoModel);
                            view.refreshUserInfo();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                           view.closeLoadingDlg();
                        }
                    });
        }
    }


    @Override
    public void verifyApp() {
        // Both helpers fall back to an empty string when the package lookup fails, so the request
        // is still sent.
        String version =getVersionName();
        String markname=getChannelName();
        biz.verifyApp(version,markname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VerifyAppRsp>() {
                    @Override
                    public void accept(VerifyAppRsp verifyAppRsp) throws Exception {
                        if (verifyAppRsp==null){
                            return;
                        }
                        // Only ISOPEND 1 reveals the more tab, and a 0 leaves it as it is. The
                        // update check below runs either way, so ISOPEND 0 with a download URL
                        // still shows the update dialog.
                        if (verifyAppRsp.getISOPEND()==1){
                            view.showHidden();
                        }
                        // An update is offered whenever a download URL is present. The update text
                        // and force flag are copied as they are.
                        if (!TextUtils.isEmpty(verifyAppRsp.getDOWNLOADURL())){
                            VersionModel versionModel=new VersionModel();
                            versionModel.setDownloadUrl(verifyAppRsp.getDOWNLOADURL());
                            versionModel.setUpdateContent(verifyAppRsp.getUPDATEDATA());
                            versionModel.setUpdateForce(verifyAppRsp.getISNEEDDOWNFORCE());
                            view.showVersionUpdate(versionModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() {
        String version = "";
        // The view is the activity, which also serves as the Context for package lookups.
        PackageManager manager = view.getPackageManager();

        try {
            // Flags 0 asks only for basic package info, which is enough to read versionName.
            PackageInfo info = manager.getPackageInfo(view.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    private String getChannelName() {
        String channelName = "";

        try {
            // GET_META_DATA is needed, or metaData is not filled in. getString returns null if the
            // manifest has no APP_CHANNEL entry.
            ApplicationInfo info = view.getPackageManager().getApplicationInfo(view.getPackageName(), PackageManager.GET_META_DATA);
            channelName = info.metaData.getString("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelName;
    }
}
