/*
 * Shows a full-screen call dialog over a blurred copy of the activity passed to the constructor,
 * with hang-up and connect buttons. onCreate sets the layout, binds the views and builds the
 * background, so the snapshot shows the activity as it was when the dialog was first shown.
 * Connect opens an AnchorVipDialog on top while this dialog stays open; hang-up dismisses this
 * dialog, unbinding first.
 */
package com.norsanix.lovewiki.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.util.FastBlurUtil;

public class AnchorCallDialog extends AlertDialog {
    private Unbinder unbinder;
    private Activity activity;
    @BindView(R.id.layout_more_call)
    ConstraintLayout layoutMoreCall;

    public AnchorCallDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anchor_call);
        unbinder = ButterKnife.bind(this);

        initData(activity);
    }

    // Uses a blurred, downscaled snapshot of the activity as the dialog background
    private void initData(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Needs a decor view at least 10 pixels wide and high, because a tenth of a smaller size
        // is 0 and createScaledBitmap rejects it. Example: 1080x1920 becomes 108x192, so the
        // radius-25 blur works on a hundredth of the pixels, and the drawable stretches the result
        // back over the window.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        // Disabling the cache releases the snapshot; the scaled copy is kept.
        view.setDrawingCacheEnabled(false);
        bitmap = FastBlurUtil.doBlur(bitmap, 25, true);
        getWindow().setBackgroundDrawable(new BitmapDrawable(bitmap));
        // MATCH_PARENT in both directions makes the dialog window fill the screen, so the blurred
        // image covers it completely.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.img_hang_up)
    public void hangUp() {
        dismiss();
    }

    @OnClick(R.id.img_connect)
    public void connect() {
        // AnchorVipDialog's protected constructor is reachable here because both classes share a
        // package.
        AnchorVipDialog dialog = new AnchorVipDialog(activity);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.dismiss();
    }
}
