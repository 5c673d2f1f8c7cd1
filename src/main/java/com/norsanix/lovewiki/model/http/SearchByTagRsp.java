package com.norsanix.lovewiki.model.http;

/**
 * One search hit; loving_callback holds its lines joined by "|", empty where the server withholds them.
 */
public class SearchByTagRsp {
    private String title;
    private String loving_callback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoving_callback() {
        return loving_callback;
    }

    public void setLoving_callback(String loving_callback) {
        this.loving_callback = loving_callback;
    }
}
