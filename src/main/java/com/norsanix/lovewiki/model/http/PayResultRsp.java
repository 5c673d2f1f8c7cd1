/*
 * Holds the int paystatus of a response; it reads 0 until set.
 */
package com.norsanix.lovewiki.model.http;

public class PayResultRsp {
    private int paystatus;

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }
}
