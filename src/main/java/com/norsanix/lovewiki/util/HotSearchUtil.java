package com.norsanix.lovewiki.util;

import com.norsanix.lovewiki.model.HotSearchModel;

import java.util.List;

/**
 * Keeps the hot searches that the home screen fetched, for the search screen.
 */
public class HotSearchUtil {
    private static final HotSearchUtil instance = new HotSearchUtil();

    /**
     * Written on an io thread and read on the main thread.
     */
    private volatile List<HotSearchModel> hotSearchList;

    public static HotSearchUtil getInstance() {
        return instance;
    }

    public List<HotSearchModel> getHotSearchList() {
        return hotSearchList;
    }

    public void setHotSearchList(List<HotSearchModel> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }
}
