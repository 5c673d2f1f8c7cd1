/*
 * Teaching screen fragment. It asks its presenter for the overview data when created and again on
 * refreshData, and it builds a fresh adapter each time results come back. The two factory methods
 * below supply its presenter and biz.
 */
package com.norsanix.lovewiki.teaching;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseFragment;
import com.norsanix.lovewiki.model.TeachingModel;

import java.util.List;

public class TeachingFragment extends BaseFragment<TeachingPresenter> implements TeachingContract.View {

    @BindView(R.id.rv_teaching)
    RecyclerView rvTeaching;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts in onCreate, before the view exists; rvTeaching is only used later,
        // when showTeachingData is called back.
        initData();
    }

    private void initData() {
        presenter.getTeachingData();
    }
    @Override
    public void showTeachingData(List<TeachingModel> dataList) {
        // Each call installs a new layout manager and adapter, replacing the list already shown,
        // so a refresh rebuilds the list rather than appending to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvTeaching.setLayoutManager(layoutManager);
        TeachingAdapter adapter = new TeachingAdapter(getActivity(), dataList);
        rvTeaching.setAdapter(adapter);

    }

    public void refreshData() {
        presenter.getTeachingData();
    }

    @Override
    public TeachingPresenter getPresenter() {
        return new TeachingPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new TeachingBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.teaching_layout;
    }
}
