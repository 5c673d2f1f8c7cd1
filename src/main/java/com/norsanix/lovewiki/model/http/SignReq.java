package com.norsanix.lovewiki.model.http;

import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.util.UserInfoUtil;

/**
 * What a signed request carries: the current user's id, the logged-in user's or else the
 * anonymous one, so that the server answers with that user's data.
 */
public class SignReq {
    private String userid;

    public SignReq() {
        UserInfoModel userInfo = UserInfoUtil.getInstance().getUserInfo();
        userid = userInfo != null ? userInfo.getId() : UserInfoUtil.getInstance().getAnonymousId();
    }

    public String getUserid() {
        return userid;
    }
}
