// Stand-in for the XUI library class XUI: keeps the application context (used by the utils) and the debug flag.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {

    private static Application context;
    private static boolean debug;

    private XUI() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static Context getContext() {
        return context;
    }
}
