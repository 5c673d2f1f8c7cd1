/*
 * Stores the user as JSON text under one key and the anonymous id under another, both through
 * LocalDataUtil. Each getUserInfo call reads and parses the text again, so changes show at once
 * and every call returns a new object.
 */
package com.norsanix.lovewiki.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norsanix.lovewiki.model.UserInfoModel;

/**
 * The logged-in user and the anonymous id, both kept across restarts through LocalDataUtil.
 */
public class UserInfoUtil {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_ANONYMOUS_ID = "anonymous_id";

    private static final UserInfoUtil instance = new UserInfoUtil();

    public static UserInfoUtil getInstance() {
        return instance;
    }

    /**
     * Null while nobody is logged in.
     */
    public UserInfoModel getUserInfo() {
        String userJson = LocalDataUtil.getInstance().getString(KEY_USER_INFO);
        // A missing and an empty stored string both count as logged out.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        return JSON.parseObject(userJson, UserInfoModel.class);
    }

    /**
     * Null logs the user out.
     */
    public void setUserInfo(UserInfoModel userInfo) {
        // A null user is passed on as null, which clears the key, so getUserInfo returns null
        // afterwards.
        LocalDataUtil.getInstance().putString(KEY_USER_INFO, userInfo == null ? null : JSON.toJSONString(userInfo));
    }

    public String getAnonymousId() {
        // Null until setAnonymousId has stored a value.
        return LocalDataUtil.getInstance().getString(KEY_ANONYMOUS_ID);
    }

    public void setAnonymousId(String anonymousId) {
        LocalDataUtil.getInstance().putString(KEY_ANONYMOUS_ID, anonymousId);
    }
}
