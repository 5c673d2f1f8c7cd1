/*
 * Groups the view, data and presenter roles of the home screen: the presenter asks Biz for
 * Observables and pushes results to View. View has no hot-search callback, because the presenter
 * stores hot-search results elsewhere.
 */
package com.norsanix.lovewiki.home;

import com.norsanix.lovewiki.model.HotSearchModel;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.model.http.BannerModel;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface View {
        void showBanner(List<BannerModel> bannerList);
        void showTalkingSkillData(List<SkillModel> skillList);
    }

    interface Biz{
        Observable<List<BannerModel>> getBannerData();
        Observable<List<SkillModel>> getTalkingSkillData(int pageSize);
        Observable<List<HotSearchModel>> getHotSearch();
    }

    interface Presenter {
        void getBannerData();
        void getTalkingSkillData(int pageSize);
        void getHotSearch();
    }
}
