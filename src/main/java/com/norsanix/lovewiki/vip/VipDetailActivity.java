/*
 * Displays the VIP purchase detail screen from the vip_detail layout and sets the text of its
 * title bar. It supplies no presenter and no business object, returning null for both.
 */
package com.norsanix.lovewiki.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.ui.UITitleBar;

/**
 * 作用：VIP购买详情界面
 */
public class VipDetailActivity extends BaseActivity<VipPresenter> {

    @BindView(R.id.detail_title_bar)
    UITitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        titleBar.setTitle("购买详情");
    }

    /**
     * This screen sends no requests, so it supplies neither a business object here nor a presenter
     * in initPresenter.
     */
    @Override
    public IBaseBiz getBiz() {
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.vip_detail;
    }

    @Override
    public VipPresenter initPresenter() {
        return null;
    }
}
