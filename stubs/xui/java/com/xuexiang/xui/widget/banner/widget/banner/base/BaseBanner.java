// Stand-in for the XUI library class BaseBanner: holds the banner's item click callback interface.
package com.xuexiang.xui.widget.banner.widget.banner.base;

public final class BaseBanner {

    private BaseBanner() {
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
