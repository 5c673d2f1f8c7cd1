/*
 * Holds a teaching article's title, picture link, display time, text, link and required level.
 * Each has a plain getter and setter with no checks, and the times stay as the strings that were
 * sent.
 */
package com.norsanix.lovewiki.model;

/**
 * One teaching article; a user needs at least its vipstate to open it.
 */
public class TeachingArticle {
    private String title;
    private String imgurl;
    private String showtime;
    private String detail;
    /**
     * The article's own link, separate from imgurl, which points at its picture.
     */
    private String url;
    private int vipstate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVipstate() {
        return vipstate;
    }

    public void setVipstate(int vipstate) {
        this.vipstate = vipstate;
    }
}
