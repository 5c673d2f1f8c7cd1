/*
 * On startup, stores the application context in a static field, hands itself to UIUtil for unit
 * conversions, and starts the XUI framework with debug logging on.
 */
package com.norsanix.lovewiki;

import android.app.Application;
import android.content.Context;

import com.norneria.devtool.util.UIUtil;
import com.xuexiang.xui.XUI;

/**
 * 自定义的Application类，便于获取全局对象
 */
public class CustomAppliaction extends Application {

    public static Context application;


    @Override
    public void onCreate() {
        super.onCreate();

        application = getApplicationContext();
        UIUtil.setContext(this);

        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志

    }
}
