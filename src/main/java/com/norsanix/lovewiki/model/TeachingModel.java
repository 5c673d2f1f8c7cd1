/*
 * Groups a list of TeachingArticle entries under a tag, holding the tag's name and id through
 * plain getters and setters. The setter stores the list reference as given and the getter returns
 * that same reference. Every field stays null until it is set.
 */
package com.norsanix.lovewiki.model;

import java.util.List;

public class TeachingModel {

    private String tagname;
    private List<TeachingArticle> articles;
    private String tagid;

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public List<TeachingArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<TeachingArticle> articles) {
        this.articles = articles;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }
}
