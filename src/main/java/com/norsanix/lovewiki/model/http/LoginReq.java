package com.norsanix.lovewiki.model.http;

/**
 * Login with the phone, the cache code of the SMS request (code) and the typed SMS code (yzm).
 */
public class LoginReq {
    private String phone;
    private String code;
    private String yzm;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }
}
