/*
 * Two strings with a getter and setter each. Neither is checked or defaulted, so one left unset
 * stays null.
 */
package com.norsanix.lovewiki.model.http;

/**
 * The installed version name and the channel name.
 */
public class VerifyAppReq {
    private String version;
    private String markname;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMarkname() {
        return markname;
    }

    public void setMarkname(String markname) {
        this.markname = markname;
    }
}
