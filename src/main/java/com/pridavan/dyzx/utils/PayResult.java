/*
 * Copies the two values out of the map the payment call returns. A null map leaves both fields
 * null, and so does a missing key.
 */
package com.pridavan.dyzx.utils;

import java.util.Map;

/**
 * Alipay's answer to a payment: resultStatus ("9000" paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
