package com.norsanix.lovewiki.model;

import java.util.List;

/**
 * One home tag with its items; color is filled in by HomePresenter, not sent by the server.
 */
public class SkillModel {
    private String id;
    private String tagname;
    private List<SkillItemModel> list;
    private int color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public List<SkillItemModel> getList() {
        return list;
    }

    public void setList(List<SkillItemModel> list) {
        this.list = list;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
