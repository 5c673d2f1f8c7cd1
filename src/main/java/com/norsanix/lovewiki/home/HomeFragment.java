/*
 * Hosts the home screen: a banner carousel, a three-column grid of skill tags and a search entry.
 * After the base class produces the root view, the fragment sets up the grid and banner clicks,
 * then asks HomePresenter for skill, banner and hot-search data. Results return through
 * showTalkingSkillData and showBanner(List). bannerModelList is filled by showBanner and read by
 * the banner click handler by position, so the carousel order must match the list order.
 */
package com.norsanix.lovewiki.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseFragment;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.model.SkillModel;
import com.norsanix.lovewiki.model.http.BannerModel;
import com.norsanix.lovewiki.search.SearchActivity;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View{

    @BindView(R.id.banner_home)
    public SimpleImageBanner imageBanner;

    @BindView(R.id.rv_skill)
    public RecyclerView rvSkill;

    private List<BannerModel> bannerModelList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView touches rvSkill and imageBanner, so it runs only after the base call has
        // produced the root view.
        View root = super.onCreateView(inflater,container,savedInstanceState);
        initView();
        initData();
        return root;
    }

    private void initView(){
        // Vertical scrolling is switched off so the grid does not scroll by itself. Three tag
        // items share each row, and the adapter makes titles span the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSkill.setLayoutManager(layoutManager);

        imageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // position indexes bannerModelList directly. This lines up because showBanner
                // builds one BannerItem per model, in the same order.
                BannerModel model = bannerModelList.get(position);
                // Type 1 opens the model's url in a web page titled with its name, and is skipped
                // when the url is empty. Type 2 opens the VIP screen. Any other type does nothing.
                if(model.getType() == 1){
                    if(!TextUtils.isEmpty(model.getUrl())){
                        WebDetailActivity.gotoWebDetail(getContext(),model.getUrl(),model.getName());
                    }

                }else if(model.getType() == 2){
                    VipActivity.forwardVipActivity(getActivity());
                }

            }
        });
    }

    private void initData(){
        // The three requests start independently, so their results arrive asynchronously and in no
        // fixed order.
        presenter.getTalkingSkillData(20);
        presenter.getBannerData();
        presenter.getHotSearch();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.home_layout;
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new HomeBiz();
    }

    @Override
    public void showBanner(List<BannerModel> bannerList) {
        // The list is kept for the click handler. Only imgurl is copied into each BannerItem.
        this.bannerModelList = bannerList;
        List<BannerItem> bannerItemList = new ArrayList<>();
        for(BannerModel bannerModel : bannerList){
            BannerItem bannerItem = new BannerItem();
            bannerItem.imgUrl = bannerModel.getImgurl();
            bannerItemList.add(bannerItem);
        }
        imageBanner.setSource(bannerItemList);
        // Auto-scrolling is restarted each time new data is set.
        imageBanner.startScroll();
    }

    @Override
    public void showTalkingSkillData(List<SkillModel> skillList) {
        // A new adapter is built for each result instead of updating an existing one; the adapter
        // flattens titles and items itself.
        HomeSkillAdapter adapter = new HomeSkillAdapter(getActivity(),skillList);
        rvSkill.setAdapter(adapter);
    }

    @OnClick(R.id.layout_search)
    public void gotoSearch(){
        // Search requires a logged-in user. With no stored user info, the login screen opens
        // instead.
        if(UserInfoUtil.getInstance().getUserInfo() == null){
            LoginActivity.forwardLogin(getContext());
            return;
        }
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * This no-argument overload only makes the carousel visible. It is separate from
     * showBanner(List), which fills the carousel.
     */
    public void showBanner(){
        imageBanner.setVisibility(View.VISIBLE);
    }
}
