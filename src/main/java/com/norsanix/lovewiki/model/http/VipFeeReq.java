/*
 * Carries the int sextype of a request; it is 0 when never set.
 */
package com.norsanix.lovewiki.model.http;

public class VipFeeReq {
    private int sextype;

    public int getSextype() {
        return sextype;
    }

    public void setSextype(int sextype) {
        this.sextype = sextype;
    }
}
