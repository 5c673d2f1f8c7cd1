/*
 * Declares no members; the SuppressWarnings annotation applies to the whole interface.
 */
package com.norsanix.lovewiki.more;

@SuppressWarnings("all")
public interface MoreContract {
}
