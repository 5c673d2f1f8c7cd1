package com.norsanix.lovewiki.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norneria.devtool.base.BasePreseneter;
import com.norneria.devtool.base.DevBaseActivity;
import com.norneria.devtool.base.IBaseBiz;
import com.norneria.devtool.base.IBaseView;
import com.norneria.devtool.ui.LoadingDialog;
import com.norsanix.lovewiki.R;

/**
 * Base activity, the counterpart of BaseFragment: it sets getLayoutResID() as its content, binds
 * the views and attaches the presenter to itself and to getBiz(), so subclasses can use both right
 * after super.onCreate.
 */
public abstract class BaseActivity<P extends BasePreseneter> extends DevBaseActivity
        implements IBaseView {
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    public P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);

        // initPresenter may return null; then no view or biz is attached.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachBiz(getBiz());
        }
    }

    public abstract int getLayoutResID();

    public abstract P initPresenter();

    public abstract IBaseBiz getBiz();

    @Override
    public void showLoadingDlg() {
        loadingDialog.show();
    }

    @Override
    public void showLoadingDlg(String waitMsg) {
        loadingDialog.showLoadingDlg(waitMsg);
    }

    @Override
    public void closeLoadingDlg() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        if (presenter != null) {
            presenter.destoryView();
        }
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
