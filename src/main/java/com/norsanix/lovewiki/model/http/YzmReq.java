package com.norsanix.lovewiki.model.http;

/**
 * Asks for an SMS code for the phone.
 */
public class YzmReq {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
