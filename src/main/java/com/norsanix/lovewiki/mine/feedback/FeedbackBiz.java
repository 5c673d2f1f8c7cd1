/*
 * Wraps the feedback text in a FeedbackReq and returns the call from FeedbackApi, built on the
 * shared Retrofit from HttpUtil. Nothing is sent until the presenter subscribes.
 */
package com.norsanix.lovewiki.mine.feedback;

import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.util.HttpUtil;
import com.norsanix.lovewiki.model.http.FeedbackReq;

import io.reactivex.Observable;

public class FeedbackBiz implements IBaseBiz, FeedbackContract.Biz {
    @Override
    public Observable commitFeedBack(String feedback) {
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setFeedback(feedback);
        return HttpUtil.getRetrofit().create(FeedbackApi.class).feedback(feedbackReq);
    }
}
