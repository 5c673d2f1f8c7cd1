/*
 * Submits feedback through the biz layer and turns the reply into a yes or no for the activity,
 * with a loading dialog shown while the request runs.
 */
package com.norsanix.lovewiki.mine.feedback;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.model.http.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePreseneter<FeedbackActivity, FeedbackBiz> implements FeedbackContract.Presenter{

    @Override
    public void commitFeedBack(String feedback) {
        view.showLoadingDlg();
        // The request runs on an IO thread, and both callbacks run on the main thread because they
        // touch the activity's views.
        biz.commitFeedBack(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp>() {
                    @Override
                    public void accept(BaseRsp feedRsp) throws Exception {
                        view.closeLoadingDlg();
                        // Only CODE 0 counts as success. Any other code reports failure, as a
                        // thrown error does below, and both paths close the dialog first.
                        if(feedRsp.getCODE() == 0){
                            view.feedbackResult(true);
                        }else{
                            view.feedbackResult(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.closeLoadingDlg();
                        view.feedbackResult(false);
                    }
                });
    }
}
