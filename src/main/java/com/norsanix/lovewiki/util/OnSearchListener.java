package com.norsanix.lovewiki.util;

/**
 * Receives the keyword of a tapped hot term or history entry.
 */
public interface OnSearchListener {
    void onSearch(String key);
}
