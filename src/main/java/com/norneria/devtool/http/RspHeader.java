/*
 * Codes are held and compared as strings, so "03" and "3" are different values.
 */
package com.norneria.devtool.http;

public class RspHeader {
    public static final String RSP_CODE_OK = "0";

    public static final String RSP_CODE_ERROR = "1";

    public static final String RSP_CODE_TOKEN_LOST = "03";

    public String responseMsg;

    public String responseCode;
}
