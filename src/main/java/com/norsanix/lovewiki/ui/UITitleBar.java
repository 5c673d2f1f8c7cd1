/*
 * Title bar with a text title and a back image that finishes the hosting activity.
 */
package com.norsanix.lovewiki.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.R;

public class UITitleBar extends RelativeLayout {

    private TextView tvTitle;
    private ImageView imgBack;

    public UITitleBar(Context context) {
        super(context);
        initView();
    }

    public UITitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ui_title_bar, this, true);

        tvTitle = findViewById(R.id.tv_ui_title);
        imgBack = findViewById(R.id.img_ui_back);

        // Only a context that is itself an Activity gets the back action. Under any other context,
        // including one that merely wraps an activity, the image has no click listener.
        if (getContext() instanceof Activity) {
            imgBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) getContext()).finish();
                }
            });
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
