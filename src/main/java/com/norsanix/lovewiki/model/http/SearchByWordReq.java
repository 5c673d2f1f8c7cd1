/*
 * A search by free keyword; SignReq's constructor adds the user id when the request is created.
 */
package com.norsanix.lovewiki.model.http;

public class SearchByWordReq extends SignReq {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
