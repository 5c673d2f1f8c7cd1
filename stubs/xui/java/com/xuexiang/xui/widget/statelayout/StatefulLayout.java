// Stand-in for the XUI library class StatefulLayout: a FrameLayout that can replace its content with an empty state,
// and show the content again.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {

    private TextView emptyView;

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub shows only a fixed text with no image or custom message, unlike XUI's
     * StatefulLayout, which also has overloads that take these.
     */
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showOnly(true);
    }

    public void showContent() {
        showOnly(false);
    }

    private void showOnly(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == empty ? View.VISIBLE : View.GONE);
        }
    }
}
