/*
 * Extends SignReq with a tagid string plus PAGE and PAGESIZE ints for a paged request.
 */
package com.norsanix.lovewiki.model.http;

import com.alibaba.fastjson.annotation.JSONField;

public class TeachingMoreDataReq extends SignReq{
    private String tagid;
    private int PAGE;
    private int PAGESIZE;

    /**
     * Only the paging getters carry JSONField names; tagid keeps whatever key fastjson derives
     * from getTagid.
     */
    @JSONField(name = "PAGE")
    public int getPAGE() {
        return PAGE;
    }

    public void setPAGE(int page) {
        PAGE = page;
    }

    @JSONField(name = "PAGESIZE")
    public int getPAGESIZE() {
        return PAGESIZE;
    }

    public void setPAGESIZE(int pageSize) {
        PAGESIZE = pageSize;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }
}
