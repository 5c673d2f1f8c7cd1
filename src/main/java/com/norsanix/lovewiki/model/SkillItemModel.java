package com.norsanix.lovewiki.model;

/**
 * One item of a home tag; its id is the tag id that the tag search takes. itemColor and tagId are filled in by HomePresenter.
 */
public class SkillItemModel {
    private String id;
    private String tagname;
    private int itemColor;
    private String tagId;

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

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
