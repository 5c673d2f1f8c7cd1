/*
 * Carries one user's account record as private fields, each with a getter and setter. This lets a
 * bean-style mapper or caller fill the record and read it back. Most fields are strings, including
 * every time field, and this class neither parses nor checks them. vipaccount and vipstate are
 * ints, which read 0 if never set. Setters store values unchanged, so null or empty strings pass
 * straight through to the getters.
 */
package com.norsanix.lovewiki.model;

public class UserInfoModel {

    /**
     * No field here is required or validated; an unset string reads as null.
     */
    private String realname;
    private String ct;
    /**
     * Being ints, these two cannot tell an unset value from an explicit 0.
     */
    private int vipaccount;
    /**
     * Kept as text; any date format is whatever the filler supplies.
     */
    private String lastrechargetime;
    private String phone;
    private int vipstate;
    private String vipendtime;
    private String id;
    private String sfid;
    /**
     * The openid and unionid fields are independent strings; setting one never changes another.
     */
    private String wxopenid;
    private String lastlogintime;
    private String wxheadimg;
    private String appopenid;
    private String wxnickname;
    private String wxunionid;
    private String zfbopenid;

    public String getZfbopenid() {
        return zfbopenid;
    }

    public void setZfbopenid(String zfbopenid) {
        this.zfbopenid = zfbopenid;
    }

    public String getWxnickname() {

        return wxnickname;
    }

    public void setWxnickname(String wxnickname) {
        this.wxnickname = wxnickname;
    }

    public String getWxheadimg() {
        return wxheadimg;
    }

    public void setWxheadimg(String wxheadimg) {
        this.wxheadimg = wxheadimg;
    }

    public String getAppopenid() {
        return appopenid;
    }

    public void setAppopenid(String appopenid) {
        this.appopenid = appopenid;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getWxunionid() {
        return wxunionid;
    }

    public void setWxunionid(String wxunionid) {
        this.wxunionid = wxunionid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public int getVipaccount() {
        return vipaccount;
    }

    public void setVipaccount(int vipaccount) {
        this.vipaccount = vipaccount;
    }

    public String getLastrechargetime() {
        return lastrechargetime;
    }

    public void setLastrechargetime(String lastrechargetime) {
        this.lastrechargetime = lastrechargetime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVipstate() {
        return vipstate;
    }

    public void setVipstate(int vipstate) {
        this.vipstate = vipstate;
    }

    public String getVipendtime() {
        return vipendtime;
    }

    public void setVipendtime(String vipendtime) {
        this.vipendtime = vipendtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSfid() {
        return sfid;
    }

    public void setSfid(String sfid) {
        this.sfid = sfid;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }
}
