/*
 * An IBaseBiz with no members, which MoreFragment.getBiz returns.
 */
package com.norsanix.lovewiki.more;

import com.norneria.devtool.base.IBaseBiz;

public class MoreBiz implements IBaseBiz {
    public MoreBiz() {
    }
}
