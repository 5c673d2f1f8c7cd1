package com.norsanix.lovewiki.model.http;

/**
 * Asks for the URL of the named page.
 */
public class PageUrlReq {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
