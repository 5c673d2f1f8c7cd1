/*
 * Has the same MAX, MAXPAGE and LIST fields as MyOrderRsp. LIST is again a String that callers
 * parse themselves.
 */
package com.norsanix.lovewiki.model.http;

public class TeachingMoreDataRsp {
    private int MAX;
    private int MAXPAGE;
    private String LIST;

    public int getMAX() {
        return MAX;
    }

    public void setMAX(int max) {
        MAX = max;
    }

    public int getMAXPAGE() {
        return MAXPAGE;
    }

    public void setMAXPAGE(int maxPage) {
        MAXPAGE = maxPage;
    }

    public String getLIST() {
        return LIST;
    }

    public void setLIST(String list) {
        LIST = list;
    }
}
