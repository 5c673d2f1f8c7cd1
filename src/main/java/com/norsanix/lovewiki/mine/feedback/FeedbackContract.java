/*
 * Splits the feedback flow into three roles: View shows the result, Presenter starts the submit
 * and Biz makes the network call.
 */
package com.norsanix.lovewiki.mine.feedback;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface View{
        void feedbackResult(boolean isSuccess);
    }

    interface Presenter{
        void commitFeedBack(String feedback);
    }

    interface Biz{
        Observable commitFeedBack(String feedback);
    }
}
