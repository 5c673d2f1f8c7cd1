/*
 * Holds four response fields: the strings DOWNLOADURL and UPDATEDATA and the ints ISNEEDDOWNFORCE
 * and ISOPEND. The ints read 0 until set, and this class leaves the meaning of nonzero values to
 * callers.
 */
package com.norsanix.lovewiki.model.http;

public class VerifyAppRsp {
    private String DOWNLOADURL;
    /**
     * An int rather than a boolean, so any number the sender uses passes through unchanged.
     */
    private int ISNEEDDOWNFORCE;
    private int ISOPEND;
    private String UPDATEDATA;

    public int getISNEEDDOWNFORCE() {
        return ISNEEDDOWNFORCE;
    }

    public void setISNEEDDOWNFORCE(int needDownForce) {
        ISNEEDDOWNFORCE = needDownForce;
    }

    public int getISOPEND() {
        return ISOPEND;
    }

    public void setISOPEND(int isOpend) {
        ISOPEND = isOpend;
    }

    public String getDOWNLOADURL() {
        return DOWNLOADURL;
    }

    public void setDOWNLOADURL(String downloadUrl) {
        DOWNLOADURL = downloadUrl;
    }

    public String getUPDATEDATA() {
        return UPDATEDATA;
    }

    public void setUPDATEDATA(String updateData) {
        UPDATEDATA = updateData;
    }
}
