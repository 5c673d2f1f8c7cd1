/*
 * Drives the home screen's data loading: each method subscribes to the matching HomeBiz Observable
 * on the io scheduler. Banner and skill results are delivered to HomeFragment on the main thread.
 * Hot-search results stay on an io thread and go straight into the HotSearchUtil singleton. Skill
 * data is decorated first: each tag gets a colour from its name, and that colour and the tag id
 * are copied onto its child items for the adapter.
 */
package com.norsanix.lovewiki.home;

import com.norneria.devtool.base.BasePreseneter;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.model.HotSearchModel;
import com.norsanix.lovewiki.model.SkillItemModel;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.model.http.BannerModel;
import com.norsanix.lovewiki.util.HotSearchUtil;
import com.xuexiang.xui.widget.toast.XToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends BasePreseneter<HomeFragment,HomeBiz> implements HomeContract.Presenter{
    @Override
    public void getBannerData() {
        // Banner errors are swallowed by the empty error consumer, so a failed request leaves the
        // carousel as it was.
        biz.getBannerData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BannerModel>>() {
                    @Override
                    public void accept(List<BannerModel> data) throws Exception {
                        view.showBanner(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void getTalkingSkillData(int pageSize) {
        // The loading dialog opened here is closed on both the success and the error path.
        view.showLoadingDlg();
        biz.getTalkingSkillData(pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SkillModel>>() {
                    @Override
                    public void accept(List<SkillModel> data) throws Exception {
                        view.closeLoadingDlg();
                        if(data != null){
                            // Decoration must happen before the view builds its adapter, because
                            // the adapter reads colours from these models.
                            setSkillItemOtherData(data);
                            view.showTalkingSkillData(data);
                        }
                        else{
                            // The toast uses the application object as its context rather than the
                            // fragment's.
                            XToast.error(CustomAppliaction.application,"获取数据失败，请重试!").show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.closeLoadingDlg();
                        XToast.error(CustomAppliaction.application,"获取数据失败，请重试!").show();

                    }
                });
    }

    @Override
    public void getHotSearch() {
        biz.getHotSearch().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<HotSearchModel>>() {
                    @Override
                    public void accept(List<HotSearchModel> arrayList) throws Exception {
                        // A null or empty list leaves any previously stored hot-search list in
                        // place.
                        if(arrayList != null && arrayList.size() > 0){
                            HotSearchUtil.getInstance().setHotSearchList(arrayList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Mutates the models in place. Each child item receives its parent's colour, and its parent's
     * id as its tag id, so every item carries its group's identity.
     */
    private void setSkillItemOtherData(List<SkillModel> skillModelList){
        for(SkillModel skillModel : skillModelList){
            int color = getItemColor(skillModel.getTagname());
            skillModel.setColor(color);
            if(skillModel.getList() != null){
                for(SkillItemModel skillItemModel : skillModel.getList()){
                    skillItemModel.setItemColor(color);
                    skillItemModel.setTagId(skillModel.getId());
                }
            }
        }
    }

    /**
     * Maps six fixed tag names to opaque ARGB colours, falling back to 0xFFACC0FE for any other
     * name or null. For example, a tag named 搭讪邀约 gets 0xFFFBE498: alpha FF, red FB, green E4,
     * blue 98.
     */
    private int getItemColor(String tagName){
        if("搭讪开场".equals(tagName)){
            return 0xFFCBE1A3;
        }
        else if("搭讪邀约".equals(tagName)){
            return 0xFFFBE498;
        }
        else if("建立关系".equals(tagName)){
            return 0xFFF7BDCB;
        }
        else if("暧昧套路".equals(tagName)){
            return 0xFFD2EBE7;
        }
        else if("聊天实战".equals(tagName)){
            return 0xFFBDC1F7;
        }
        else if("恋爱解析".equals(tagName)){
            return 0xFFF5CDFF;
        }
        else {
            return 0xFFACC0FE;
        }
    }
}
