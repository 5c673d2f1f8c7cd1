package com.norsanix.lovewiki.model.http;

/**
 * Asks for at most pagesize home tags.
 */
public class TalkingSkillReq {
    private int pagesize;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
