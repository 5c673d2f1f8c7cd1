/*
 * Holds a response's CODE and MSG. CODE reads 0 and MSG reads null until their setters run.
 */
package com.norsanix.lovewiki.model.http;

public class BaseRsp {
    private int CODE;
    private String MSG;

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String msg) {
        MSG = msg;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int code) {
        CODE = code;
    }
}
