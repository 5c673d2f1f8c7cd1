/*
 * Declares the MVP roles for the teaching screen. The biz exposes both requests as Observables,
 * the presenter starts the overview load, and the view receives the parsed tag list.
 */
package com.norsanix.lovewiki.teaching;

import com.norsanix.lovewiki.model.TeachingArticle;
import com.norsanix.lovewiki.model.TeachingModel;

import io.reactivex.Observable;

import java.util.List;

public interface TeachingContract {
    interface Biz{
        Observable<List<TeachingModel>> getTeachingData();
        Observable<List<TeachingArticle>> getTeachingMore(String tagId, int page);
    }

    interface View{
        void showTeachingData(List<TeachingModel> dataList);
    }

    interface Presenter{
        void getTeachingData();
    }
}
