/*
 * Shows a titled screen with a two-column grid of MoreAdapter cards. onCreateView lets
 * BaseFragment build the view from getLayoutResID and then calls initView to set the title and
 * attach the grid. initView depends on titleBar and rvAnchor already being bound when
 * super.onCreateView returns. getPresenter and getBiz each build a fresh MorePresenter or MoreBiz
 * on every call.
 */
package com.norsanix.lovewiki.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseFragment;
import com.norsanix.lovewiki.ui.UITitleBar;

public class MoreFragment extends BaseFragment<MorePresenter> {

    @BindView(R.id.more_title_bar)
    UITitleBar titleBar;

    @BindView(R.id.rv_anchor)
    RecyclerView rvAnchor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before initView, which dereferences titleBar and rvAnchor and would throw if
        // they were still null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("试爱");

        // A span count of 2 lays the adapter's six cards out as three rows of two.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvAnchor.setLayoutManager(manager);
        MoreAdapter adapter = new MoreAdapter(getActivity());
        rvAnchor.setAdapter(adapter);
    }

    @Override
    public MorePresenter getPresenter() {
        // Returns a new instance each time; how many are kept is up to the caller.
        return new MorePresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new MoreBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.anchor_layout;
    }
}
