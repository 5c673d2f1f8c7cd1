package com.norsanix.lovewiki.model.http;

/**
 * One home banner; type 1 opens url as a web page, type 2 the VIP page.
 */
public class BannerModel {
    private String name;
    private String imgurl;
    private String url;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
