/*
 * Builds the dialog's view in code: a vertical, centred layout holding a spinner above a white
 * message line. The message starts as a fixed text until showLoadingDlg replaces it.
 */
package com.norneria.devtool.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norneria.devtool.util.UIUtil;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private TextView tvMessage;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // ARGB black with alpha 0xCC, so the screen behind stays faintly visible.
        layout.setBackgroundColor(0xCC000000);
        int padding = UIUtil.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setText("加载中...");
        layout.addView(tvMessage);
        setContentView(layout);
    }

    /**
     * The text is set before show(), so the dialog first appears with the new message. Nothing
     * resets it afterwards, so a later plain show() repeats the last message.
     */
    public void showLoadingDlg(String message) {
        tvMessage.setText(message);
        show();
    }
}
