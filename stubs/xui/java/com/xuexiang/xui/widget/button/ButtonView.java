// Stand-in for the XUI library class ButtonView: a clickable text button usable in XML layouts.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ButtonView extends TextView {

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
