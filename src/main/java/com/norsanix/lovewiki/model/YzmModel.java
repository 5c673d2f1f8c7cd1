/*
 * Pairs a cachecode string with a yzm string. Both start null and the accessors store and return
 * them unchanged.
 */
package com.norsanix.lovewiki.model;

public class YzmModel {

    private String cachecode;
    private String yzm;

    public String getCachecode() {
        return cachecode;
    }

    public void setCachecode(String cachecode) {
        this.cachecode = cachecode;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }
}
