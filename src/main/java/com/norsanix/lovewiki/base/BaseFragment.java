/*
 * Base fragment that ties a presenter, ButterKnife view binding, a loading dialog and an EventBus
 * registration to the fragment lifecycle. onCreate builds the dialog, takes the presenter from the
 * subclass, attaches this fragment and the subclass's business object to it, and then registers
 * with EventBus. onCreateView inflates the subclass layout and binds its fields. onDestroy undoes
 * each of these steps.
 */
package com.norsanix.lovewiki.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norneria.devtool.base.BasePreseneter;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.base.IBaseView;
import com.norneria.devtool.model.EventBusMessage;
import com.norneria.devtool.ui.LoadingDialog;
import com.norsanix.lovewiki.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePreseneter> extends Fragment
        implements IBaseView {
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBaseView();
        initBaseData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(),container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutResID();

    public abstract P getPresenter();

    public abstract IBaseBiz getBiz();

    private void initBaseView() {
        // Runs in onCreate, so the dialog exists before any showLoadingDlg or closeLoadingDlg
        // call.
        loadingDialog = new LoadingDialog(getActivity(),R.style.LoadingDialog);
    }

    private void initBaseData() {
        presenter = getPresenter();
        // A subclass may return null to go without a presenter, and in that case getBiz is never
        // called.
        if (presenter != null){
            presenter.attachView(this);
            presenter.attachBiz(getBiz());
        }
        // EventBus rejects a class that has no @Subscribe method, and baseSubscribe supplies one
        // even when a subclass declares none.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoadingDlg() {
        loadingDialog.show();
    }

    @Override
    public void showLoadingDlg(String waitMsg){
        loadingDialog.showLoadingDlg(waitMsg);
    }

    @Override
    public void closeLoadingDlg() {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran.
        if (unbinder != null){
            unbinder.unbind();
        }
        if (presenter != null){
            presenter.destoryView();
        }
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseSubscribe(EventBusMessage event){

    }
}
