/*
 * Shows a dialog with cancel and retry buttons, bound through ButterKnife in onCreate; retry
 * replaces this dialog with a new instance of the same class.
 */
package com.norsanix.lovewiki.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norsanix.lovewiki.R;

public class AnchorBusyDialog extends AlertDialog {
    private Unbinder unbinder;

    public AnchorBusyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anchor_busy_dialog);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Replaces Dialog.cancel without calling super, so the cancel button and the back key only
     * dismiss and no cancel listener is notified.
     */
    @Override
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_connect_again)
    public void connectAagin() {
        // The new dialog is shown before this one is dismissed.
        AnchorBusyDialog dialog = new AnchorBusyDialog(getContext());
        dialog.show();
        dismiss();
    }

    /**
     * Unbinds before dismissing; unbinder is null if onCreate never ran, and then that step is
     * skipped.
     */
    @Override
    public void dismiss() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.dismiss();
    }
}
