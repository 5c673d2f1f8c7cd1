/*
 * Holds one hot-search entry as public fields: three strings, plus the ints isshow and paixv.
 */
package com.norsanix.lovewiki.model;

public class HotSearchModel {

    public String id;
    public String name;
    public String ct;
    public int isshow;
    public int paixv;
}
