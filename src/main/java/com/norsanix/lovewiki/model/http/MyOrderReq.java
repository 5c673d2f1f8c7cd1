/*
 * Adds PAGE and PAGESIZE ints to SignReq for a paged request.
 */
package com.norsanix.lovewiki.model.http;

import com.alibaba.fastjson.annotation.JSONField;

public class MyOrderReq extends SignReq{
    private int PAGE;
    private int PAGESIZE;

    /**
     * JSONField fixes the fastjson key to PAGE, whatever key fastjson would otherwise derive from
     * the getter name; PAGESIZE is pinned the same way.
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
}
