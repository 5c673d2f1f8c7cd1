// Stand-in for the XUI library class BannerItem: one banner entry, the url of its image.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {

    public String imgUrl;

    public BannerItem() {
    }
}
