/*
 * Order history screen: on creation it asks MyOrderPresenter for orders, and the presenter answers
 * through showOrderData. A null or empty list, which the presenter also sends on request errors,
 * switches the stateful layout to its empty view. Otherwise a MyOrderAdapter fills the recycler
 * list.
 */
package com.norsanix.lovewiki.mine.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.model.OrderModel;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View{
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.layout_order)
    StatefulLayout layoutOrder;
    @BindView(R.id.order_title_bar)
    UITitleBar titleBar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses titleBar and presenter, which are set up
        // outside this class.
        initView();
    }

    private void initView() {
        titleBar.setTitle("我的订单");
        presenter.getMyOrderData();
    }

    @Override
    public MyOrderPresenter initPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new MyOrderBiz();
    }


    @Override
    public void showOrderData(List<OrderModel> orderList) {
        if(orderList == null || orderList.size() == 0){
            layoutOrder.showEmpty();
        }else{
            // Each call builds a fresh adapter and layout manager over the given list, replacing
            // any earlier ones.
            MyOrderAdapter orderAdapter = new MyOrderAdapter(this, orderList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvMyOrder.setLayoutManager(layoutManager);
            rvMyOrder.setAdapter(orderAdapter);

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_order;
    }
}
