package com.norsanix.lovewiki.model.http;

/**
 * An order made for Alipay: its id and the order string handed to the Alipay SDK.
 */
public class PayInfoAliRsp {
    private String id;
    private String body;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
