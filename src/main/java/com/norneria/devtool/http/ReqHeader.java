/*
 * Public string fields for a request header, with no defaults, so any field left unset stays null.
 */
package com.norneria.devtool.http;

public class ReqHeader {
    /**
     * 业务编码,业务编码需与后台协商,不可重复
     */
    public String bizCode;

    /**
     * 版本号
     */
    public String version;

    /**
     * 设备id
     */
    public String deviceId;

    /**
     * 平台类型,如 android，iphone，weixin
     */
    public String platformType;

    /**
     * 软件版本
     */
    public String appVersion;

    public String token;
}
