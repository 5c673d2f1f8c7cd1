/*
 * Shows up to three VIP fee options, lets the user pick one, and opens the pay screen with the
 * chosen option's fee model. onCreate asks the presenter for the fees, and the presenter later
 * calls showFee on the main thread to fill or hide the three price views. curPriceView holds the
 * selection: it starts on the first view, is moved by the three click handlers through
 * switchPriceView, and is read when the buy button is pressed.
 */
package com.norsanix.lovewiki.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.pay.VipPayActivity;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.norsanix.lovewiki.ui.VipPriceView;

import java.util.List;

/**
 * 作用：开通VIP界面
 */
public class VipActivity extends BaseActivity<VipPresenter> implements VipContract.View {

    @BindView(R.id.view_price_1)
    VipPriceView priceView1;
    @BindView(R.id.view_price_2)
    VipPriceView priceView2;
    @BindView(R.id.view_price_3)
    VipPriceView priceView3;

    @BindView(R.id.layout_vip_title)
    UITitleBar layoutTitle;

    private VipPriceView curPriceView; //当前选中的VipPriceView

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fee request is asynchronous and its result is delivered on the main thread
        // afterwards, so initView's title and default selection are in place before showFee runs.
        initData();
        initView();
    }

    //初始化数据
    private void initData() {
        presenter.getVipFee();
    }

    //初始化视图
    private void initView() {
        layoutTitle.setTitle("开通会员");

        // The selection defaults to the first view, so buyVip has a curPriceView to read even if
        // the user never taps a price.
        curPriceView = priceView1;
        priceView1.setSelected(true);
        priceView2.setSelected(false);
        priceView3.setSelected(false);
    }

    //购买按钮单击事件，跳转到支付页
    @OnClick(R.id.btn_buy)
    public void buyVip() {
        Intent intent = new Intent(this, VipPayActivity.class);
        // The selected view's fee model travels to the pay screen under the extra key "vip_fee".
        intent.putExtra("vip_fee",curPriceView.getFeeModel());
        startActivity(intent);
    }

    public static void forwardVipActivity(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showFee(List<VipFeeModel> feeList) {
        // A null or empty list hides all three price views.
        if (feeList == null || feeList.size() == 0) {
            priceView1.setVisibility(View.GONE);
            priceView2.setVisibility(View.GONE);
            priceView3.setVisibility(View.GONE);
            return;
        }
        // Only the first three entries are used, so with five fees the fourth and fifth are
        // ignored. Views without an entry are hidden: a list of two hides priceView3, and a list
        // of one hides priceView2 and priceView3.
        if (feeList.size() > 2) {
            priceView1.setFeeModel(feeList.get(0));
            priceView2.setFeeModel(feeList.get(1));
            priceView3.setFeeModel(feeList.get(2));
        } else if (feeList.size() == 2) {
            priceView1.setFeeModel(feeList.get(0));
            priceView2.setFeeModel(feeList.get(1));
            priceView3.setVisibility(View.GONE);
        } else if (feeList.size() == 1) {
            priceView1.setFeeModel(feeList.get(0));
            priceView2.setVisibility(View.GONE);
            priceView3.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.view_price_1)
    public void price35Click() {
        switchPriceView(priceView1);

    }

    @OnClick(R.id.view_price_2)
    public void price70lick() {
        switchPriceView(priceView2);
    }

    @OnClick(R.id.view_price_3)
    public void price199Click() {
        switchPriceView(priceView3);
    }

    //切换当前选中的VipPriceView
    private void switchPriceView(VipPriceView priceView) {
        // Tapping the view that is already selected does nothing. Otherwise the old view is
        // deselected before the new one is selected, so one view stays selected at a time.
        if(curPriceView==priceView){
            return;
        }
        curPriceView.setSelected(false);
        priceView.setSelected(true);
        curPriceView = priceView;
    }

    @Override
    public VipPresenter initPresenter() {
        return new VipPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new VipBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.vip_buy;
    }
}
