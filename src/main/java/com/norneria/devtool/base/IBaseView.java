/*
 * BaseFragment implements all three methods with a single LoadingDialog.
 */
package com.norneria.devtool.base;

public interface IBaseView {
    void showLoadingDlg();
    void showLoadingDlg(String waitMsg);
    void closeLoadingDlg();
}
