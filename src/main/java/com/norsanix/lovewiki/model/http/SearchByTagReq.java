/*
 * A tag search by tag id, carrying the user id that SignReq fills in.
 */
package com.norsanix.lovewiki.model.http;

public class SearchByTagReq extends SignReq {
    private String tagid;

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }
}
