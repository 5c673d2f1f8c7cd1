// Stand-in for the XUI library class CountDownButtonHelper: disables a button and counts seconds down in its text,
// then restores the text and enables it again.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private final TextView button;
    private final int seconds;
    private CountDownTimer timer;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    public void start() {
        if (timer != null) {
            return; // already counting down
        }
        final CharSequence originalText = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                button.setText(originalText);
                button.setEnabled(true);
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
