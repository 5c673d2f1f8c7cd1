/*
 * Adds a czid string to the fields inherited from SignReq.
 */
package com.norsanix.lovewiki.model.http;

public class PayInfoReq extends SignReq {
    private String czid;


    public String getCzid() {
        return czid;
    }

    public void setCzid(String czid) {
        this.czid = czid;
    }
}
