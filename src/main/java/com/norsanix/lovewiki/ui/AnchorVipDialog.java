/*
 * Shows a dialog offering to open the VIP page or cancel; both buttons end by dismissing, and
 * dismiss unbinds the ButterKnife views first.
 */
package com.norsanix.lovewiki.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.vip.VipActivity;

public class AnchorVipDialog extends AlertDialog {
    private Unbinder unbinder;

    /**
     * Protected, so only this package and subclasses can create it.
     */
    protected AnchorVipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anchor_vip_dialog);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Replaces Dialog.cancel without calling super: the cancel button and the back key only
     * dismiss, and no cancel listener runs.
     */
    @Override
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_open_vip)
    public void openVip() {
        // The dialog's context goes to VipActivity.forwardVipActivity before the dialog is
        // dismissed.
        VipActivity.forwardVipActivity(getContext());
        dismiss();
    }

    @Override
    public void dismiss() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.dismiss();
    }
}
