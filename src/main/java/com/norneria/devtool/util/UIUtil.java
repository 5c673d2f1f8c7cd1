/*
 * Static helpers that convert between dp, sp and pixels using the display metrics of one context.
 * CustomAppliaction sets that context through setContext in onCreate.
 */
package com.norneria.devtool.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * UI辅助工具类
 */

public final class UIUtil {

    /**
     * Conversions throw NullPointerException if they are called before setContext.
     */
    private static Context context;

    public static void setContext(Context context) {
        UIUtil.context = context;
    }

    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Toast curToast;

    /**
     * dp转px
     */
    public static int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest value: 10 dp at density 1.5 gives
        // 15.5, which becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * px转dp
     */
    public static int px2dip(int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px转sp
     */
    public static int px2sp(int px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
