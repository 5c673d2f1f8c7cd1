package com.norsanix.lovewiki.util;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns; resultStatus "9000" means Alipay reports the payment
 * as done.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
