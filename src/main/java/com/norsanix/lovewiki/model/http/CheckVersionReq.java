/*
 * Carries the version_id string of a request; it stays null until set.
 */
package com.norsanix.lovewiki.model.http;

public class CheckVersionReq {
    private String version_id;

    public String getVersion_id() {
        return version_id;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }
}
