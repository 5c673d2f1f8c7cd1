/*
 * Holds the pay time and pay type as the server's strings, and the amount as whole cents (1990
 * stands for 19.90), with a getter and setter each.
 */
package com.norsanix.lovewiki.model;

/**
 * One paid order; realpay is in cents.
 */
public class OrderModel {
    private String paytime;
    private String paytype;
    private int realpay;

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getRealpay() {
        return realpay;
    }

    public void setRealpay(int realpay) {
        this.realpay = realpay;
    }
}
