/*
 * Ties MoreFragment to MoreBiz through BasePreseneter and adds no members of its own.
 */
package com.norsanix.lovewiki.more;

import com.norneria.devtool.base.BasePreseneter;

@SuppressWarnings("all")
public class MorePresenter extends BasePreseneter<MoreFragment, MoreBiz> {
}
