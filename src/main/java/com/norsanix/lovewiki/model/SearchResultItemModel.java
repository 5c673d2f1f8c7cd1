/*
 * Pairs one result title with its list of content strings, as public fields.
 */
package com.norsanix.lovewiki.model;

import java.util.List;

public class SearchResultItemModel {
    public String resultTitle;
    public List<String> resultContent;
}
